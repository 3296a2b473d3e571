package com.mirovel.mobile.sdk.android.handlers;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelDeviceAuthenticationError;

/**
 * This handler returns either success or an error
 */
public interface MirovelDeviceAuthenticationHandler {
  /**
   * onSuccess takes no arguments, unlike the user authentication handler.
   */
  void onSuccess();

  void onError(MirovelDeviceAuthenticationError error);
}
