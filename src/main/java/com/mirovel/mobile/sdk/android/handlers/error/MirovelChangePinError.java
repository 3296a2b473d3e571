/*
 * Represents a failed PIN change as a checked exception built from an SdkError2 object. The
 * constructor forwards code, details, message and cause to MirovelError, and getErrorType returns
 * the stored code unchanged.
 */
package com.mirovel.mobile.sdk.android.handlers.error;

import com.mirovel.mobile.sdk.android.internal.SdkError2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MirovelChangePinError extends MirovelError {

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
  public static final int ACTION_CANCELED = 9006;
  public static final int ACTION_ALREADY_IN_PROGRESS = 9007;
  /**
   * The codes 9011 to 9014 are contiguous, so a caller can test them as one range. For example, a
   * code of 9013 (PIN_USES_SIMILAR_DIGITS) falls inside it.
   */
  public static final int PIN_BLACKLISTED = 9011;
  public static final int PIN_IS_A_SEQUENCE = 9012;
  public static final int PIN_USES_SIMILAR_DIGITS = 9013;
  public static final int WRONG_PIN_LENGTH = 9014;
  public static final int USER_NOT_AUTHENTICATED = 9010;

  public MirovelChangePinError(final SdkError2<MirovelChangePinError> sdkError) {
    super(sdkError.getCode(), sdkError.getDetails(), sdkError.getMessage(), sdkError.getCause());
  }

  /**
   * Returns the code exactly as the SdkError2 object held it.
   */
  @Override
  @ChangePinErrorType
  public int getErrorType() {
    return errorType;
  }

  @Retention(RetentionPolicy.RUNTIME)
  public @interface ChangePinErrorType {

  }
}
