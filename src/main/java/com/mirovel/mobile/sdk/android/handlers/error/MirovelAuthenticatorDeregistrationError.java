/*
 * Wraps an authenticator deregistration failure, given as an SdkError2 object, in a checked
 * exception. The constructor passes the code, details, message and cause up to MirovelError, and
 * getErrorType returns that code. A caller matches it against the thirteen constants below; for
 * example, 10008 is AUTHENTICATOR_PIN_DEREGISTRATION_NOT_POSSIBLE.
 */
package com.mirovel.mobile.sdk.android.handlers.error;

import com.mirovel.mobile.sdk.android.internal.SdkError2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MirovelAuthenticatorDeregistrationError extends MirovelError {

  public static final int GENERAL_ERROR = 10000;
  public static final int AUTHENTICATOR_PIN_DEREGISTRATION_NOT_POSSIBLE = 10008;
  public static final int AUTHENTICATOR_NOT_REGISTERED = 10007;
  public static final int CUSTOM_AUTHENTICATION_DISABLED = 10017;
  public static final int DATA_STORAGE_NOT_AVAILABLE = 9024;
  public static final int INVALID_AUTHENTICATOR = 9015;
  public static final int USER_NOT_AUTHENTICATED = 9010;
  public static final int NETWORK_CONNECTIVITY_PROBLEM = 9000;
  public static final int SERVER_NOT_REACHABLE = 9001;
  public static final int DEVICE_DEREGISTERED = 9002;
  public static final int USER_DEREGISTERED = 9003;
  public static final int ACTION_CANCELED = 9006;
  public static final int ACTION_ALREADY_IN_PROGRESS = 9007;

  public MirovelAuthenticatorDeregistrationError(final SdkError2<MirovelAuthenticatorDeregistrationError> sdkError) {
    super(sdkError.getCode(), sdkError.getDetails(), sdkError.getMessage(), sdkError.getCause());
  }

  /**
   * The returned code is set once in the constructor and never changes. Nothing checks it against
   * these constants.
   */
  @Override
  @AuthenticatorDeregistrationErrorType
  public int getErrorType() {
    return errorType;
  }

  @Retention(RetentionPolicy.RUNTIME)
  public @interface AuthenticatorDeregistrationErrorType {

  }
}
