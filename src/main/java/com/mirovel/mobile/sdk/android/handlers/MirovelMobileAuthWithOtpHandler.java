package com.mirovel.mobile.sdk.android.handlers;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelMobileAuthWithOtpError;

/**
 * This handler returns either success or an error
 */
public interface MirovelMobileAuthWithOtpHandler {
  void onSuccess();

  /**
   * Errors are typed as MirovelMobileAuthWithOtpError, separate from other mobile-auth error
   * types.
   */
  void onError(MirovelMobileAuthWithOtpError error);
}
