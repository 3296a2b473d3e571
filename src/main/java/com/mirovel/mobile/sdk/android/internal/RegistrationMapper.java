/*
 * Rx function that turns a ClientRegistrationFinishResponse into an AuthToken built from its
 * client id.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

final class RegistrationMapper implements Function {

    private final ClientRegistrar clientRegistrar;

    public RegistrationMapper(ClientRegistrar clientRegistrar2) {
        this.clientRegistrar = clientRegistrar2;
    }

    @Override
    public final Object apply(Object obj) {
        // A non-response item throws ClassCastException. A null client id is passed into AuthToken
        // as is.
        return new AuthToken(((ClientRegistrationFinishResponse) obj).getClientId());
    }
}
