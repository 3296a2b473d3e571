package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;

public final class ProfileRemover2 {
  UserProfileRepository2 userProfileRepository;

  RefreshTokenManager refreshTokenManager;

  public ProfileRemover2(UserProfileRepository2 userProfileRepository,
      RefreshTokenManager refreshTokenManager) {
    this.userProfileRepository = userProfileRepository;
    this.refreshTokenManager = refreshTokenManager;
  }

  public final Completable removeProfiles() {
    // Nothing runs until the returned Completable is subscribed. The profile count is fed into
    // ProfileCountFunction.
    return userProfileRepository.getProfileCount().flatMapCompletable(new ProfileCountFunction(this));
  }

  /**
   * Asks refreshTokenManager whether this profile holds a refresh token, then passes that answer
   * and the profile to ProfileBooleanMapper2.
   */
  static CompletableSource checkRefreshToken(ProfileRemover2 profileRemover, UserProfile profile) {
    return profileRemover.refreshTokenManager.hasValidRefreshToken(profile)
        .flatMapCompletable(new ProfileBooleanMapper2(profileRemover, profile));
  }

  // Stores the profile only when the preceding check returned true.
  static CompletableSource setCurrentProfileIfTokenValid(ProfileRemover2 profileRemover, UserProfile profile, Boolean hasValidRefreshToken) {
    if (hasValidRefreshToken) {
      return profileRemover.userProfileRepository.setCurrentProfile(profile);
    }
    return Completable.complete();
  }
}
