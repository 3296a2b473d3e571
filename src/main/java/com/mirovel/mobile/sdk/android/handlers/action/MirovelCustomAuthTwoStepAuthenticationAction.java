package com.mirovel.mobile.sdk.android.handlers.action;

import com.mirovel.mobile.sdk.android.handlers.request.callback.MirovelCustomAuthAuthenticationCallback;

/**
 * Inherits finishAuthentication, so implementations handle both steps: initAuthentication first,
 * then finish.
 */
public interface MirovelCustomAuthTwoStepAuthenticationAction extends MirovelCustomAuthAuthenticationAction {

  /**
   * Init the two-step authentication process.
   *
   * @param callback callback to report the result to
   */
  void initAuthentication(MirovelCustomAuthAuthenticationCallback callback);
}
