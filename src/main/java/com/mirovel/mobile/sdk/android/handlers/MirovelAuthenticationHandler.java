package com.mirovel.mobile.sdk.android.handlers;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelAuthenticationError;
import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

/**
 * Handle response of the SDK for all UserClient authentication requests
 */
public interface MirovelAuthenticationHandler {
  /**
   * Receives the profile together with CustomInfo, the same signature as
   * MirovelRegistrationHandler's success.
   */
  void onSuccess(UserProfile userProfile, CustomInfo customInfo);

  void onError(MirovelAuthenticationError error);
}
