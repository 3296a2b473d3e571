/*
 * Rx flatMap function that takes the authentication action from a MirovelCustomAuthenticator and
 * emits it as a Single. It holds no state, so the shared INSTANCE can be reused across chains.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.action.MirovelCustomAuthAuthenticationAction;
import com.mirovel.mobile.sdk.android.model.MirovelCustomAuthenticator;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

import java.util.NoSuchElementException;

final class CustomAuthActionMapper implements Function<MirovelCustomAuthenticator, SingleSource<? extends MirovelCustomAuthAuthenticationAction>> {

    public static final CustomAuthActionMapper INSTANCE = new CustomAuthActionMapper();

    public CustomAuthActionMapper() {}

    @Override
    public SingleSource<? extends MirovelCustomAuthAuthenticationAction> apply(MirovelCustomAuthenticator customAuthenticator) {
        MirovelCustomAuthAuthenticationAction action = customAuthenticator.getAuthenticationAction();
        // A null action becomes an error Single carrying NoSuchElementException rather than a null
        // emission, which RxJava rejects; a non-null action is emitted as it is.
        return action == null ? Single.error(new NoSuchElementException("Missing MirovelCustomAuthAuthenticationAction implementation")) : Single.just(action);
    }
}
