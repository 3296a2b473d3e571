/*
 * Error consumer for a push-token refresh that converts each incoming Throwable with
 * MobileAuthPushTokenErrorMapper.toRefreshPushTokenError and passes the mapped error to the
 * captured MirovelRefreshMobileAuthPushTokenHandler's onError.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelRefreshMobileAuthPushTokenHandler;

import io.reactivex.rxjava3.functions.Consumer;

final class RefreshPushErrorConsumer implements Consumer {
  private final AuthManager owner;
  
  private final MirovelRefreshMobileAuthPushTokenHandler handler;
  
  public RefreshPushErrorConsumer(AuthManager paramAuthManager, MirovelRefreshMobileAuthPushTokenHandler paramMirovelRefreshMobileAuthPushTokenHandler) {
    this.owner = paramAuthManager;
    this.handler = paramMirovelRefreshMobileAuthPushTokenHandler;
  }
  
  public final void accept(Object paramObject) {
    // The handler is called directly, on whatever thread delivers the error to accept.
    this.handler.onError(MobileAuthPushTokenErrorMapper.toRefreshPushTokenError((Throwable)paramObject));
  }
}
