/*
 * MirovelError subtype for server failures, filled from an SdkError2 entity's code, details,
 * message and cause; getErrorType returns the inherited errorType field.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelError;

public final class ServerError extends MirovelError {
  public ServerError(SdkError2<ServerError> errorEntity) {
    super(errorEntity.getCode(), errorEntity.getDetails(), errorEntity.getMessage(), errorEntity.getCause());
  }

  @Override
  public final int getErrorType() {
    return this.errorType;
  }
}
