/*
 * An RxJava Function that casts each incoming value to Authenticator and passes it, together with
 * the manager and profile captured at construction, to
 * CustomAuthenticatorManager.toUserAuthenticators, returning that result. A value of any other
 * type fails with ClassCastException.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.functions.Function;

final class ProfileAuthenticationFunction implements Function {
    private final CustomAuthenticatorManager handler;
    private final UserProfile userProfile;

    public ProfileAuthenticationFunction(final CustomAuthenticatorManager authenticationHandler, final UserProfile userProfile) {
        this.handler = authenticationHandler;
        this.userProfile = userProfile;
    }

    @Override
    public final Object apply(Object obj) {
        return CustomAuthenticatorManager.toUserAuthenticators(this.handler, this.userProfile, (Authenticator) obj);
    }
}
