/*
 * Encrypts and decrypts authentication tokens using a string derived from a user password and the
 * stored salt. Both public methods fetch the salt from SecuritySettingsStorage and switch to the
 * computation scheduler. They then run map steps whose function objects call back into the static
 * helpers here, passing this PinVerifier so those helpers can reach aesCipher. Both derivation
 * helpers call the same AesCipher method, so a given password and salt yield the same string on
 * both paths.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.security.GeneralSecurityException;

import javax.crypto.SecretKey;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class PinVerifier {

    private final SecuritySettingsStorage securitySettingsStorage;
    final AesCipher aesCipher;

    @Inject
    public PinVerifier(final AesCipher aesCipher,
                final SecuritySettingsStorage securitySettingsStorage) {
        this.aesCipher = aesCipher;
        this.securitySettingsStorage = securitySettingsStorage;
    }

    public Single<byte[]> encryptWithPassword(final AuthToken authToken,
                                             final char[] password) {
        // Key derivation and AES work run on the computation scheduler, not on the thread that
        // delivered the salt.
        return securitySettingsStorage.getSalt().observeOn(Schedulers.computation())
                // Derive a string from the password and the salt
                .map(new PasswordCheckFunction(this, password))
                // Encrypt the authToken, using the new string as the key
                .map(new StringMappingFunction(this, authToken));
    }

    /**
     * The derived string is the encryption key and the token bytes are the data. A
     * GeneralSecurityException thrown here reaches the subscriber as an error through map.
     */
    static byte[] encryptToken(PinVerifier pinVerifier, AuthToken authToken, String s)
            throws GeneralSecurityException {
        return pinVerifier.aesCipher.encrypt(s, authToken.getBytes());
    }

    /**
     * Produces the AuthToken recovered from cipherKey's encoded bytes, using the string derived
     * from the password as the key.
     */
    public Single<AuthToken> encryptWithKey(final SecretKey cipherKey, final char[] password) {
        return securitySettingsStorage.getSalt().observeOn(Schedulers.computation())
                // Derive a string from the password and the salt
                .map(new PinCheckFunction3(this, password))
                // Decrypt the key's encoded bytes using the password-derived string
                .map(new EncryptionFunction(this, cipherKey))
                // Wrap the resulting bytes in an AuthToken
                .map(ByteArrayToKeyMapper.INSTANCE);
    }

    static byte[] decryptToken(PinVerifier pinVerifier, SecretKey key, String encodedText)
            throws GeneralSecurityException {
        // encodedText holds the password-derived string from the previous map step; the key's
        // encoded bytes are what gets decrypted.
        return pinVerifier.aesCipher.decrypt(encodedText, key.getEncoded());
    }

    /**
     * Derivation is identical to derivePasswordForKey, which keeps the encrypt and decrypt paths
     * consistent.
     */
    static String derivePasswordForToken(PinVerifier pinVerifier, char[] password, char[] salt) {
        return pinVerifier.aesCipher.derivePassword(password, salt);
    }

    static String derivePasswordForKey(PinVerifier pinVerifier, char[] password, char[] salt) {
        return pinVerifier.aesCipher.derivePassword(password, salt);
    }
}
