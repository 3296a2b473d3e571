package com.mirovel.mobile.sdk.android.handlers;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelLogoutError;

/**
 * Handle response of the SDK for all UserClient logout request
 */
public interface MirovelLogoutHandler {
  /**
   * No result data on success; only errors carry details.
   */
  void onSuccess();

  void onError(MirovelLogoutError error);
}
