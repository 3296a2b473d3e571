/*
 * Consumer that passes each emitted TokenResponse to AuthenticatorRegistry.cacheTokenResponse for
 * the owning registry.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Consumer;

final class ResultConsumer implements Consumer {
    private final AuthenticatorRegistry owner;

    public ResultConsumer(AuthenticatorRegistry authenticatorRegistry) {
        this.owner = authenticatorRegistry;
    }

    @Override
    public final void accept(Object obj) {
        // A value of any other type fails the cast.
        AuthenticatorRegistry.cacheTokenResponse(this.owner, (TokenResponse) obj);
    }
}
