/*
 * Maps a MirovelCustomAuthenticator to a Single of its authentication action, so a missing action
 * arrives downstream as an error signal rather than as an item.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.action.MirovelCustomAuthAuthenticationAction;
import com.mirovel.mobile.sdk.android.model.MirovelCustomAuthenticator;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

import java.util.NoSuchElementException;

/**
 * Stateless, so the single INSTANCE serves every call. The input must be a
 * MirovelCustomAuthenticator or the cast fails.
 */
final class AuthenticationActionMapper implements Function {
    public static final AuthenticationActionMapper INSTANCE = new AuthenticationActionMapper();

    public Object apply(Object object) {
        MirovelCustomAuthAuthenticationAction action = ((MirovelCustomAuthenticator) object).getAuthenticationAction();
        // A null action cannot be carried as a Single item, since RxJava's Single.just rejects
        // null, so it becomes a NoSuchElementException error for downstream error handling.
        if (action == null) {
            return Single.error(new NoSuchElementException("Missing MirovelCustomAuthAuthenticationAction implementation"));
        } else {
            return Single.just(action);
        }
    }

    public AuthenticationActionMapper() {
    }
}
