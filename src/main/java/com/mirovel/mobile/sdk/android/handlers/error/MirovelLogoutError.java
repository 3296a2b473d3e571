/*
 * Wraps a logout failure from an SdkError2 object in a checked exception. MirovelError keeps the
 * code, details, message and cause, and getErrorType returns the code for comparison with the six
 * constants below.
 */
package com.mirovel.mobile.sdk.android.handlers.error;

import com.mirovel.mobile.sdk.android.internal.SdkError2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MirovelLogoutError extends MirovelError {

  public static final int GENERAL_ERROR = 10000;
  public static final int LOCAL_LOGOUT = 10009;
  public static final int DATA_STORAGE_NOT_AVAILABLE = 9024;
  public static final int DEVICE_DEREGISTERED = 9002;
  public static final int USER_DEREGISTERED = 9003;
  public static final int ACTION_ALREADY_IN_PROGRESS = 9007;

  /**
   * A null sdkError throws NullPointerException while the arguments are read.
   */
  public MirovelLogoutError(final SdkError2<MirovelLogoutError> sdkError) {
    super(sdkError.getCode(), sdkError.getDetails(), sdkError.getMessage(), sdkError.getCause());
  }

  @Override
  @LogoutErrorType
  public int getErrorType() {
    return errorType;
  }

  @Retention(RetentionPolicy.RUNTIME)
  public @interface LogoutErrorType {

  }
}
