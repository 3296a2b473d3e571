/*
 * Casts each stream error to Throwable and returns PgpKeyEnrollmentRepository.handleError for the
 * held repository. A non-Throwable item fails the cast.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

final class ErrorHandlerFunction implements Function {

    private final PgpKeyEnrollmentRepository storage;

    public ErrorHandlerFunction(PgpKeyEnrollmentRepository storage) {
        this.storage = storage;
    }

    @Override
    public final Object apply(Object obj) {
        return PgpKeyEnrollmentRepository.handleError(this.storage, (Throwable)obj);
    }
}
