package com.mirovel.mobile.sdk.android.handlers;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelMobileAuthenticationError;
import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;

/**
 * Handle response of the SDK for mobile authentication request
 */
public interface MirovelMobileAuthenticationHandler {
  /**
   * Only CustomInfo is returned; unlike user authentication, no UserProfile accompanies success.
   */
  void onSuccess(CustomInfo customInfo);

  void onError(MirovelMobileAuthenticationError error);
}
