/*
 * Completion action for PushTokenRefresher: after the client check succeeds, run forwards the
 * captured token and handler to PushTokenRefresher.refreshPushTokenRemotely.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelRefreshMobileAuthPushTokenHandler;

import io.reactivex.rxjava3.functions.Action;

final class RefreshPushTokenAction implements Action {

  private final PushTokenRefresher refresher;
  private final String token;
  private final MirovelRefreshMobileAuthPushTokenHandler callback;

  public RefreshPushTokenAction(final PushTokenRefresher refresher,
                                final String token,
                                final MirovelRefreshMobileAuthPushTokenHandler callback) {
    this.refresher = refresher;
    this.token = token;
    this.callback = callback;
  }

  /**
   * Runs on the main thread because PushTokenRefresher subscribes after
   * observeOn(AndroidSchedulers.mainThread()).
   */
  @Override
  public final void run() {
    PushTokenRefresher.refreshPushTokenRemotely(refresher, token, callback);
  }
}
