/*
 * Predicate that keeps a UserProfile when ContentProviderProfileRepository.passesFilter accepts it
 * against the captured list. The list is held by reference, so later changes to it affect
 * subsequent tests.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.functions.Predicate;

import java.util.List;

final class ProfileFilterPredicate implements Predicate<UserProfile> {

  private final List profiles;


  public ProfileFilterPredicate(final List profiles) {
    this.profiles = profiles;
  }

  @Override
  public final boolean test(final UserProfile userProfile) throws Throwable {
    return ContentProviderProfileRepository.passesFilter(profiles, userProfile);
  }
}
