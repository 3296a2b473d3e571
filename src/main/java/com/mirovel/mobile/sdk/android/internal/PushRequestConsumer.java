/*
 * Consumer for the Boolean emitted in the pending push requests flow. Whatever value arrives, true
 * or false, it calls PendingMobileAuthManager.requestPendingAuths with the manager and handler
 * captured at construction.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelPendingMobileAuthWithPushRequestsHandler;

import io.reactivex.rxjava3.functions.Consumer;

final class PushRequestConsumer implements Consumer<Boolean> {
  private final PendingMobileAuthManager manager;
  private final MirovelPendingMobileAuthWithPushRequestsHandler handler;

  public PushRequestConsumer(final PendingMobileAuthManager manager, final MirovelPendingMobileAuthWithPushRequestsHandler handler) {
    this.manager = manager;
    this.handler = handler;
  }

  @Override
  public void accept(final Boolean hasClient) {
    // The received flag is not forwarded. The manager is called with only the handler.
    PendingMobileAuthManager.requestPendingAuths(manager, handler);
  }
}
