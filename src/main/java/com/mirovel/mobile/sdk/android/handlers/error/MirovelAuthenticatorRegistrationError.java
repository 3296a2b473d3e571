/*
 * Carries an authenticator registration failure as a checked exception. Construction copies the
 * code, details, message and cause of an SdkError2 object into MirovelError, and getErrorType
 * later returns the code for callers to compare with the constants. The nineteen codes defined
 * here all have distinct values.
 */
package com.mirovel.mobile.sdk.android.handlers.error;

import com.mirovel.mobile.sdk.android.internal.SdkError2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MirovelAuthenticatorRegistrationError extends MirovelError {

  /**
   * The 10000-range codes sit beside the 9000-range ones in one flat list, and getErrorType makes
   * no distinction between them.
   */
  public static final int GENERAL_ERROR = 10000;
  public static final int CONFIGURATION_ERROR = 10001;
  public static final int AUTHENTICATOR_ALREADY_REGISTERED = 10004;
  public static final int AUTHENTICATOR_NOT_REGISTERED = 10007;
  public static final int AUTHENTICATOR_NOT_SUPPORTED = 10006;
  public static final int CUSTOM_AUTHENTICATION_DISABLED = 10017;
  public static final int DATA_STORAGE_NOT_AVAILABLE = 9024;
  public static final int INVALID_AUTHENTICATOR = 9015;
  public static final int USER_NOT_AUTHENTICATED = 9010;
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
   * The four getters are evaluated before the superclass constructor runs, so a null sdkError
   * throws NullPointerException at that point.
   */
  public MirovelAuthenticatorRegistrationError(final SdkError2<MirovelAuthenticatorRegistrationError> sdkError) {
    super(sdkError.getCode(), sdkError.getDetails(), sdkError.getMessage(), sdkError.getCause());
  }

  @Override
  @AuthenticatorRegistrationErrorType
  public int getErrorType() {
    return errorType;
  }

  @Retention(RetentionPolicy.RUNTIME)
  public @interface AuthenticatorRegistrationErrorType {

  }
}
