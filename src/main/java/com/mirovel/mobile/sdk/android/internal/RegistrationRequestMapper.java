/*
 * Maps a chosen custom authenticator to a Single that emits its registration action, or that fails
 * when the authenticator returns none.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.action.MirovelCustomAuthRegistrationAction;
import com.mirovel.mobile.sdk.android.model.MirovelCustomAuthenticator;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

import java.util.NoSuchElementException;

final class RegistrationRequestMapper implements Function<MirovelCustomAuthenticator, Single<MirovelCustomAuthRegistrationAction>> {

    /**
     * Stateless, so one shared instance can serve every stream.
     */
    public static final RegistrationRequestMapper INSTANCE = new RegistrationRequestMapper();

    /**
     * The constructor is still public, so new instances can be made, but they hold no state that
     * could differ from INSTANCE.
     */
    public RegistrationRequestMapper() {
    }

    @Override
    public final Single<MirovelCustomAuthRegistrationAction> apply(final MirovelCustomAuthenticator selectedAuthenticator) {
        // A null selectedAuthenticator throws NullPointerException here. RxJava passes that to the
        // stream as an error.
        final MirovelCustomAuthRegistrationAction customAuthRegistrationAction = selectedAuthenticator.getRegistrationAction();
        // A null action becomes a NoSuchElementException error instead of reaching Single.just,
        // which rejects null.
        if (customAuthRegistrationAction == null) {
            return Single.error(new NoSuchElementException("Missing MirovelCustomAuthRegistrationAction implementation"));
        }
        // Otherwise the action becomes the Single's one success value.
        return Single.just(customAuthRegistrationAction);
    }
}
