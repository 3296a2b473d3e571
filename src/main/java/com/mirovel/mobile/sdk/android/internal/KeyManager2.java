/*
 * Migrates secrets stored under a legacy device key. migrateLegacyDeviceKey reads that key lazily,
 * ends with an empty completion when it has no bytes, and passes it through two mapper objects
 * bound to this manager. The static helpers give those steps access to the secondary device key,
 * the profiles and their SecretKeyStore instances, and re-encryption with a fallback conversion of
 * the key. migrateProfiles expects a Pair holding the legacy key bytes first and the secret chars
 * second.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import kotlin.Pair;

@Singleton
public final class KeyManager2 {

    final ByteCharConverter byteCharConverter;

    final ProfileStorageRepository profileStorageRepository;

    final SecuritySettingsStorage secretStorage;

    final UserProfileRepository2 userProfileStore;

    @Inject
    public KeyManager2(final UserProfileRepository2 userProfileStore, final ProfileStorageRepository profileStorageRepository, final SecuritySettingsStorage secretStorage, final ByteCharConverter byteCharConverter) {
        this.userProfileStore = userProfileStore;
        this.profileStorageRepository = profileStorageRepository;
        this.secretStorage = secretStorage;
        this.byteCharConverter = byteCharConverter;
    }

    static final byte[] getLegacyDeviceKey(final KeyManager2 keyManager) {
        return keyManager.secretStorage.getLegacyDeviceKey();
    }

    /**
     * An empty key makes the filter produce an empty Maybe, and flatMapCompletable on an empty
     * Maybe simply completes, so nothing is migrated. An error while reading the key fails the
     * whole Completable.
     */
    public final Completable migrateLegacyDeviceKey() {
        return Single.fromCallable(new EncryptedDataCallable(this))
                .filter(NonEmptyBytesPredicate.INSTANCE)
                .flatMap(new ByteArrayMapper3(this))
                .flatMapCompletable(new PairMapFunction(this));
    }

    /**
     * Only the length is tested. A null array throws NullPointerException.
     */
    static final boolean isNotEmpty(final byte[] it) {
        return it.length != 0;
    }

    // Saves with the first derived key and falls back to the alternative one on error
    static CompletableSource migrateSecret(final KeyManager2 keyManager, final byte[] legacyKey, final char[] secret, final SecretKeyStore store) {
        // Both reencryptAll Completables are created when this method runs, but the second one is
        // subscribed only if the first emits an error. It uses the other byte-to-char conversion
        // of the same key. If the fallback fails too, its error is the one reported.
        return store.reencryptAll(keyManager.byteCharConverter.bytesToChars(legacyKey), secret)
                .onErrorResumeWith(store.reencryptAll(keyManager.byteCharConverter.bytesToCharsWithCharset(legacyKey), secret));
    }

    static Maybe loadSecretPair(final KeyManager2 keyManager, final byte[] legacyKey) {
        // The Single becomes a Maybe with toMaybe, so an error from the secondary key still errors
        // the Maybe instead of leaving it empty.
        return keyManager.secretStorage.getSecondaryDeviceKey().map(new BytesCharsPairFunction(legacyKey)).toMaybe();
    }

    static CompletableSource migrateProfiles(final KeyManager2 keyManager, final Pair pair) {
        // The casts throw ClassCastException unless component1 is a byte array and component2 a
        // char array.
        final byte[] legacyKey = (byte[]) pair.component1();
        final char[] secret = (char[]) pair.component2();
        // Each profile is first mapped to its own SecretKeyStore. The result completes only after
        // the Completables produced for every store have completed.
        return keyManager.userProfileStore.getProfiles().map(new ProfileToCryptoMapper(keyManager))
                .flatMapCompletable(new EncryptPayloadFunction(keyManager, legacyKey, secret));
    }

    static SecretKeyStore secretStoreFor(final KeyManager2 keyManager, final UserProfile profile) {
        return keyManager.profileStorageRepository.getSecretStore(profile);
    }
}
