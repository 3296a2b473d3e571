/*
 * Maps a boolean emitted upstream to a Completable, using the type of the authenticator captured
 * at construction to decide whether registration may go ahead or fails with code 10004.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelAuthenticatorRegistrationError;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Function;

final class AlreadyRegisteredCheck implements Function
{
    private final Authenticator authenticator;
    
    public AlreadyRegisteredCheck(final Authenticator authenticator) {
        this.authenticator = authenticator;
    }
    
    @Override
    public final Object apply(final Object o) {
        final Authenticator authenticator = this.authenticator;
        // Passes only when the flag is false and the authenticator type is not 0 (PIN). Every other
        // combination fails with 10004.
        if (!(boolean)o && authenticator.getType() != 0) {
            return Completable.complete();
        }
        // The error is wrapped in the returned Completable, not thrown, so it reaches whoever
        // subscribes to that Completable through onError.
        return Completable.error(new MirovelAuthenticatorRegistrationError(new AuthenticatorRegistrationErrorBuilder(10004).setMessage("The given authenticator is already registered and can therefore not be registered again.")));
    }
}
