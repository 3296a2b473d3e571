/*
 * Keeps the current session in one injected instance. It holds an access token and a profile built
 * from the token response's profile id, both set together by store() and cleared together by
 * clear().
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class UserSessionStore {
  private EncodedText credentials;
  private UserProfile profile;

  @Inject
  public UserSessionStore() {
  }

  public final boolean isCurrentProfile(UserProfile userProfile) {
    UserProfile currentProfile = this.profile;
    // With no stored profile the answer is false, even when null is passed in.
    if (currentProfile == null) {
      return false;
    }
    return currentProfile.equals(userProfile);
  }

  public final UserProfile getProfile() {
    return profile;
  }

  public final EncodedText getCredentials() {
    return credentials;
  }

  public final void store(OAuthTokenResponse oAuthTokenResponse) {
    credentials = oAuthTokenResponse.getAccessToken();
    // Only the profile id is taken, and a new UserProfile is built on every store.
    profile = new UserProfile(oAuthTokenResponse.getProfileId());
  }

  public final void clear() {
    credentials = null;
    profile = null;
  }
}
