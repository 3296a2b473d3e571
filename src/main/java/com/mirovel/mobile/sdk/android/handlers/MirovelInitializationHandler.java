/*
 * Callback whose success carries a set of user profiles and whose failure carries a
 * MirovelInitializationError.
 */
package com.mirovel.mobile.sdk.android.handlers;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelInitializationError;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import java.util.Set;

/**
 * Handle response of the SDK initializing process
 */
public interface MirovelInitializationHandler {
  /**
   * Because this is a Set, no two equal profiles appear in it.
   */
  void onSuccess(Set<UserProfile> mirovelUserProfiles);

  void onError(MirovelInitializationError error);
}
