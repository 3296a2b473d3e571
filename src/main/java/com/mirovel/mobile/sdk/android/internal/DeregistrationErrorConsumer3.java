/*
 * Reports a failed fingerprint deregistration: the Throwable is converted by
 * AuthenticatorDeregistrationErrorMapper and passed to the handler that the FingerprintDeregistrar
 * holds at that moment.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Consumer;

final class DeregistrationErrorConsumer3 implements Consumer {
    private final FingerprintDeregistrar deregistration;

    public DeregistrationErrorConsumer3(final FingerprintDeregistrar deregistration) {
        this.deregistration = deregistration;
    }

    @Override
    public final void accept(final Object o) {
        this.deregistration.deregistrationHandler.onError(AuthenticatorDeregistrationErrorMapper.mapToDeregistrationError((Throwable)o));
    }
}
