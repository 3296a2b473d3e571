package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * Error-resume step. Any upstream Throwable is passed with the captured request to
 * RegistrationFlow.access$handleRegistrationError, and its SingleSource becomes the new result.
 */
final class RegistrationErrorFunction implements Function<Throwable, SingleSource<String>> {

    private final RegistrationFlow manager;
    private final MobileAuthRequest session;

    public RegistrationErrorFunction(final RegistrationFlow manager, final MobileAuthRequest session) {
        this.manager = manager;
        this.session = session;
    }

    @Override
    public final SingleSource<String> apply(final Throwable throwable) {
        return RegistrationFlow.access$handleRegistrationError(manager, session, throwable);
    }
}
