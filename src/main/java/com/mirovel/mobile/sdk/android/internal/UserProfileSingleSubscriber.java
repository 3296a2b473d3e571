package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

/**
 * Runs once for each subscription. All the work, including signalling success or error, is handed
 * to FingerprintTokenManager.encryptToken with the profile and token captured here.
 */
final class UserProfileSingleSubscriber implements SingleOnSubscribe<byte[]> {
  private final FingerprintTokenManager fingerprintTokenManager;

  private final UserProfile profile;

  private final AuthToken registrationAccessToken;

  public UserProfileSingleSubscriber(FingerprintTokenManager fingerprintTokenManager,
      UserProfile profile, AuthToken registrationAccessToken) {
    this.fingerprintTokenManager = fingerprintTokenManager;
    this.profile = profile;
    this.registrationAccessToken = registrationAccessToken;
  }

  @Override
  public void subscribe(SingleEmitter<byte[]> emitter) {
    // The emitter is passed along, so the Single ends only when that call signals it.
    FingerprintTokenManager.encryptToken(fingerprintTokenManager, profile, registrationAccessToken, emitter);
  }
}
