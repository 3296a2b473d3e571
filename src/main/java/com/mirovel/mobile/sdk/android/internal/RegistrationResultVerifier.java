/*
 * Turns a boolean result into a Completable, completing when the value is true and otherwise
 * failing with a registration error of code 9003.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelAuthenticatorRegistrationError;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Function;

final class RegistrationResultVerifier implements Function
{
    public static final RegistrationResultVerifier INSTANCE;
    
    static {
        INSTANCE = new RegistrationResultVerifier();
    }
    
    public RegistrationResultVerifier() {
    }
    
    @Override
    public final Object apply(final Object o) {
        if (((boolean)o)) {
            return Completable.complete();
        }
        // The message comes from the shared ClientErrorMessages constant, so it matches other
        // places that report the profile-not-available case.
        return Completable.error(new MirovelAuthenticatorRegistrationError(new AuthenticatorRegistrationErrorBuilder(9003).setMessage(ClientErrorMessages.authenticatorRegistrationProfileNotAvailableMessage)));
    }
}
