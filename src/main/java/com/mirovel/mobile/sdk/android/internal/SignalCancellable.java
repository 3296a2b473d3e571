/*
 * Adapts a CancellationSignal to Rx's Cancellable, so cancelling through Rx calls cancel() on the
 * bound signal.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.CancellationSignal;

import io.reactivex.rxjava3.functions.Cancellable;

final class SignalCancellable implements Cancellable {
    private final CancellationSignal signal;
    public SignalCancellable(CancellationSignal signal) {
        this.signal = signal;
    }
    @Override
    public void cancel() {
        signal.cancel();
    }
}
