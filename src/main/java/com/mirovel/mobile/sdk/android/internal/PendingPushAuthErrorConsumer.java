/*
 * RxJava error consumer for the pending push-request lookup: any Throwable is translated by
 * PendingRequestErrorMapper and passed to the handler's onError.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelPendingMobileAuthWithPushRequestsHandler;

import io.reactivex.rxjava3.functions.Consumer;

final class PendingPushAuthErrorConsumer implements Consumer<Throwable> {
  private final PendingPushAuthRequestsManager request;
  private final MirovelPendingMobileAuthWithPushRequestsHandler handler;

  /**
   * Takes the handler before the manager, the reverse of the field order.
   */
  public PendingPushAuthErrorConsumer(
      final MirovelPendingMobileAuthWithPushRequestsHandler handler,
      final PendingPushAuthRequestsManager request
  ) {
    this.handler = handler;
    this.request = request;
  }

  @Override
  public void accept(final Throwable error) {
    handler.onError(PendingRequestErrorMapper.mapToPendingError(error));
  }
}
