/*
 * Stateless function, shared through INSTANCE, that maps a Boolean check to a Completable. True
 * completes; false fails with a MirovelImplicitTokenRequestError built with code 9003 and a
 * message saying the profile is gone from the Token Server and its local data was removed. A null
 * Boolean throws NullPointerException on unboxing.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelImplicitTokenRequestError;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Function;

final class ImplicitTokenCheckFunction implements Function {
    public static final ImplicitTokenCheckFunction INSTANCE = new ImplicitTokenCheckFunction();

    public ImplicitTokenCheckFunction() {
    }

    @Override
    public Object apply(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            return Completable.complete();
        }
        return Completable.error(new MirovelImplicitTokenRequestError(new ImplicitErrorBuilder(9003).withMessage("The profile for which authentication was requested is no longer available on the Token Server. Therefore, any local data associated to this user profile has also been removed.")));
    }
}
