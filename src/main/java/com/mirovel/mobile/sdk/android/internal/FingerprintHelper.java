/*
 * Protects a refresh token with an Android Keystore RSA key that needs user authentication, then
 * drives fingerprint authentication with a shared cipher. encrypt creates the key pair for the
 * profile's alias, assigns and loads the keyStore field, and fills the cipher field; getPublicKey
 * depends on keyStore already being set. authenticate runs CipherInitAction for the profile and
 * only after it completes subscribes to a SecretKeyObservable built with the key.
 * startFingerprintAuthentication reads the cipher field and hands it to the fingerprint API.
 * keyStore and cipher are mutable state shared by these calls, so each call to encrypt overwrites
 * what the last one left.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class FingerprintHelper {
    /**
     * Base key alias. A non-default profile gets its profile id appended, so profile id 42 gives
     * fingerprintRefreshToken42, while the default profile uses the bare alias.
     */
    static final String FINGERPRINT_REFRESH_TOKEN = "fingerprintRefreshToken";

    final FingerprintManager fingerprintManager;
    final OAEPParameterSpec oaepSpec;
    /**
     * Assigned by encrypt. getPublicKey calls load on it, so it must be assigned before that call.
     */
    KeyStore keyStore;
    /**
     * Replaced by encrypt with a new OAEP cipher. startFingerprintAuthentication wraps whatever
     * cipher is held here in the CryptoObject.
     */
    Cipher cipher;

    @Inject
    public FingerprintHelper(final FingerprintManager fingerprintManager) {
        this.fingerprintManager = fingerprintManager;
        // OAEP with SHA-256 as the main digest, MGF1 using SHA-1, and the default empty label.
        // Passing this spec to cipher.init sets these parameters explicitly instead of leaving
        // them to the transformation name.
        this.oaepSpec = new OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA1,
                PSource.PSpecified.DEFAULT);
    }

    public void encrypt(UserProfile userProfile, AuthToken refreshToken, CryptoCallback callback) {
        try {
            String keyAlias = FINGERPRINT_REFRESH_TOKEN;
            // Use keyAlias suffixed with UserProfile id if the profile isn't default
            if (!userProfile.isDefault()) {
                keyAlias = keyAlias.concat(userProfile.getProfileId());
            }
            try {
                // A fresh cipher replaces the field on every call, so any earlier cipher is
                // dropped.
                cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding");
            } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
                throw new GeneralSecurityException("Failed to get an instance of Cipher", e);
            }
            try {
                keyStore = KeyStore.getInstance("AndroidKeyStore");
                // load(null) must run before any AndroidKeyStore lookup; it opens the store
                // without a stream or password.
                keyStore.load(null);
            } catch (CertificateException | NoSuchAlgorithmException | KeyStoreException | IOException e) {
                throw new GeneralSecurityException("Failed to get an instance of AndroidKeyStore", e);
            }
            // The private key can only be used after the user has authenticated
            try {
                // The key may only decrypt. SHA-256 and SHA-512 are both allowed, so the SHA-256
                // OAEP used here matches one of them.
                KeyGenParameterSpec.Builder builder =
                        new KeyGenParameterSpec.Builder(keyAlias, KeyProperties.PURPOSE_DECRYPT)
                                .setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA512)
                                .setBlockModes(KeyProperties.BLOCK_MODE_ECB)
                                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_OAEP)
                                .setUserAuthenticationRequired(true);
                KeyPairGenerator generator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore");
                generator.initialize(builder.build());
                // Each call generates a new key pair under the alias; only its public half is read
                // back below.
                generator.generateKeyPair();
            } catch (NoSuchAlgorithmException | NoSuchProviderException | InvalidAlgorithmParameterException e) {
                throw new GeneralSecurityException("Unable to generate KeyPair", e);
            }
            try {
                // Encryption here uses only the public key.
                cipher.init(Cipher.ENCRYPT_MODE, getPublicKey(userProfile), oaepSpec);
            } catch (NoSuchAlgorithmException | CertificateException | InvalidKeyException e) {
                throw new GeneralSecurityException("Failed to init fingerprint encryption", e);
            }
            // BadPaddingException and IllegalBlockSizeException from doFinal are also
            // GeneralSecurityExceptions, so these failures reach callback.onError too; on success
            // the callback gets the ciphertext bytes.
            callback.onSuccess(cipher.doFinal(refreshToken.getBytes()));
        } catch (GeneralSecurityException e) {
            callback.onError(e);
        }
    }

    public Observable<FingerprintAuthResult> authenticate(UserProfile userProfile, SecretKey refreshToken) {
        // andThen subscribes to the Observable only after the action completes. If
        // CipherInitAction throws, the Observable errors with that throwable and fingerprint
        // authentication never starts.
        return Completable.fromAction(new CipherInitAction(this, userProfile))
                .andThen(Observable.create(new SecretKeyObservable(this, refreshToken)));
    }

    private PublicKey getPublicKey(UserProfile userProfile) throws GeneralSecurityException {
        try {
            keyStore.load(null);
            String keyAlias = FINGERPRINT_REFRESH_TOKEN;
            // Use keyAlias suffixed with UserProfile id if the profile isn't default
            if (!userProfile.isDefault()) {
                keyAlias = keyAlias.concat(userProfile.getProfileId());
            }
            // getCertificate returns null when the alias has no entry. The next line then throws
            // NullPointerException, which the catch below does not wrap.
            Certificate certificate = keyStore.getCertificate(keyAlias);
            PublicKey publicKey = certificate.getPublicKey();
            KeyFactory kf = KeyFactory.getInstance(publicKey.getAlgorithm());
            // Rebuilding the key from its X.509 encoding yields a public key made by KeyFactory
            // for the same algorithm, separate from the keystore's own key object.
            return kf.generatePublic(new X509EncodedKeySpec(publicKey.getEncoded()));
        } catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException | InvalidKeySpecException e) {
            throw new GeneralSecurityException("Failed to get generated PublicKey for AndroidKeyStore", e);
        }
    }

    static void startFingerprintAuthentication(FingerprintHelper helper, SecretKey refreshToken,
                                               ObservableEmitter<FingerprintAuthResult> emitter) {
        // With no fingerprint manager the stream fails at once, and no cancellation signal is set
        // up.
        if (helper.fingerprintManager == null) {
            emitter.onError(new Exception("Fingerprint manager unavailable"));
            return;
        }
        CancellationSignal signal = new CancellationSignal();
        // Disposing the subscription runs the SignalCancellable wrapped around this signal.
        emitter.setCancellable(new SignalCancellable(signal));
        // The callback gets the secret key's encoded bytes, the shared cipher and the emitter, so
        // results reach subscribers through it.
        FingerprintAuthCallback callback = new FingerprintAuthCallback(refreshToken.getEncoded(), helper.cipher, emitter);
        // Flags are 0 and no Handler is given. The same cipher instance sits in both the
        // CryptoObject and the callback.
        helper.fingerprintManager.authenticate(new FingerprintManager.CryptoObject(helper.cipher), signal, 0, callback, null);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, this cast is not checked at run time, so a checked exception leaves
        // the method without a throws clause. The RuntimeException return type is never actually
        // produced.
        throw (T) thrown;
    }
}
