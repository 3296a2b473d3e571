/*
 * MirovelError subtype for registration failures; the constructor copies code, details, message
 * and cause from an SdkError2 entity, and getErrorType returns the inherited errorType.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelError;

public final class RegistrationError extends MirovelError {
  public RegistrationError(SdkError2<RegistrationError> errorEntity) {
    super(errorEntity.getCode(), errorEntity.getDetails(), errorEntity.getMessage(), errorEntity.getCause());
  }

  @Override
  public final int getErrorType() {
    return this.errorType;
  }
}
