/*
 * Dagger-style factory for ErrorPredicateChecker. Each get pulls a PayloadEncryptionHandshaker
 * from the provider and builds a new checker around it. Instances come only from create.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ErrorHandlerFactory implements Factory<ErrorPredicateChecker> {

    private final Provider<PayloadEncryptionHandshaker> handshakerProvider;

    private ErrorHandlerFactory(final Provider<PayloadEncryptionHandshaker> handshakerProvider) {
        this.handshakerProvider = handshakerProvider;
    }

    public static ErrorHandlerFactory create(final Provider<PayloadEncryptionHandshaker> handshakerProvider) {
        return new ErrorHandlerFactory(handshakerProvider);
    }

    @Override
    public final ErrorPredicateChecker get() {
        return new ErrorPredicateChecker(handshakerProvider.get());
    }
}
