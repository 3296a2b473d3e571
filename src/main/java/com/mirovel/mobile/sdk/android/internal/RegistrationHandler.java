/*
 * Callback contract for registering a UserProfile with an identity provider and the requested
 * scopes. The result arrives through RegistrationCallback: a TokenResponse and CustomInfo on
 * success, or a MirovelRegistrationError on failure.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelRegistrationError;
import com.mirovel.mobile.sdk.android.model.MirovelIdentityProvider;
import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

public interface RegistrationHandler {

  void register(UserProfile userProfile, MirovelIdentityProvider identityProvider, String[] scopes, RegistrationCallback callback);

  interface RegistrationCallback {

    void onSuccess(final TokenResponse tokenResponse, final CustomInfo customInfo);

    void onError(MirovelRegistrationError error);
  }
}
