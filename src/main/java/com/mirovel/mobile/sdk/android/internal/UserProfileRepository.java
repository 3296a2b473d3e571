/*
 * Reads and clears user profiles kept as JSON strings in the preference storage named
 * "mirovelProfiles".
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.core.Completable;

import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.inject.Inject;
import javax.inject.Named;

@Deprecated
public final class UserProfileRepository {
  private final PreferenceStorage profileStore;
  private final JsonSerializer deserializer;

  @Inject
  public UserProfileRepository(@Named("mirovelProfiles")
                               final PreferenceStorage profileStore,
                               final JsonSerializer deserializer) {
    this.profileStore = profileStore;
    this.deserializer = deserializer;
  }

  /**
   * Keys are ignored; each value's string form is parsed into a UserProfile. The TreeSet orders
   * results by UserProfile's natural ordering and drops entries that compare equal; an empty store
   * gives an empty set, and a null value throws NullPointerException.
   */
  public final Set<UserProfile> getProfiles() {
    final Set<UserProfile> profiles = new TreeSet<UserProfile>();
    final Map<String, ?> allProfiles = this.profileStore.getAll();
    for (final Map.Entry<String, ?> profileEntry : allProfiles.entrySet()) {
      profiles.add(this.deserializer.fromJson(profileEntry.getValue().toString(), UserProfile.class));
    }
    return profiles;
  }

  public final Completable clearProfiles() {
    return this.profileStore.clear2();
  }
}
