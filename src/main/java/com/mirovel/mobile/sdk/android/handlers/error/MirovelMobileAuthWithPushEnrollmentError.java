/*
 * Wraps a failure to enroll for push mobile authentication in a checked exception. The constructor
 * moves an SdkError2 object's code, details, message and cause into MirovelError. getErrorType
 * returns the code for comparison with the ten constants here.
 */
package com.mirovel.mobile.sdk.android.handlers.error;

import com.mirovel.mobile.sdk.android.internal.SdkError2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MirovelMobileAuthWithPushEnrollmentError extends MirovelError {

  public static final int GENERAL_ERROR = 10000;
  public static final int DATA_STORAGE_NOT_AVAILABLE = 9024;
  public static final int ENROLLMENT_NOT_AVAILABLE = 9017;
  public static final int MOBILE_AUTHENTICATION_NOT_ENROLLED = 9021;
  public static final int NETWORK_CONNECTIVITY_PROBLEM = 9000;
  public static final int SERVER_NOT_REACHABLE = 9001;
  public static final int DEVICE_DEREGISTERED = 9002;
  public static final int ACTION_ALREADY_IN_PROGRESS = 9007;
  public static final int USER_NOT_AUTHENTICATED = 9010;
  public static final int USER_ALREADY_ENROLLED = 9018;

  public MirovelMobileAuthWithPushEnrollmentError(final SdkError2<MirovelMobileAuthWithPushEnrollmentError> sdkError) {
    super(sdkError.getCode(), sdkError.getDetails(), sdkError.getMessage(), sdkError.getCause());
  }

  /**
   * The code is fixed at construction and not validated, so an unlisted value such as 9031 would
   * still be returned.
   */
  @Override
  @MobileAuthWithPushEnrollmentErrorType
  public int getErrorType() {
    return errorType;
  }

  @Retention(RetentionPolicy.RUNTIME)
  public @interface MobileAuthWithPushEnrollmentErrorType {

  }
}
