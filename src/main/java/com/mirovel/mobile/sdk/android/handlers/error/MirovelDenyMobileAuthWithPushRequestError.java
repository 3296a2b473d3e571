/*
 * Wraps a failure to deny a push mobile authentication request in a checked exception. Its
 * constructor unpacks an SdkError2 object into MirovelError's code, details, message and cause.
 * getErrorType returns the code for comparison with the twelve constants below.
 */
package com.mirovel.mobile.sdk.android.handlers.error;

import com.mirovel.mobile.sdk.android.internal.SdkError2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Error for denying a push mobile authentication request. Values match the same-named constants in
 * the other error classes; for example, NOT_HANDLEABLE is 10018 here and in
 * MirovelMobileAuthWithOtpError.
 */
public class MirovelDenyMobileAuthWithPushRequestError extends MirovelError {
  public static final int GENERAL_ERROR = 10000;
  public static final int DATA_STORAGE_NOT_AVAILABLE = 9024;
  public static final int MOBILE_AUTHENTICATION_NOT_ENROLLED = 9021;
  public static final int MOBILE_AUTHENTICATION_REQUEST_NOT_FOUND = 10013;
  public static final int NETWORK_CONNECTIVITY_PROBLEM = 9000;
  public static final int SERVER_NOT_REACHABLE = 9001;
  public static final int DEVICE_DEREGISTERED = 9002;
  public static final int USER_DEREGISTERED = 9003;
  public static final int ACTION_ALREADY_IN_PROGRESS = 9007;
  public static final int INVALID_REQUEST = 10015;
  public static final int NOT_HANDLEABLE = 10018;
  public static final int USER_DISENROLLED = 9020;

  /**
   * A null sdkError throws NullPointerException while the super call's arguments are evaluated.
   * Null details, message or cause are stored as they are.
   */
  public MirovelDenyMobileAuthWithPushRequestError(final SdkError2<MirovelDenyMobileAuthWithPushRequestError> sdkError) {
    super(sdkError.getCode(), sdkError.getDetails(), sdkError.getMessage(), sdkError.getCause());
  }

  /**
   * The returned code may be one absent from this list, since nothing checks it.
   */
  @Override
  @DenyMobileAuthWithPushRequestErrorType
  public int getErrorType() {
    return errorType;
  }

  @Retention(RetentionPolicy.RUNTIME)
  public @interface DenyMobileAuthWithPushRequestErrorType {

  }
}
