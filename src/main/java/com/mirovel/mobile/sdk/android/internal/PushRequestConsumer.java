package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelPendingMobileAuthWithPushRequestsHandler;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

final class PushRequestConsumer implements Consumer<List<CoreRequest>> {
  private final PendingMobileAuthManager manager;
  private final MirovelPendingMobileAuthWithPushRequestsHandler handler;

  public PushRequestConsumer(final PendingMobileAuthManager manager, final MirovelPendingMobileAuthWithPushRequestsHandler handler) {
    this.manager = manager;
    this.handler = handler;
  }

  @Override
  public void accept(final List<CoreRequest> requests) {
    // The received request list is not forwarded. The manager is called with only the handler.
    PendingMobileAuthManager.access$3700(manager, handler);
  }
}
