/*
 * Represents a failed mobile authentication enrollment as a checked exception. The constructor
 * copies code, details, message and cause from an SdkError2 object into MirovelError, and
 * getErrorType returns that code unchanged.
 */
package com.mirovel.mobile.sdk.android.handlers.error;

import com.mirovel.mobile.sdk.android.internal.SdkError2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MirovelMobileAuthEnrollmentError extends MirovelError {

  public static final int GENERAL_ERROR = 10000;
  public static final int DATA_STORAGE_NOT_AVAILABLE = 9024;
  public static final int ENROLLMENT_NOT_AVAILABLE = 9017;
  public static final int NETWORK_CONNECTIVITY_PROBLEM = 9000;
  public static final int SERVER_NOT_REACHABLE = 9001;
  public static final int DEVICE_DEREGISTERED = 9002;
  public static final int ACTION_ALREADY_IN_PROGRESS = 9007;
  public static final int USER_NOT_AUTHENTICATED = 9010;

  public MirovelMobileAuthEnrollmentError(final SdkError2<MirovelMobileAuthEnrollmentError> sdkError) {
    super(sdkError.getCode(), sdkError.getDetails(), sdkError.getMessage(), sdkError.getCause());
  }

  /**
   * Callers switch on the result against the eight constants, which all hold distinct values; for
   * example, 9017 matches ENROLLMENT_NOT_AVAILABLE.
   */
  @Override
  @MobileAuthEnrollmentErrorType
  public int getErrorType() {
    return errorType;
  }

  @Retention(RetentionPolicy.RUNTIME)
  public @interface MobileAuthEnrollmentErrorType {

  }
}
