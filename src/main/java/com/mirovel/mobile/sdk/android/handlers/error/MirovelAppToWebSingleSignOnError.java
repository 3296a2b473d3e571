/*
 * Wraps an app-to-web single sign-on failure, given as an SdkError2 object, in a checked
 * exception. The constructor unpacks its code, details, message and cause into MirovelError, and
 * getErrorType hands the code back for comparison with the int constants below.
 */
package com.mirovel.mobile.sdk.android.handlers.error;

import com.mirovel.mobile.sdk.android.internal.SdkError2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MirovelAppToWebSingleSignOnError extends MirovelError {

  public static final int GENERAL_ERROR = 10000;
  public static final int CONFIGURATION_ERROR = 10001;
  public static final int INVALID_REQUEST = 10015;
  public static final int SINGLE_SIGN_ON_DISABLED = 10023;
  public static final int DATA_STORAGE_NOT_AVAILABLE = 9024;
  public static final int ACTION_ALREADY_IN_PROGRESS = 9007;
  public static final int NETWORK_CONNECTIVITY_PROBLEM = 9000;
  public static final int USER_NOT_AUTHENTICATED = 9010;
  public static final int DEVICE_DEREGISTERED = 9002;
  public static final int SERVER_NOT_REACHABLE = 9001;

  public MirovelAppToWebSingleSignOnError(final SdkError2<MirovelAppToWebSingleSignOnError> sdkError) {
    super(sdkError.getCode(), sdkError.getDetails(), sdkError.getMessage(), sdkError.getCause());
  }

  /**
   * Returns the code fixed at construction. Any int the SdkError2 carried comes back unchanged,
   * even one that matches no constant here.
   */
  @Override
  public int getErrorType() {
    return errorType;
  }

  @Retention(RetentionPolicy.RUNTIME)
  public @interface AppToWebSingleSignOnErrorType {

  }
}
