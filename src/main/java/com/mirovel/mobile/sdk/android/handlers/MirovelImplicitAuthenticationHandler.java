/*
 * Callback that delivers a single UserProfile on success, or a MirovelImplicitTokenRequestError on
 * failure.
 */
package com.mirovel.mobile.sdk.android.handlers;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelImplicitTokenRequestError;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

public interface MirovelImplicitAuthenticationHandler {
  void onSuccess(UserProfile userProfile);

  void onError(MirovelImplicitTokenRequestError error);
}
