package com.mirovel.mobile.sdk.android.handlers.action;

import com.mirovel.mobile.sdk.android.handlers.request.callback.MirovelCustomAuthDeregistrationCallback;

/**
 * Unlike registration, finishing deregistration takes a String data argument along with the
 * callback.
 */
public interface MirovelCustomAuthDeregistrationAction {

  /**
   * Finish the deregistration process.
   *
   * @param callback callback to report the result to
   * @param data deregistration data
   */
  void finishDeregistration(MirovelCustomAuthDeregistrationCallback callback, String data);
}
