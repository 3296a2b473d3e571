package com.mirovel.mobile.sdk.android.handlers.action;

import com.mirovel.mobile.sdk.android.handlers.request.callback.MirovelCustomRegistrationCallback;
import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;

/**
 * Both initRegistration and the inherited finishRegistration take CustomInfo, so data can be
 * passed at each step.
 */
public interface MirovelCustomTwoStepRegistrationAction extends MirovelCustomRegistrationAction {

  /**
   * Inits the two-step registration process. It is completed by [finishRegistration].
   *
   * @param callback callback to report the result to
   * @param customInfo custom info object
   */
  void initRegistration(MirovelCustomRegistrationCallback callback, CustomInfo customInfo);
}
