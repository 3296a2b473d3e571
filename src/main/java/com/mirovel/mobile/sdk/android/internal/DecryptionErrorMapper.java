/*
 * Maps any failure to a Single that fails with a RegistrationError carrying error code 100005, the
 * disenrollment message and the incoming throwable as its cause; it keeps no state, so the one
 * INSTANCE serves every caller.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

final class DecryptionErrorMapper implements Function {
    public static final DecryptionErrorMapper INSTANCE = new DecryptionErrorMapper();

    @Override
    public final Object apply(Object obj) {
        // The input is cast to Throwable, so any other object throws ClassCastException here
        // instead of producing the error.
        return Single.error(new RegistrationError(new SdkErrorInfoBuilder(100005).setMessage("For security reasons the user has been disenrolled. The keys have been revoked and the user has to enroll again in order to use mobile authentication.").setCause((Throwable) obj)));
    }

    public DecryptionErrorMapper() {
    }
}
