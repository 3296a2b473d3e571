package com.mirovel.mobile.sdk.android.handlers.action;

import com.mirovel.mobile.sdk.android.handlers.request.callback.MirovelCustomAuthRegistrationCallback;

/**
 * Adds initRegistration before the inherited finishRegistration; both steps share the same
 * callback type.
 */
public interface MirovelCustomAuthTwoStepRegistrationAction extends MirovelCustomAuthRegistrationAction {

  /**
   * Inits the two-step registration process. It is completed by [finishRegistration].
   *
   * @param callback callback to report the result to
   */
  void initRegistration(MirovelCustomAuthRegistrationCallback callback);
}
