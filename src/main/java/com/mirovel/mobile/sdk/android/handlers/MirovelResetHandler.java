/*
 * Callback whose success passes a set of user profiles, with the same signature as the
 * initialization handler, and whose failure passes a MirovelResetError.
 */
package com.mirovel.mobile.sdk.android.handlers;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelResetError;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import java.util.Set;

/**
 * Handle response of the SDK resetting process
 */
public interface MirovelResetHandler {
  void onSuccess(Set<UserProfile> mirovelUserProfiles);

  void onError(MirovelResetError error);
}
