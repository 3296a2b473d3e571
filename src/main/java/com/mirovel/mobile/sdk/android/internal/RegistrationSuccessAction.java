/*
 * An RxJava Action that reports a finished registration. When it runs, it calls the captured
 * handler's onSuccess with the profile and custom info. Both values are fixed when the Action is
 * built, not when it runs.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelRegistrationHandler;
import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.functions.Action;

final class RegistrationSuccessAction implements Action {

  private final MirovelRegistrationHandler handler;
  private final UserProfile profile;
  private final CustomInfo customInfo;

  public RegistrationSuccessAction(final MirovelRegistrationHandler handler, final UserProfile profile, final CustomInfo customInfo) {
    this.handler = handler;
    this.profile = profile;
    this.customInfo = customInfo;
  }

  @Override
  public void run() {
    handler.onSuccess(profile, customInfo);
  }
}
