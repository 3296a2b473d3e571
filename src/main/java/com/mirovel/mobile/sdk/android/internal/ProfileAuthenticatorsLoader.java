/*
 * Gathers a profile's pending authenticators into a set and blocks the calling thread until the
 * fetch ends.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.MirovelAuthenticator;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

import kotlin.collections.SetsKt;

public final class ProfileAuthenticatorsLoader {

  private final CustomAuthenticatorManager repository;

  public final Set<MirovelAuthenticator> getAuthenticators(UserProfile profile) {
    // A null profile returns an empty set without querying the repository.
    if (profile == null) {
      return SetsKt.emptySet();
    } else {
      HashSet<UserAuthenticator> target = new HashSet<>();
      // The collected items go into the newly created target set. blockingGet waits for the fetch
      // to end, and any error is replaced by a new empty HashSet, so callers get an empty set and
      // not an exception.
      Object authenticators = this.repository.fetchPendingAuthenticators(profile).collectInto(target, SetAddConsumer.INSTANCE).onErrorReturnItem(new HashSet()).blockingGet();
      return (Set) authenticators;
    }
  }

  @Inject
  public ProfileAuthenticatorsLoader(CustomAuthenticatorManager repository) {
    this.repository = repository;
  }
}
