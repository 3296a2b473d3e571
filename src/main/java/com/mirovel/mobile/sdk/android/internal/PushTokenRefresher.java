/*
 * Refreshes the mobile-authentication push token. It rejects a missing token at once, then
 * confirms that a client is stored, and only then passes the token to AuthManager. After the
 * client check, both success and failure reach the handler on the main thread. Failures are mapped
 * by MobileAuthPushTokenErrorMapper through RefreshPushTokenErrorConsumer.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelRefreshMobileAuthPushTokenHandler;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelRefreshMobileAuthPushTokenError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;

import javax.inject.Inject;

import kotlin.text.StringsKt;

public final class PushTokenRefresher {

  final AuthManager remoteRefresher;
  private final ClientRepository registrationStore;
  private final MirovelRefreshMobileAuthPushTokenError invalidTokenError;
  private final MirovelRefreshMobileAuthPushTokenError deregisteredError;

  @Inject
  public PushTokenRefresher(final AuthManager remoteRefresher, final ClientRepository registrationStore, final MobileAuthPushTokenErrorMapper errorTransform) {
    this.remoteRefresher = remoteRefresher;
    this.registrationStore = registrationStore;

    this.deregisteredError = new MirovelRefreshMobileAuthPushTokenError(
        new RefreshPushTokenErrorBuilder(9002)
            .withMessage("The device registration was removed from the Token Server. All locally stored data is removed from the device and the user needs to register again."));

    this.invalidTokenError = new MirovelRefreshMobileAuthPushTokenError(new RefreshPushTokenErrorBuilder(10018)
        .withMessage("The provided refresh token is null or empty"));
  }

  public final void refreshPushToken(final String newPushToken, final MirovelRefreshMobileAuthPushTokenHandler callback) {
    // StringsKt.isBlank treats "" and whitespace-only text such as "  " as blank. This error is
    // delivered synchronously on the caller's thread, not through the main-thread scheduler.
    if (newPushToken == null || StringsKt.isBlank(newPushToken)) {
      callback.onError(invalidTokenError);
      return;
    }

    // An empty getClient result becomes deregisteredError. ignoreElement discards the client
    // itself, because only its presence matters before the remote refresh.
    registrationStore.getClient()
        .switchIfEmpty(Single.error(deregisteredError))
        .ignoreElement()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new RefreshPushTokenAction(this, newPushToken, callback), new RefreshPushTokenErrorConsumer(callback, this));
  }

  /**
   * Called by RefreshPushTokenAction on the main thread once the client check has passed.
   */
  static void refreshPushTokenRemotely(final PushTokenRefresher refresher, final String token, final MirovelRefreshMobileAuthPushTokenHandler callback) {
    refresher.remoteRefresher.refreshPushToken(token, callback);
  }
}
