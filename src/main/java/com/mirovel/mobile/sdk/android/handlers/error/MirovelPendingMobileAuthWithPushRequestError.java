/*
 * Defines the integer codes for errors in the pending mobile-auth-with-push request flow and
 * builds the error from an SdkError2 typed to this class. The constructor passes that SdkError2's
 * code, details, message and cause to MirovelError unchanged.
 */
package com.mirovel.mobile.sdk.android.handlers.error;

import com.mirovel.mobile.sdk.android.internal.SdkError2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MirovelPendingMobileAuthWithPushRequestError extends MirovelError {

  public static final int GENERAL_ERROR = 10000;
  /**
   * Apart from CONFIGURATION_ERROR (10001), every code here is a shared network, device,
   * concurrency, storage or general code. CONFIGURATION_ERROR has the same value in the
   * registration errors.
   */
  public static final int CONFIGURATION_ERROR = 10001;
  public static final int NETWORK_CONNECTIVITY_PROBLEM = 9000;
  public static final int SERVER_NOT_REACHABLE = 9001;
  public static final int DEVICE_DEREGISTERED = 9002;
  public static final int ACTION_ALREADY_IN_PROGRESS = 9007;
  public static final int DATA_STORAGE_NOT_AVAILABLE = 9024;

  @Retention(RetentionPolicy.RUNTIME)
  public @interface MirovelFetchPendingMobileAuthMessagesErrorType {

  }

  public MirovelPendingMobileAuthWithPushRequestError(SdkError2<MirovelPendingMobileAuthWithPushRequestError> errorInfo) {
    super(
        errorInfo.getCode(),
        errorInfo.getDetails(),
        errorInfo.getMessage(),
        errorInfo.getCause()
    );
  }

  @MirovelFetchPendingMobileAuthMessagesErrorType
  @Override
  public int getErrorType() {
    return errorType;
  }
}
