/*
 * Rx function that ignores its input and returns source.fetchUserProfiles(), called anew each time
 * apply runs.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

final class AuthStateMapper implements Function {

    private final AuthenticatorDeregistrar source;

    public AuthStateMapper(AuthenticatorDeregistrar source) {
        this.source = source;
    }

    @Override
    public final Object apply(Object value) {
        return source.fetchUserProfiles();
    }
}
