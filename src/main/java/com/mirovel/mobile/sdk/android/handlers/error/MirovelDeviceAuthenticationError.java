/*
 * Represents a device authentication failure as a checked exception. The constructor reads code,
 * details, message and cause from an SdkError2 object and hands them to MirovelError. getErrorType
 * returns that code, so callers can switch over the fourteen distinct constants here.
 */
package com.mirovel.mobile.sdk.android.handlers.error;

import com.mirovel.mobile.sdk.android.internal.SdkError2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Error for device authentication. It shares DEVICE_REGISTRATION_ERROR (9008) and
 * APP_INTEGRITY_FAILURE (10024) with MirovelInitializationError, so keep those values in step.
 */
public class MirovelDeviceAuthenticationError extends MirovelError {

  public static final int GENERAL_ERROR = 10000;
  public static final int CONFIGURATION_ERROR = 10001;
  public static final int DATA_STORAGE_NOT_AVAILABLE = 9024;
  public static final int INVALID_DATETIME = 9031;
  public static final int NETWORK_CONNECTIVITY_PROBLEM = 9000;
  public static final int SERVER_NOT_REACHABLE = 9001;
  public static final int DEVICE_DEREGISTERED = 9002;
  public static final int OUTDATED_APP = 9004;
  public static final int OUTDATED_OS = 9005;
  public static final int ACTION_CANCELED = 9006;
  public static final int ACTION_ALREADY_IN_PROGRESS = 9007;
  public static final int DEVICE_REGISTRATION_ERROR = 9008;
  /**
   * Compared with MirovelInitializationError, this class adds CONFIGURATION_ERROR, ACTION_CANCELED
   * and this code, and shares all of that class's other constants.
   */
  public static final int DEVICE_NOT_AUTHENTICATED = 10012;
  public static final int APP_INTEGRITY_FAILURE = 10024;

  /**
   * A null sdkError throws NullPointerException. Otherwise all four parts pass through to
   * MirovelError.
   */
  public MirovelDeviceAuthenticationError(final SdkError2<MirovelDeviceAuthenticationError> sdkError) {
    super(sdkError.getCode(), sdkError.getDetails(), sdkError.getMessage(), sdkError.getCause());
  }

  /**
   * Returns the stored code unchanged and is annotated with the runtime-retained
   * DeviceAuthenticationErrorType marker.
   */
  @Override
  @DeviceAuthenticationErrorType
  public int getErrorType() {
    return errorType;
  }

  /**
   * Has no members. With runtime retention it stays readable through reflection on getErrorType.
   */
  @Retention(RetentionPolicy.RUNTIME)
  public @interface DeviceAuthenticationErrorType {

  }
}
