package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * Error-resume step. Any upstream Throwable is passed with the captured request to
 * RegistrationFlow.handleError, and its CompletableSource becomes the new result.
 */
final class RegistrationErrorFunction implements Function<Throwable, CompletableSource> {

    private final RegistrationFlow manager;
    private final MobileAuthRequest session;

    public RegistrationErrorFunction(final RegistrationFlow manager, final MobileAuthRequest session) {
        this.manager = manager;
        this.session = session;
    }

    @Override
    public final CompletableSource apply(final Throwable throwable) {
        return RegistrationFlow.handleError(manager, session, throwable);
    }
}
