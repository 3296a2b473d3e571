package com.mirovel.mobile.sdk.android.handlers;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelRegistrationError;
import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

/**
 * Handle response of the SDK for user registration requests
 */
public interface MirovelRegistrationHandler {
  /**
   * Success delivers the registered profile plus CustomInfo, the same signature as
   * MirovelAuthenticationHandler.
   */
  void onSuccess(UserProfile userProfile, CustomInfo customInfo);

  void onError(MirovelRegistrationError error);
}
