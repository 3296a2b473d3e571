/*
 * Rx mapping step that forwards each incoming byte array, together with the captured
 * RefreshTokenManager and UserProfile, to RefreshTokenManager.saveEncryptedToken and emits its
 * return value.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.functions.Function;

final class ProfileBytesFunction implements Function {
  private final RefreshTokenManager owner;
  
  private final UserProfile profile;
  
  public ProfileBytesFunction(RefreshTokenManager paramRefreshTokenManager, UserProfile paramUserProfile) {
    this.owner = paramRefreshTokenManager;
    this.profile = paramUserProfile;
  }
  
  public final Object apply(Object paramObject) {
    return RefreshTokenManager.saveEncryptedToken(this.owner, this.profile, (byte[])paramObject);
  }
}
