/*
 * Builds a browser or API identity provider from a SupportedIdentityProvider's id, name and type
 * flags, and returns null when no case applies.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

final class SessionCallable implements Callable {
    private final SupportedIdentityProvider source;

    public SessionCallable(SupportedIdentityProvider supportedIdentityProvider) {
        this.source = supportedIdentityProvider;
    }

    @Override
    public final Object call() {
        // The browser check comes first, so a source flagged as both browser and API becomes a
        // BrowserIdentityProvider.
        if (this.source.isBrowser()) {
            return new BrowserIdentityProvider(this.source.getId(), this.source.getName());
        }
        if (this.source.isApi()) {
            // The boolean is false for one-step and true for two-step. One-step wins if both flags
            // are set.
            if (this.source.isOneStep()) {
                return new ApiIdentityProvider(this.source.getId(), this.source.getName(), false);
            }
            if (this.source.isTwoStep()) {
                return new ApiIdentityProvider(this.source.getId(), this.source.getName(), true);
            }
        }
        // Reached for a source that is neither browser nor API, or an API source that is neither
        // one-step nor two-step.
        return null;
    }
}
