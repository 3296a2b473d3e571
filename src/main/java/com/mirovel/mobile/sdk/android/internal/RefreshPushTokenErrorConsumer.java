/*
 * Error callback for PushTokenRefresher's chain: it maps each Throwable with
 * MobileAuthPushTokenErrorMapper.toRefreshPushTokenError and passes the result to the handler's
 * onError.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelRefreshMobileAuthPushTokenHandler;

import io.reactivex.rxjava3.functions.Consumer;

final class RefreshPushTokenErrorConsumer implements Consumer {

  private final MirovelRefreshMobileAuthPushTokenHandler handler;
  private final PushTokenRefresher refresher;

  /**
   * The 9002 deregisteredError emitted by the chain also goes through this mapping before it
   * reaches the handler.
   */
  @Override
  public final void accept(final Object obj) throws Exception {
    handler.onError(MobileAuthPushTokenErrorMapper.toRefreshPushTokenError((Throwable) obj));
  }

  public RefreshPushTokenErrorConsumer(final MirovelRefreshMobileAuthPushTokenHandler handler, final PushTokenRefresher refresher) {
    this.handler = handler;
    this.refresher = refresher;
  }
}
