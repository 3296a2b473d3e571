/*
 * Turns an authentication failure, given as an SdkError2 object, into a checked exception. The
 * constructor copies the object's code, details, message and cause into MirovelError, and
 * getErrorType returns that code for callers to compare with the constants here. No two constants
 * in the class share a value, so a switch over them has no clashing cases.
 */
package com.mirovel.mobile.sdk.android.handlers.error;

import com.mirovel.mobile.sdk.android.internal.SdkError2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MirovelAuthenticationError extends MirovelError {

  public static final int GENERAL_ERROR = 10000;
  public static final int CONFIGURATION_ERROR = 10001;
  public static final int AUTHENTICATOR_NOT_REGISTERED = 10007;
  public static final int CUSTOM_AUTHENTICATION_DISABLED = 10017;
  public static final int INVALID_AUTHENTICATOR = 9015;
  public static final int DATA_STORAGE_NOT_AVAILABLE = 9024;
  public static final int AUTHENTICATOR_DEREGISTERED = 9022;
  public static final int CUSTOM_AUTHENTICATOR_FAILURE = 9027;
  public static final int INVALID_DATETIME = 9031;
  public static final int NETWORK_CONNECTIVITY_PROBLEM = 9000;
  public static final int SERVER_NOT_REACHABLE = 9001;
  public static final int DEVICE_DEREGISTERED = 9002;
  public static final int USER_DEREGISTERED = 9003;
  public static final int OUTDATED_APP = 9004;
  public static final int OUTDATED_OS = 9005;
  public static final int ACTION_CANCELED = 9006;
  public static final int ACTION_ALREADY_IN_PROGRESS = 9007;

  /**
   * A null sdkError throws NullPointerException before the superclass stores anything.
   */
  public MirovelAuthenticationError(final SdkError2<MirovelAuthenticationError> sdkError) {
    super(sdkError.getCode(), sdkError.getDetails(), sdkError.getMessage(), sdkError.getCause());
  }

  /**
   * Marked with the runtime-retained AuthenticationErrorType annotation. The value is the
   * unchecked code from the constructor.
   */
  @Override
  @AuthenticationErrorType
  public int getErrorType() {
    return errorType;
  }

  @Retention(RetentionPolicy.RUNTIME)
  public @interface AuthenticationErrorType {

  }
}
