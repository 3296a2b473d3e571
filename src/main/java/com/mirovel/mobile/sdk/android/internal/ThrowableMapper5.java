/*
 * Turns an error from an RxJava chain into a value by passing it, with the held
 * RegistrationService, to RegistrationService.finishRegistrationError and returning that result.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

final class ThrowableMapper5<T, R> implements Function<Throwable, Object> {
    private final RegistrationService errorHandler;

    public ThrowableMapper5(RegistrationService registrationService) {
        this.errorHandler = registrationService;
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Throwable it) {
        return RegistrationService.finishRegistrationError(this.errorHandler, it);
    }
}
