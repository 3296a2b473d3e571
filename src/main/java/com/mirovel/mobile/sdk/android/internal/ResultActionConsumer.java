/*
 * Consumer that hands each emitted OAuthTokenResponse to AuthenticatorRegistry.storeTokens for the
 * owning registry.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Consumer;

final class ResultActionConsumer implements Consumer {
    private final AuthenticatorRegistry owner;

    public ResultActionConsumer(AuthenticatorRegistry authenticatorRegistry) {
        this.owner = authenticatorRegistry;
    }

    @Override
    public final void accept(Object obj) {
        // The cast requires an OAuthTokenResponse value.
        AuthenticatorRegistry.storeTokens(this.owner, (OAuthTokenResponse) obj);
    }
}
