/*
 * Defines the integer codes for failures while refreshing the mobile authentication push token and
 * builds the error from an SdkError2 typed to this class. The constructor passes the code,
 * details, message and cause to MirovelError in that order.
 */
package com.mirovel.mobile.sdk.android.handlers.error;

import com.mirovel.mobile.sdk.android.internal.SdkError2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MirovelRefreshMobileAuthPushTokenError extends MirovelError {

  public static final int GENERAL_ERROR = 10000;
  public static final int NETWORK_CONNECTIVITY_PROBLEM = 9000;
  public static final int SERVER_NOT_REACHABLE = 9001;
  public static final int DEVICE_DEREGISTERED = 9002;
  public static final int ACTION_ALREADY_IN_PROGRESS = 9007;
  public static final int DATA_STORAGE_NOT_AVAILABLE = 9024;
  /**
   * NOT_HANDLEABLE and MOBILE_AUTHENTICATION_NOT_ENROLLED have the same values as in the mobile
   * authentication errors. MOBILE_AUTHENTICATION_DISENROLLED (9023) appears only in this class.
   */
  public static final int NOT_HANDLEABLE = 10018;
  public static final int MOBILE_AUTHENTICATION_NOT_ENROLLED = 9021;
  public static final int MOBILE_AUTHENTICATION_DISENROLLED = 9023;

  @Retention(RetentionPolicy.RUNTIME)
  public @interface RefreshMobileAuthPushTokenErrorType {

  }

  public MirovelRefreshMobileAuthPushTokenError(SdkError2<MirovelRefreshMobileAuthPushTokenError> errorInfo) {
    super(
        errorInfo.getCode(),
        errorInfo.getDetails(),
        errorInfo.getMessage(),
        errorInfo.getCause()
    );
  }

  @RefreshMobileAuthPushTokenErrorType
  @Override
  public int getErrorType() {
    return errorType;
  }
}
