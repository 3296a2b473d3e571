/*
 * Stateless Callable that builds a new default UserProfile on each call. ProfileCountFunction uses
 * the shared INSTANCE when the registration count is not positive.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import java.util.concurrent.Callable;

final class DefaultProfileCallable implements Callable<UserProfile> {

  public static final DefaultProfileCallable INSTANCE = new DefaultProfileCallable();

  public DefaultProfileCallable() {
  }

  @Override
  public UserProfile call() {
    return UserProfile.buildDefault();
  }
}
