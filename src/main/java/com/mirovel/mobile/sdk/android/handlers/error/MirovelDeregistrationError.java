/*
 * Packs a deregistration failure from an SdkError2 object into a checked exception. The code,
 * details, message and cause go to MirovelError, and getErrorType returns the code. Only six codes
 * are defined, all distinct.
 */
package com.mirovel.mobile.sdk.android.handlers.error;

import com.mirovel.mobile.sdk.android.internal.SdkError2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MirovelDeregistrationError extends MirovelError {

  public static final int GENERAL_ERROR = 10000;
  public static final int LOCAL_DEREGISTRATION = 10003;
  public static final int DATA_STORAGE_NOT_AVAILABLE = 9024;
  public static final int DEVICE_DEREGISTERED = 9002;
  public static final int USER_DEREGISTERED = 9003;
  public static final int ACTION_ALREADY_IN_PROGRESS = 9007;

  public MirovelDeregistrationError(final SdkError2<MirovelDeregistrationError> sdkError) {
    super(sdkError.getCode(), sdkError.getDetails(), sdkError.getMessage(), sdkError.getCause());
  }

  /**
   * Gives back the code the constructor stored; for example, 10003 for LOCAL_DEREGISTRATION.
   */
  @Override
  @DeregistrationErrorType
  public int getErrorType() {
    return errorType;
  }

  @Retention(RetentionPolicy.RUNTIME)
  public @interface DeregistrationErrorType {

  }
}
