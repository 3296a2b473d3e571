/*
 * Turns a failed implicit token request, given as an SdkError2 object, into a checked exception.
 * The constructor passes the object's code, details, message and cause to MirovelError, and
 * getErrorType returns the code for matching against the eleven constants below.
 */
package com.mirovel.mobile.sdk.android.handlers.error;

import com.mirovel.mobile.sdk.android.internal.SdkError2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MirovelImplicitTokenRequestError extends MirovelError {

  public static final int GENERAL_ERROR = 10000;
  public static final int CONFIGURATION_ERROR = 10001;
  public static final int DATA_STORAGE_NOT_AVAILABLE = 9024;
  public static final int INVALID_DATETIME = 9031;
  public static final int NETWORK_CONNECTIVITY_PROBLEM = 9000;
  public static final int SERVER_NOT_REACHABLE = 9001;
  public static final int DEVICE_DEREGISTERED = 9002;
  public static final int USER_DEREGISTERED = 9003;
  public static final int OUTDATED_APP = 9004;
  public static final int OUTDATED_OS = 9005;
  public static final int ACTION_ALREADY_IN_PROGRESS = 9007;

  public MirovelImplicitTokenRequestError(final SdkError2<MirovelImplicitTokenRequestError> sdkError) {
    super(sdkError.getCode(), sdkError.getDetails(), sdkError.getMessage(), sdkError.getCause());
  }

  /**
   * Whatever int the SdkError2 object carried comes back here, for example 9004 for OUTDATED_APP.
   * It is not checked against the list.
   */
  @Override
  @ImplicitTokenRequestErrorType
  public int getErrorType() {
    return errorType;
  }

  @Retention(RetentionPolicy.RUNTIME)
  public @interface ImplicitTokenRequestErrorType {

  }
}
