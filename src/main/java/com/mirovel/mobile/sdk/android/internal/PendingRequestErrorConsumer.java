/*
 * RxJava error consumer for the pending push requests flow. Each Throwable is mapped by
 * PendingRequestErrorMapper.mapToPendingError into the pending-request error type and passed to
 * the handler's onError.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelPendingMobileAuthWithPushRequestsHandler;

import io.reactivex.rxjava3.functions.Consumer;

final class PendingRequestErrorConsumer implements Consumer<Throwable> {
  private final MirovelPendingMobileAuthWithPushRequestsHandler handler;
  private final PendingMobileAuthManager manager;

  public PendingRequestErrorConsumer(final MirovelPendingMobileAuthWithPushRequestsHandler handler, final PendingMobileAuthManager manager) {
    this.handler = handler;
    this.manager = manager;
  }

  @Override
  public void accept(final Throwable error) {
    handler.onError(PendingRequestErrorMapper.mapToPendingError(error));
  }
}
