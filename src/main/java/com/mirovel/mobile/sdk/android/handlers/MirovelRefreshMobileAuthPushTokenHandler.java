/*
 * Callback that reports success with no data, or a MirovelRefreshMobileAuthPushTokenError on
 * failure.
 */
package com.mirovel.mobile.sdk.android.handlers;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelRefreshMobileAuthPushTokenError;

public interface MirovelRefreshMobileAuthPushTokenHandler {

  void onSuccess();

  void onError(final MirovelRefreshMobileAuthPushTokenError errorCode);
}
