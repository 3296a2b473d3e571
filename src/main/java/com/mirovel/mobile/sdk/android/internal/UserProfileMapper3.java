/*
 * Holds one LogoutManager and uses it for every profile passed to apply. The returned
 * CompletableSource is whatever logoutProfile builds, passed on unchanged.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * Maps each profile to the Completable that LogoutManager.logoutProfile returns for it.
 */
final class UserProfileMapper3 implements Function<UserProfile, CompletableSource> {
  private final LogoutManager manager;

  public UserProfileMapper3(LogoutManager manager) {
    this.manager = manager;
  }

  @Override
  public final CompletableSource apply(UserProfile it) {
    return LogoutManager.logoutProfile(this.manager, it);
  }
}
