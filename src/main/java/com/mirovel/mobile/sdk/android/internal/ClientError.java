/*
 * MirovelError subtype for client failures, built by copying code, details, message and cause out
 * of an SdkError2 entity; getErrorType exposes the inherited errorType field.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelError;

public final class ClientError extends MirovelError {
  public ClientError(SdkError2<ClientError> errorEntity) {
    super(errorEntity.getCode(), errorEntity.getDetails(), errorEntity.getMessage(), errorEntity.getCause());
  }

  @Override
  public final int getErrorType() {
    return this.errorType;
  }
}
