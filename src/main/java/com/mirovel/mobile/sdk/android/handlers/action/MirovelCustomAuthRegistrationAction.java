package com.mirovel.mobile.sdk.android.handlers.action;

import com.mirovel.mobile.sdk.android.handlers.request.callback.MirovelCustomAuthRegistrationCallback;

/**
 * finishRegistration takes only a callback; the two-step variant adds initRegistration before it.
 */
public interface MirovelCustomAuthRegistrationAction {

  /**
   * Finish the registration process.
   *
   * @param callback callback to report the result to
   */
  void finishRegistration(MirovelCustomAuthRegistrationCallback callback);
}
