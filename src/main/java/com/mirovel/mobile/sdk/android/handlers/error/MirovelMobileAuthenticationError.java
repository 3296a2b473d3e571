/*
 * Defines the integer codes a mobile authentication failure can report and builds the error from
 * an SdkError2 typed to this class. The constructor copies the code, details, message and cause
 * out of that SdkError2 into the MirovelError superclass in that order. getErrorType returns the
 * inherited errorType field and is tagged with a runtime-retained marker annotation.
 */
package com.mirovel.mobile.sdk.android.handlers.error;

import com.mirovel.mobile.sdk.android.internal.SdkError2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MirovelMobileAuthenticationError extends MirovelError {

  // Generic errors
  public static final int GENERAL_ERROR = 10000;
  public static final int NETWORK_CONNECTIVITY_PROBLEM = 9000;
  public static final int SERVER_NOT_REACHABLE = 9001;
  public static final int DEVICE_DEREGISTERED = 9002;
  public static final int ACTION_CANCELED = 9006;
  public static final int ACTION_ALREADY_IN_PROGRESS = 9007;
  public static final int DATA_STORAGE_NOT_AVAILABLE = 9024;


  public static final int INVALID_AUTHENTICATOR = 9015;
  public static final int USER_DISENROLLED = 9020;
  public static final int MOBILE_AUTHENTICATION_NOT_ENROLLED = 9021;
  public static final int AUTHENTICATOR_DEREGISTERED = 9022;

  // MirovelMobileAuthenticationError
  public static final int MOBILE_AUTHENTICATION_REQUEST_NOT_FOUND = 10013;
  public static final int INVALID_REQUEST = 10015;
  public static final int AUTHENTICATOR_NOT_REGISTERED = 10007;
  public static final int NOT_HANDLEABLE = 10018;
  public static final int CUSTOM_AUTHENTICATION_DISABLED = 10017;
  /**
   * USER_DEREGISTERED is 9003, even though it sits among the 100xx codes. It differs from
   * USER_DISENROLLED (9020) and DEVICE_DEREGISTERED (9002), so compare against this exact
   * constant.
   */
  public static final int USER_DEREGISTERED = 9003;

  public static final int CUSTOM_AUTHENTICATOR_FAILURE = 9027;
  public static final int ALREADY_HANDLED = 9029;

  @Retention(RetentionPolicy.RUNTIME)
  public @interface MobileAuthenticationErrorType {

  }

  public MirovelMobileAuthenticationError(SdkError2<MirovelMobileAuthenticationError> errorInfo) {
    super(errorInfo.getCode(),
        errorInfo.getDetails(),
        errorInfo.getMessage(),
        errorInfo.getCause());
  }

  /**
   * The annotation has no members, so it only marks the method at runtime and places no limit on
   * the returned value.
   */
  @MobileAuthenticationErrorType
  @Override
  public int getErrorType() {
    return errorType;
  }
}
