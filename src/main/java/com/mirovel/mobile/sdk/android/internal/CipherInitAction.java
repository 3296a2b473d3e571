/*
 * Prepares the owner's cipher for decryption behind a fingerprint check. It creates an RSA OAEP
 * cipher, loads the Android key store, and initialises the cipher in decrypt mode with the private
 * key stored under an alias chosen from the user profile. The results are written into the owner's
 * cipher and keyStore fields, so this action must run before any code that reads them. Each stage
 * wraps its checked failures in a GeneralSecurityException with a message naming that stage.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.functions.Action;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

final class CipherInitAction implements Action {
    private final FingerprintHelper owner;
    private final UserProfile userProfile;
    public CipherInitAction(FingerprintHelper owner, UserProfile userProfile) {
        this.owner = owner;
        this.userProfile = userProfile;
    }
    @Override
    public void run() {
        try {
            try {
                owner.cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding");
            } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
                throw new GeneralSecurityException("Failed to get an instance of Cipher", e);
            }
            try {
                owner.keyStore = KeyStore.getInstance("AndroidKeyStore");
                // The AndroidKeyStore provider must be loaded before use, and it takes a null load
                // parameter.
                owner.keyStore.load(null);
            } catch (CertificateException | NoSuchAlgorithmException | KeyStoreException | IOException e) {
                throw new GeneralSecurityException("Failed to get an instance of AndroidKeyStore", e);
            }
            try {
                String keyAlias = FingerprintHelper.FINGERPRINT_REFRESH_TOKEN;
                // Use keyAlias suffixed with UserProfile id if the profile isn't default
                if (!userProfile.isDefault()) {
                    // The profile id is appended with no separator. A non-default profile with id
                    // "7" therefore uses FINGERPRINT_REFRESH_TOKEN followed directly by "7".
                    keyAlias = keyAlias.concat(userProfile.getProfileId());
                }
                // The key is read with a null password, and the OAEP parameters come from the
                // owner's oaepSpec field.
                owner.cipher.init(Cipher.DECRYPT_MODE, owner.keyStore.getKey(keyAlias, null), owner.oaepSpec);
            } catch (NoSuchAlgorithmException | InvalidKeyException | KeyStoreException | UnrecoverableKeyException e) {
                throw new GeneralSecurityException("Failed to init fingerprint decryption", e);
            }
        } catch (final Throwable e) {
            // run() declares no checked exceptions, so the wrapped exception is passed through
            // FingerprintHelper.sneakyThrow and the result is thrown.
            throw FingerprintHelper.sneakyThrow(e);
        }
    }
}
