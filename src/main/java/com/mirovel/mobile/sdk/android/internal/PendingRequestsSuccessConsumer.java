/*
 * Success consumer that hands a set of pending push authentication requests to the public handler
 * callback.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelPendingMobileAuthWithPushRequestsHandler;
import com.mirovel.mobile.sdk.android.model.entity.MirovelMobileAuthWithPushRequest;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.SortedSet;

final class PendingRequestsSuccessConsumer implements Consumer<SortedSet<MirovelMobileAuthWithPushRequest>> {

    private final MirovelPendingMobileAuthWithPushRequestsHandler handler;

    public PendingRequestsSuccessConsumer(final MirovelPendingMobileAuthWithPushRequestsHandler handler) {
        this.handler = handler;
    }

    @Override
    public void accept(final SortedSet<MirovelMobileAuthWithPushRequest> requests) {
        // The sorted set is passed on as received, so the handler gets the requests in the set's
        // sort order with nothing filtered or copied.
        handler.onSuccess(requests);
    }
}
