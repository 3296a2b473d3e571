/*
 * Encrypts strings with AES-CBC under a key derived from the PinProvider app key and a salt, and
 * decrypts them back into strings or parsed primitives. encrypt packs the ciphertext, IV and salt
 * into an EncryptedKeyData2. decrypt reads those back, together with an iteration count, to
 * rebuild the same key and IV.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.exception.MirovelInitializationException;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Helper class to encrypt and decrypt internal data.
 */
@Singleton
public final class InternalDataCipher {

    private final PinProvider pinProvider;
    /**
     * Source of both the salt and the IV bytes.
     */
    private final ReseedingSecureRandom secureRandom;
    private final PasswordKeyDeriver keyFactory;

    @Inject
    public InternalDataCipher(final PinProvider pinProvider, final ReseedingSecureRandom secureRandom, final PasswordKeyDeriver keyFactory) {
        this.pinProvider = pinProvider;
        this.secureRandom = secureRandom;
        this.keyFactory = keyFactory;
    }

    public EncryptedKeyData2 encrypt(final String text) throws GeneralSecurityException {
        final byte[] bytesToEncrypt = toBytes(text);
        // Each call gets its own 16-byte salt, so encrypting the same text twice derives different
        // keys and gives different ciphertexts.
        final byte[] salt = generateSalt();
        final SecretKeySpec deriveKey = keyFactory.deriveKey(getPassword(), salt, 10, "AES");
        final Cipher encryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        final int blockSize = encryptCipher.getBlockSize();
        // The IV is one cipher block long, 16 bytes for AES, and is freshly random on every call
        // as CBC needs.
        final byte[] randomBytes = secureRandom.nextBytes(blockSize);
        final IvParameterSpec iv = new IvParameterSpec(randomBytes);
        encryptCipher.init(Cipher.ENCRYPT_MODE, deriveKey, iv);

        final byte[] encryptedBytes = encryptCipher.doFinal(bytesToEncrypt);
        // The salt and IV must be stored with the ciphertext, because decrypt cannot rebuild the
        // key or the IV without them.
        return new EncryptedKeyData2(encryptedBytes, iv.getIV(), salt);
    }

    /**
     * A decryption failure becomes MirovelInitializationException; callers do not see the
     * GeneralSecurityException directly.
     */
    public String decryptString(final EncryptedKeyData2 keyData) {
        try {
            return decrypt(keyData);
        } catch (final GeneralSecurityException e) {
            throw new MirovelInitializationException(
                "Unable to decrypt internal data. Please remove the app's data from the device. Check documentation's 'QA' section for more information", e);
        }
    }

    /**
     * Only GeneralSecurityException is translated. Plaintext that is not an int, for example
     * "abc", throws NumberFormatException straight to the caller.
     */
    public int decryptInt(final EncryptedKeyData2 keyData) {
        try {
            return Integer.parseInt(decrypt(keyData));
        } catch (final GeneralSecurityException e) {
            throw new MirovelInitializationException(
                "Unable to decrypt internal data. Please remove the app's data from the device. Check documentation's 'QA' section for more information", e);
        }
    }

    /**
     * As with decryptInt, unparsable plaintext throws NumberFormatException untranslated.
     */
    public long decryptLong(final EncryptedKeyData2 keyData) {
        try {
            return Long.parseLong(decrypt(keyData));
        } catch (final GeneralSecurityException e) {
            throw new MirovelInitializationException(
                "Unable to decrypt internal data. Please remove the app's data from the device. Check documentation's 'QA' section for more information", e);
        }
    }

    /**
     * Float.parseFloat accepts forms such as "1e3" and "NaN"; other text throws
     * NumberFormatException untranslated.
     */
    public float decryptFloat(final EncryptedKeyData2 keyData) {
        try {
            return Float.parseFloat(decrypt(keyData));
        } catch (final GeneralSecurityException e) {
            throw new MirovelInitializationException(
                "Unable to decrypt internal data. Please remove the app's data from the device. Check documentation's 'QA' section for more information", e);
        }
    }

    /**
     * parseBoolean never throws: plaintext other than "true" in any letter case, such as "yes",
     * yields false.
     */
    public boolean decryptBoolean(final EncryptedKeyData2 keyData) {
        try {
            return Boolean.parseBoolean(decrypt(keyData));
        } catch (final GeneralSecurityException e) {
            throw new MirovelInitializationException(
                "Unable to decrypt internal data. Please remove the app's data from the device. Check documentation's 'QA' section for more information", e);
        }
    }

    private String decrypt(final EncryptedKeyData2 keyData) throws GeneralSecurityException {
        // The key only matches the one used in encrypt if getPassword returns the same app key and
        // keyData gives back the same salt and iteration count.
        final SecretKeySpec deriveKey = keyFactory.deriveKey(getPassword(), keyData.getDecodedSalt(), keyData.getIterations(), "AES");
        final Cipher decryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        final IvParameterSpec iv = new IvParameterSpec(keyData.getDecodedIv());
        decryptCipher.init(Cipher.DECRYPT_MODE, deriveKey, iv);
        final byte[] decryptedBytes = decryptCipher.doFinal(keyData.getDecodedValue());
        // UTF-8 is used on both sides, matching toBytes, so non-ASCII text round-trips intact.
        return new String(decryptedBytes, Encodings.UTF8);
    }

    private byte[] generateSalt() {
        return secureRandom.nextBytes(16);
    }

    private static byte[] toBytes(final String text) {
        return text.getBytes(Encodings.UTF8);
    }

    /**
     * pinProvider.getAppKey() must not return null, or toCharArray throws.
     */
    private char[] getPassword() {
        final String pin = pinProvider.getAppKey();
        return pin.toCharArray();
    }
}
