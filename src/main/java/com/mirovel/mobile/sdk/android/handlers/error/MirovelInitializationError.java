/*
 * Reports an initialization failure as a checked exception built from an SdkError2 object. The
 * object's code becomes the value getErrorType returns, while MirovelError and Exception keep the
 * details, message and cause. Callers compare the code with the eleven distinct constants here.
 */
package com.mirovel.mobile.sdk.android.handlers.error;

import com.mirovel.mobile.sdk.android.internal.SdkError2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MirovelInitializationError extends MirovelError {

  public static final int GENERAL_ERROR = 10000;
  public static final int DATA_STORAGE_NOT_AVAILABLE = 9024;
  public static final int INVALID_DATETIME = 9031;
  public static final int NETWORK_CONNECTIVITY_PROBLEM = 9000;
  public static final int SERVER_NOT_REACHABLE = 9001;
  public static final int DEVICE_DEREGISTERED = 9002;
  public static final int OUTDATED_APP = 9004;
  public static final int OUTDATED_OS = 9005;
  public static final int ACTION_ALREADY_IN_PROGRESS = 9007;
  public static final int DEVICE_REGISTRATION_ERROR = 9008;
  public static final int APP_INTEGRITY_FAILURE = 10024;

  /**
   * All four parts of sdkError pass straight to MirovelError, unchecked.
   */
  public MirovelInitializationError(final SdkError2<MirovelInitializationError> sdkError) {
    super(sdkError.getCode(), sdkError.getDetails(), sdkError.getMessage(), sdkError.getCause());
  }

  /**
   * Returns the code stored at construction. It stays fixed because the field is final.
   */
  @Override
  @InitializationErrorType
  public int getErrorType() {
    return errorType;
  }

  @Retention(RetentionPolicy.RUNTIME)
  public @interface InitializationErrorType {

  }
}
