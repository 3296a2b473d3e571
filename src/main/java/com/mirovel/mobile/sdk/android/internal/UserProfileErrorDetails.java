/*
 * MirovelErrorDetails that carries only the UserProfile given at construction. getAuthenticator
 * and getCustomInfo always return null, so callers get the profile but no authenticator or custom
 * info. The profile is returned as stored, null included.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelErrorDetails;
import com.mirovel.mobile.sdk.android.model.MirovelAuthenticator;
import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

public final class UserProfileErrorDetails implements MirovelErrorDetails {
   private final UserProfile profile;

   public UserProfileErrorDetails(UserProfile userProfile) {
      this.profile = userProfile;
   }

   @Override
   public final UserProfile getUserProfile() {
      return this.profile;
   }

   @Override
   public final MirovelAuthenticator getAuthenticator() {
      return null;
   }

   @Override
   public final CustomInfo getCustomInfo() {
      return null;
   }
}
