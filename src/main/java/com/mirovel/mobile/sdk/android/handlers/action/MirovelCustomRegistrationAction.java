package com.mirovel.mobile.sdk.android.handlers.action;

import com.mirovel.mobile.sdk.android.handlers.request.callback.MirovelCustomRegistrationCallback;
import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;

/**
 * Carries CustomInfo into finishRegistration, unlike the custom-auth registration action, which
 * takes only a callback.
 */
public interface MirovelCustomRegistrationAction {

  /**
   * Finish the registration process by providing a custom info object.
   *
   * @param callback callback to report the result to
   * @param customInfo custom info object
   */
  void finishRegistration(MirovelCustomRegistrationCallback callback, CustomInfo customInfo);
}
