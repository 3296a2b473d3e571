/*
 * Callback pair: success with no arguments, or a MirovelChangePinError on failure.
 */
package com.mirovel.mobile.sdk.android.handlers;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelChangePinError;

public interface MirovelChangePinHandler {
  void onSuccess();

  void onError(MirovelChangePinError error);
}
