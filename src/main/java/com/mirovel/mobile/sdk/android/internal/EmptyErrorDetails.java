/*
 * MirovelErrorDetails with no content: every getter returns null, so callers must null-check each
 * value. ErrorResultBuilder2 uses it as its default details.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelErrorDetails;
import com.mirovel.mobile.sdk.android.model.MirovelAuthenticator;
import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

public final class EmptyErrorDetails implements MirovelErrorDetails {
   @Override
   public final MirovelAuthenticator getAuthenticator() {
      return null;
   }

   @Override
   public final CustomInfo getCustomInfo() {
      return null;
   }

   @Override
   public final UserProfile getUserProfile() {
      return null;
   }
}
