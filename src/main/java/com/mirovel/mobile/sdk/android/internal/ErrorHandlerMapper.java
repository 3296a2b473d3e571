/*
 * Casts each incoming value to Throwable and returns the handler's client error for it, serving as
 * an RxJava mapping function.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

final class ErrorHandlerMapper implements Function {

    private final ErrorHandler handler;

    public ErrorHandlerMapper(final ErrorHandler handler) {
        this.handler = handler;
    }

    @Override
    public Object apply(final Object throwable) {
        return handler.getClientError((Throwable) throwable);
    }
}
