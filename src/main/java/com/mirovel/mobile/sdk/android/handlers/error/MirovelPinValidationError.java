/*
 * Defines the codes for a PIN that breaks a rule, plus general failures met while checking it. The
 * error is built by passing an SdkError2's code, details, message and cause to MirovelError.
 */
package com.mirovel.mobile.sdk.android.handlers.error;

import com.mirovel.mobile.sdk.android.internal.SdkError2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MirovelPinValidationError extends MirovelError {

  /**
   * The four PIN rule codes run from 9011 to 9014. The remaining codes below reuse the values
   * found in the other error classes.
   */
  public static final int PIN_BLACKLISTED = 9011;
  public static final int PIN_IS_A_SEQUENCE = 9012;
  public static final int PIN_USES_SIMILAR_DIGITS = 9013;
  public static final int WRONG_PIN_LENGTH = 9014;

  public static final int GENERAL_ERROR = 10000;
  public static final int DEVICE_DEREGISTERED = 9002;
  public static final int ACTION_ALREADY_IN_PROGRESS = 9007;
  public static final int DATA_STORAGE_NOT_AVAILABLE = 9024;

  @Retention(RetentionPolicy.RUNTIME)
  public @interface PinValidationErrorType {

  }

  public MirovelPinValidationError(SdkError2<MirovelPinValidationError> errorInfo) {
    super(
        errorInfo.getCode(),
        errorInfo.getDetails(),
        errorInfo.getMessage(),
        errorInfo.getCause()
    );
  }

  @PinValidationErrorType
  @Override
  public int getErrorType() {
    return errorType;
  }
}
