/*
 * MirovelError built from an SdkError2 by copying its code, details, message and cause into the
 * superclass constructor.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelError;

public final class SdkError extends MirovelError {
  public SdkError(final SdkError2<SdkError> errorInfo) {
    super(errorInfo.getCode(), errorInfo.getDetails(), errorInfo.getMessage(), errorInfo.getCause());
  }

  @Override
  public int getErrorType() {
    return errorType;
  }
}
