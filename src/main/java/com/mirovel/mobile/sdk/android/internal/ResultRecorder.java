/*
 * Consumer that passes each emitted TokenResponse to AuthenticatorRegistry.recordTokenResponse for
 * the owning registry.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Consumer;

final class ResultRecorder implements Consumer {
    private final AuthenticatorRegistry owner;

    public ResultRecorder(AuthenticatorRegistry authenticatorRegistry) {
        this.owner = authenticatorRegistry;
    }

    @Override
    public final void accept(Object obj) {
        // The value must be a TokenResponse or the cast throws.
        AuthenticatorRegistry.recordTokenResponse(this.owner, (TokenResponse) obj);
    }
}
