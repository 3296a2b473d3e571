/*
 * Lets an RxJava mapping step replace the incoming value with the result of
 * ImplicitAuthenticator.loadProfiles, which is called again on each apply.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

/**
 * Ignores its input and uses ImplicitAuthenticator.loadProfiles as the mapped value.
 */
final class ProfileFunction2 implements Function {
    private final ImplicitAuthenticator authenticator;

    public ProfileFunction2(ImplicitAuthenticator authenticator) {
        this.authenticator = authenticator;
    }

    @Override
    public final Object apply(Object argument) {
        return ImplicitAuthenticator.loadProfiles(this.authenticator);
    }
}
