/*
 * Contract for SDK error values: code, message, cause and details, with T tying each
 * implementation to a MirovelError type.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelError;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelErrorDetails;

public interface SdkError2<T extends MirovelError> {

  String getMessage();

  Throwable getCause();

  MirovelErrorDetails getDetails();

  int getCode();
}
