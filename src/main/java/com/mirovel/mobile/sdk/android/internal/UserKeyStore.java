/*
 * Per-profile secret key storage scoped to one client id. Each operation first obtains the
 * secondary device key from the security settings, then loads, stores, deletes or checks the key
 * in the profile's secret store with it, so failing to obtain that key fails the operation before
 * storage is touched.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public final class UserKeyStore {

  final ProfileStorageRepository storage;
  private final SecuritySettingsStorage profileSource;
  final String clientId;

  public UserKeyStore(final String clientId,
                      final ProfileStorageRepository storage,
                      final SecuritySettingsStorage profileSource) {

    this.clientId = clientId;
    this.storage = storage;
    this.profileSource = profileSource;
  }

  public final Single<SecretKey> loadSecretKey(final UserProfile profile) {
    return profileSource.getSecondaryDeviceKey()
        .flatMap(pin -> storage.getSecretStore(profile).loadKey(clientId, pin));
  }

  public final Completable saveKey(final UserProfile profile, final byte[] bytes) {
    return profileSource.getSecondaryDeviceKey()
        .flatMapCompletable(pin -> storage.getSecretStore(profile).storeKey(clientId, new SecretKeySpec(bytes, "RAW"), pin));
  }

  public final Completable deleteKey(final UserProfile profile) {
    return profileSource.getSecondaryDeviceKey()
        .flatMapCompletable(pin -> storage.getSecretStore(profile).deleteKey(clientId, pin));
  }

  public final Single<Boolean> hasKey(final UserProfile profile) {
    return profileSource.getSecondaryDeviceKey()
        .flatMap(pin -> storage.getSecretStore(profile).hasKey(clientId, pin));
  }

}
