/*
 * Carries a failure of OTP-based mobile authentication as a checked exception built from an
 * SdkError2 object. Code, details, message and cause go to MirovelError, and getErrorType returns
 * the code for matching against the thirteen constants below.
 */
package com.mirovel.mobile.sdk.android.handlers.error;

import com.mirovel.mobile.sdk.android.internal.SdkError2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MirovelMobileAuthWithOtpError extends MirovelError {

  public static final int GENERAL_ERROR = 10000;
  public static final int DATA_STORAGE_NOT_AVAILABLE = 9024;
  public static final int MOBILE_AUTHENTICATION_NOT_ENROLLED = 9021;
  public static final int MOBILE_AUTHENTICATION_REQUEST_NOT_FOUND = 10013;
  public static final int NETWORK_CONNECTIVITY_PROBLEM = 9000;
  public static final int SERVER_NOT_REACHABLE = 9001;
  public static final int DEVICE_DEREGISTERED = 9002;
  public static final int USER_DEREGISTERED = 9003;
  public static final int ACTION_CANCELED = 9006;
  public static final int ACTION_ALREADY_IN_PROGRESS = 9007;
  public static final int NOT_HANDLEABLE = 10018;
  public static final int USER_DISENROLLED = 9020;
  public static final int USER_NOT_AUTHENTICATED = 9010;

  /**
   * Null details, message or cause are accepted and stored as given. A null sdkError throws
   * NullPointerException.
   */
  public MirovelMobileAuthWithOtpError(final SdkError2<MirovelMobileAuthWithOtpError> sdkError) {
    super(sdkError.getCode(), sdkError.getDetails(), sdkError.getMessage(), sdkError.getCause());
  }

  /**
   * Annotated with MobileAuthenticationErrorType, the marker declared in this class, and returns
   * the stored code unchanged.
   */
  @Override
  @MobileAuthenticationErrorType
  public int getErrorType() {
    return errorType;
  }

  @Retention(RetentionPolicy.RUNTIME)
  public @interface MobileAuthenticationErrorType {

  }
}
