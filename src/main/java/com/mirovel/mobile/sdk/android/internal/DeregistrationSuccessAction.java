/*
 * Completion action for fingerprint deregistration; it calls onSuccess on whichever handler the
 * FingerprintDeregistrar holds when the chain finishes.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Action;

final class DeregistrationSuccessAction implements Action {
    private final FingerprintDeregistrar deregistration;

    public DeregistrationSuccessAction(final FingerprintDeregistrar deregistration) {
        this.deregistration = deregistration;
    }

    @Override
    public final void run() {
        this.deregistration.deregistrationHandler.onSuccess();
    }
}
