/*
 * Maps a boolean to a Completable that completes for true and, for false, fails with registration
 * error 10006 for an unsupported authenticator.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelAuthenticatorRegistrationError;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Function;

final class UnsupportedAuthenticatorCheck implements Function
{
    public static final UnsupportedAuthenticatorCheck INSTANCE;
    
    static {
        INSTANCE = new UnsupportedAuthenticatorCheck();
    }
    
    public UnsupportedAuthenticatorCheck() {
    }
    
    @Override
    public final Object apply(final Object o) {
        // The check is stateless, so the single shared INSTANCE can be reused by every stream.
        if (((boolean)o)) {
            return Completable.complete();
        }
        return Completable.error(new MirovelAuthenticatorRegistrationError(new AuthenticatorRegistrationErrorBuilder(10006).setMessage("The given authenticator is not supported.")));
    }
}
