/*
 * Success consumer that casts each value to TokenResponse and passes it to the callback's
 * onSuccess with null as the second argument.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Consumer;

final class ResultConsumer4 implements Consumer {
    private final RegistrationHandler.RegistrationCallback delegate;

    @Override
    public final void accept(final Object argument) {
        this.delegate.onSuccess((TokenResponse) argument, null);
    }

    public ResultConsumer4(final RegistrationHandler.RegistrationCallback delegate) {
        this.delegate = delegate;
    }
}
