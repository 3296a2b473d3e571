/*
 * Defines the integer codes a registration failure can report, from connectivity and device
 * problems to request, identity-provider, custom-registration and integrity failures. The error is
 * built from an SdkError2 typed to this class, whose code, details, message and cause are passed
 * to MirovelError in that order. getErrorType returns the inherited errorType field under a
 * runtime-retained marker annotation.
 */
package com.mirovel.mobile.sdk.android.handlers.error;

import com.mirovel.mobile.sdk.android.internal.SdkError2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MirovelRegistrationError extends MirovelError {

  // common
  public static final int SERVER_NOT_REACHABLE = 9001;
  public static final int NETWORK_CONNECTIVITY_PROBLEM = 9000;
  public static final int DEVICE_DEREGISTERED = 9002;
  public static final int GENERAL_ERROR = 10000;
  public static final int ACTION_CANCELED = 9006;
  public static final int ACTION_ALREADY_IN_PROGRESS = 9007;
  public static final int DEVICE_REGISTRATION_ERROR = 9008;
  public static final int OUTDATED_APP = 9004;
  public static final int OUTDATED_OS = 9005;
  public static final int DATA_STORAGE_NOT_AVAILABLE = 9024;
  /**
   * OUTDATED_APP (9004), OUTDATED_OS (9005) and INVALID_DATETIME (9031) have the same values in
   * the reset errors.
   */
  public static final int INVALID_DATETIME = 9031;

  public static final int CONFIGURATION_ERROR = 10001;
  public static final int INVALID_STATE = 10002;

  /**
   * These 100xx codes are not contiguous, so match values against the named constants rather than
   * a numeric range.
   */
  public static final int INVALID_REQUEST = 10015;
  public static final int INVALID_IDENTITY_PROVIDER = 10020;
  public static final int CUSTOM_REGISTRATION_EXPIRED = 10021;
  public static final int CUSTOM_REGISTRATION_FAILURE = 10022;
  public static final int APP_INTEGRITY_FAILURE = 10024;

  @Retention(RetentionPolicy.RUNTIME)
  public @interface RegistrationErrorType {

  }

  public MirovelRegistrationError(SdkError2<MirovelRegistrationError> errorInfo) {
    super(
        errorInfo.getCode(),
        errorInfo.getDetails(),
        errorInfo.getMessage(),
        errorInfo.getCause()
    );
  }

  @RegistrationErrorType
  @Override
  public int getErrorType() {
    return errorType;
  }
}
