/*
 * Looks up the authenticators available to a user profile and returns them as a set, blocking the
 * calling thread until the reactive lookup in CustomAuthenticatorManager finishes.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.MirovelAuthenticator;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

import kotlin.collections.SetsKt;

public final class AuthenticatorProvider {
  private final CustomAuthenticatorManager authenticatorStore;

  @Inject
  public AuthenticatorProvider(CustomAuthenticatorManager authenticatorStore) {
    this.authenticatorStore = authenticatorStore;
  }

  public final Set<MirovelAuthenticator> getAuthenticators(UserProfile profile) {
    // A null profile returns an empty set without touching the store. Otherwise each emitted
    // authenticator is collected into a HashSet, so duplicates collapse, and a lookup error
    // returns an empty set instead of throwing.
    return profile == null ? SetsKt.<MirovelAuthenticator>emptySet()
        : (Set<MirovelAuthenticator>) (Set) authenticatorStore.fetchAvailableAuthenticators(profile)
            .collectInto(new HashSet(), HashSetAdder.INSTANCE)
            .onErrorReturnItem(new HashSet<MirovelAuthenticator>()).blockingGet();
  }
}
