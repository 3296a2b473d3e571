/*
 * MirovelError subtype for token failures; it takes code, details, message and cause from an
 * SdkError2 entity, and getErrorType reads the inherited errorType.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelError;

public final class TokenError extends MirovelError {
  public TokenError(SdkError2<TokenError> errorEntity) {
    super(errorEntity.getCode(), errorEntity.getDetails(), errorEntity.getMessage(), errorEntity.getCause());
  }

  @Override
  public final int getErrorType() {
    return this.errorType;
  }
}
