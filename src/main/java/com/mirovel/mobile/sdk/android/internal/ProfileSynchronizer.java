/*
 * Walks all stored profiles and checks each one's refresh token through the fingerprint token
 * manager. Whatever that check emits is turned into a Completable by ProfileMapperFunction. The
 * static syncProfile and saveProfile take the synchronizer as an argument so that small function
 * classes can reach its collaborators.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.ObservableSource;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class ProfileSynchronizer {

  private final UserProfileRepository2 profileProvider;
  final FingerprintTokenManager fingerprintTokenManager;
  final ProfileStorageRepository profileSaver;

  @Inject
  public ProfileSynchronizer(UserProfileRepository2 profileProvider,
                      FingerprintTokenManager fingerprintTokenManager,
                      ProfileStorageRepository profileSaver) {
    this.profileProvider = profileProvider;
    this.fingerprintTokenManager = fingerprintTokenManager;
    this.profileSaver = profileSaver;
  }

  /**
   * flatMap subscribes to each profile's check as soon as the profile arrives, so results can come
   * back out of order. The returned Completable finishes after every inner one completes and fails
   * on the first error.
   */
  public Completable refreshProfiles() {
    return profileProvider.getProfiles()
      .flatMap(new ProfileSyncFunction(this))
      .flatMapCompletable(new ProfileMapperFunction(this));
  }

  /**
   * ProfileFilterFunction receives this profile and turns the token-check result into the
   * Observable of profiles.
   */
  static ObservableSource<UserProfile> syncProfile(final ProfileSynchronizer synchronizer, final UserProfile profile) {
    return synchronizer.fingerprintTokenManager.hasValidRefreshToken(profile)
      .flatMapObservable(new ProfileFilterFunction(profile));
  }

  static Completable saveProfile(final ProfileSynchronizer synchronizer, final UserProfile profile) {
    // Makes fingerprint the preferred authenticator of a profile that has a fingerprint key stored.
    return synchronizer.profileSaver.getPreferredAuthenticator(profile).setPreferredAuthenticator(Authenticator.createFingerprintAuthenticator());
  }
}
