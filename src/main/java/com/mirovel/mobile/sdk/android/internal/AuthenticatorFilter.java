/*
 * Rx predicate that keeps a MirovelCustomAuthenticator only when AuthenticatorHelper.matches pairs
 * it with the Authenticator captured at construction.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.MirovelCustomAuthenticator;

import io.reactivex.rxjava3.functions.Predicate;

final class AuthenticatorFilter implements Predicate<MirovelCustomAuthenticator> {

    private final Authenticator authenticator;

    public AuthenticatorFilter(final Authenticator authenticator) {
        this.authenticator = authenticator;
    }

    @Override
    public final boolean test(final MirovelCustomAuthenticator authenticator) {
        // The parameter shadows the field, so this.authenticator is the captured one.
        return AuthenticatorHelper.matches(this.authenticator, authenticator);
    }
}
