package com.mirovel.mobile.sdk.android.handlers;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelMobileAuthWithPushEnrollmentError;

/**
 * This handler returns either success or an error
 */
public interface MirovelMobileAuthWithPushEnrollmentHandler {
  void onSuccess();

  /**
   * Failures use MirovelMobileAuthWithPushEnrollmentError, not the plain enrollment error type.
   */
  void onError(MirovelMobileAuthWithPushEnrollmentError error);
}
