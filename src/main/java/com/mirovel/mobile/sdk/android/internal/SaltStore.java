/*
 * Singleton access to the "salt" entry of the preference storage injected under the name
 * "mirovelDbSalt". getSalt returns the stored value at once, or the default when nothing is
 * stored. setSalt writes only once its Completable is subscribed.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Completable;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public final class SaltStore {

  private PreferenceStorage storage;

  @Inject
  public SaltStore(@Named("mirovelDbSalt") PreferenceStorage storage) {
    this.storage = storage;
  }

  public String getSalt() {
    return storage.getStringOrDefault("salt", "");
  }

  public Completable setSalt(String salt) {
    return storage.putString("salt", salt);
  }
}
