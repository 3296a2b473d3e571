package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

final class ProfileKeysFunction implements Function {
    private final CustomAuthenticatorDeregistrar owner;
    private final Authenticator keys;

    public ProfileKeysFunction(final CustomAuthenticatorDeregistrar owner, final Authenticator keys) {
        this.owner = owner;
        this.keys = keys;
    }

    @Override
    public final Object apply(final Object o) {
        // The incoming value is cast to String and used as the authorization header, together with the authenticator
        // bound at construction.
        return CustomAuthenticatorDeregistrar.finishDeregistration(this.owner, this.keys, (String)o);
    }
}
