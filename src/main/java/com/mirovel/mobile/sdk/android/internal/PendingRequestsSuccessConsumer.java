package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelPendingMobileAuthWithPushRequestsHandler;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.SortedSet;

/**
 * Hands the sorted set of pending push requests straight to the handler. Ordering comes from the
 * set's comparator, not from here.
 */
final class PendingRequestsSuccessConsumer implements Consumer<SortedSet<MobileAuthRequest>> {

    private final MirovelPendingMobileAuthWithPushRequestsHandler handler;

    public PendingRequestsSuccessConsumer(final MirovelPendingMobileAuthWithPushRequestsHandler handler) {
        this.handler = handler;
    }

    @Override
    public void accept(final SortedSet<MobileAuthRequest> requests) {
        handler.onSuccess(requests);
    }
}
