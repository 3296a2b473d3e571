/*
 * Re-saves each profile's stored preferred authenticator through a second accessor on
 * profileStorageRepository. syncAuthenticators passes the result of getProfiles to
 * UserProfileMapper. migrateAuthenticator reads the entry with emitStoredAuthenticator, writes it
 * with storeMigratedAuthenticator and then clears the entry it read. Reads and clears go through
 * getAuthenticator(profile), and writes go through getPreferredAuthenticator(profile).
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.MirovelAuthenticator;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeEmitter;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class AuthenticatorManager {

  private final UserProfileRepository2 profileStorage;
  final ProfileStorageRepository profileStorageRepository;

  @Inject
  public AuthenticatorManager(final UserProfileRepository2 profileStorage, final ProfileStorageRepository profileStorageRepository) {
    this.profileStorage = profileStorage;
    this.profileStorageRepository = profileStorageRepository;
  }

  public Completable syncAuthenticators() {
   return profileStorage.getProfiles()
        .flatMapCompletable(new UserProfileMapper(this));
  }

  // Re-saves a previously stored authenticator, then clears the stored entry
  static Completable migrateAuthenticator(final AuthenticatorManager manager, final UserProfile profile) {
    // The clear Completable is built when this method runs but is subscribed only after the
    // migration completes. Because of onErrorComplete, a failed clear still ends the migration
    // normally. An error while reading or storing skips the clear and fails the result.
    return Maybe.create(new StoredAuthenticatorOnSubscribe(manager, profile))
        .flatMapCompletable(new AuthenticatorMigrationFunction(manager, profile))
        .andThen(manager.profileStorageRepository.getAuthenticator(profile).clearPreferredAuthenticator().onErrorComplete());
  }

  static CompletableSource storeMigratedAuthenticator(final AuthenticatorManager manager, final UserProfile profile, final Authenticator authenticator) {
    // Only two exact type and id pairs are re-saved, each as a freshly created authenticator
    // rather than the stored object. Example: type PIN with id "PIN" stores
    // createPinAuthenticator(), while type PIN with id "pin" matches neither check and completes
    // without writing.
    if (authenticator.getType() == MirovelAuthenticator.PIN && "PIN".equals(authenticator.getId())) {
      return manager.profileStorageRepository.getPreferredAuthenticator(profile).setPreferredAuthenticator(Authenticator.createPinAuthenticator());
    }
    if (MirovelAuthenticator.FINGERPRINT == authenticator.getType() && "Fingerprint".equals(authenticator.getId())) {
      return manager.profileStorageRepository.getPreferredAuthenticator(profile).setPreferredAuthenticator(Authenticator.createFingerprintAuthenticator());
    }
    return Completable.complete();
  }

  static void emitStoredAuthenticator(final AuthenticatorManager manager, final UserProfile profile, final MaybeEmitter emitter) {
    try {
      final Authenticator authenticator = manager.profileStorageRepository.getAuthenticator(profile).getPreferredAuthenticator();
      // With no stored entry the Maybe is empty, so flatMapCompletable skips the migration
      // function and only the clear step runs. A thrown exception becomes an error signal instead
      // of escaping the emitter.
      if (authenticator == null) {
        emitter.onComplete();
        return;
      }
      emitter.onSuccess(authenticator);
    } catch (Exception e) {
      emitter.onError(e);
    }
  }
}
