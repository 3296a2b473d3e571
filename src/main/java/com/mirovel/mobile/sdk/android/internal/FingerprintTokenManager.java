/*
 * Links fingerprint authentication to a token stored for each profile. Enabling runs an
 * emitter-based Single whose subscribe step runs on the Android main thread; its emitted bytes go
 * to ByteArrayMapper2 to form the returned Completable. The helpers encryptToken and
 * saveEncryptedToken encrypt with fingerprintHelper and write bytes to refreshTokenStorage.
 * Authentication goes the other way, from the stored secret key to fingerprintHelper.authenticate,
 * and both directions use the same refreshTokenStorage.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;

import javax.crypto.SecretKey;
import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Manages fingerprint specific tokens
 */
@Singleton
public final class FingerprintTokenManager implements ProfileValidator {

    /**
     * The named qualifier selects which UserKeyStore binding Dagger injects here.
     */
    final UserKeyStore refreshTokenStorage;
    final FingerprintHelper fingerprintHelper;

    @Inject
    public FingerprintTokenManager(
            @Named("fingerprintRefreshToken") final UserKeyStore refreshTokenStorage,
            final FingerprintHelper fingerprintHelper) {
        this.refreshTokenStorage = refreshTokenStorage;
        this.fingerprintHelper = fingerprintHelper;
    }

    @Override
    @Deprecated
    public final Single<Boolean> hasValidRefreshToken(final UserProfile userProfile) {
        // Reports only whether a key exists for the profile; nothing here inspects its content.
        return refreshTokenStorage.hasKey(userProfile);
    }

    public final Completable removeRefreshToken(final UserProfile userProfile) {
        return refreshTokenStorage.deleteKey(userProfile);
    }

    /**
     * Loads the stored secret key for the profile, then lets fingerprintHelper authenticate with it. The
     * emitted results come from fingerprintHelper.
     */
    public final Observable<FingerprintAuthResult> getFingerprintKey(final UserProfile userProfile) {
        return refreshTokenStorage.loadSecretKey(userProfile)
                .flatMapObservable(new SecretKeyMapper(this, userProfile));
    }

    public final Completable enableFingerprint(final UserProfile userProfile, final AuthToken authToken) {
        // subscribeOn moves the create step, and so whatever UserProfileSingleSubscriber calls,
        // onto the main thread. The Completable then continues on whichever thread the emitter
        // signals from.
        return Single.create(new UserProfileSingleSubscriber(this, userProfile, authToken))
                .subscribeOn(AndroidSchedulers.mainThread())
                .flatMapCompletable(new ByteArrayMapper2(this, userProfile));
    }

    static ObservableSource authenticateWithKey(FingerprintTokenManager manager, UserProfile userProfile, SecretKey key) {
        // Passes through whatever fingerprintHelper.authenticate emits for this key, with no
        // mapping.
        return manager.fingerprintHelper.authenticate(userProfile, key);
    }

    static CompletableSource saveEncryptedToken(FingerprintTokenManager manager, UserProfile userProfile, byte[] bytes) {
        return manager.refreshTokenStorage.saveKey(userProfile, bytes);
    }

    /**
     * The callback connects fingerprintHelper's asynchronous result to the Single's emitter.
     */
    static void encryptToken(FingerprintTokenManager manager, UserProfile userProfile, AuthToken authToken, SingleEmitter emitter) {
        manager.fingerprintHelper.encrypt(userProfile, authToken, new KeyGenerationCallback(emitter));
    }
}
