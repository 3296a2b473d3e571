package com.mirovel.mobile.sdk.android.handlers;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelPinValidationError;

/**
 * Handle response of the SDK for pin validation request
 */
public interface MirovelPinValidationHandler {
  /**
   * Success carries no data; validation failure details arrive only through onError.
   */
  void onSuccess();

  void onError(MirovelPinValidationError error);
}
