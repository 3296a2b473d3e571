/*
 * Defines the integer codes a reset failure can report and builds the error from an SdkError2
 * typed to this class. The constructor passes the code, details, message and cause to MirovelError
 * in that order.
 */
package com.mirovel.mobile.sdk.android.handlers.error;

import com.mirovel.mobile.sdk.android.internal.SdkError2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MirovelResetError extends MirovelError {

  /**
   * Every code in this class also appears with the same value in the registration errors.
   */
  public static final int GENERAL_ERROR = 10000;
  public static final int SERVER_NOT_REACHABLE = 9001;
  public static final int NETWORK_CONNECTIVITY_PROBLEM = 9000;
  public static final int DEVICE_DEREGISTERED = 9002;
  public static final int ACTION_ALREADY_IN_PROGRESS = 9007;
  public static final int OUTDATED_APP = 9004;
  public static final int OUTDATED_OS = 9005;
  public static final int DATA_STORAGE_NOT_AVAILABLE = 9024;
  public static final int DEVICE_REGISTRATION_ERROR = 9008;
  public static final int INVALID_DATETIME = 9031;

  @Retention(RetentionPolicy.RUNTIME)
  public @interface ResetErrorType {

  }

  public MirovelResetError(SdkError2<MirovelResetError> errorInfo) {
    super(
        errorInfo.getCode(),
        errorInfo.getDetails(),
        errorInfo.getMessage(),
        errorInfo.getCause()
    );
  }

  @ResetErrorType
  @Override
  public int getErrorType() {
    return errorType;
  }
}
