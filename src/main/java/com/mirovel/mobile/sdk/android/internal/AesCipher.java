/*
 * Encrypts and decrypts byte arrays with AES in CBC mode without padding, keyed by a hex-encoded
 * pass phrase, and hashes two joined char arrays into an encoded string. encrypt and decrypt each
 * turn the phrase into a key through deriveKey, so a null or empty phrase throws
 * IllegalArgumentException before any cipher is created. Because no padding is added, input length
 * must be a multiple of the 16-byte AES block, or doFinal throws.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

public final class AesCipher {
    private final HexCodecCore hexCodec;
    private final DigestCalculator digestCalculator;
    private final ReseedingSecureRandom secureRandom;

    @Inject
    public AesCipher(ReseedingSecureRandom secureRandom, DigestCalculator digestCalculator, HexCodecCore hexCodec) {
        this.secureRandom = secureRandom;
        this.digestCalculator = digestCalculator;
        this.hexCodec = hexCodec;
    }

    /**
     * Hex-decodes the phrase into raw key bytes, so 32 hex characters give a 16-byte AES-128 key;
     * byte lengths other than 16, 24 or 32 fail when the cipher is initialised.
     */
    private SecretKey deriveKey(String passPhrase) {
        if (passPhrase != null && !passPhrase.isEmpty()) {
            return new SecretKeySpec(this.hexCodec.decode(passPhrase), "AES");
        }
        throw new IllegalArgumentException("Pass phrase supplied cannot be empty!");
    }

    // Joins both char arrays (each char narrowed to a byte) and encodes their hash; empty string on failure.
    public final String derivePassword(char[] first, char[] second) {
        // The second array is written after the first, so arrays of lengths 3 and 2 fill indices 0
        // to 2 and then 3 to 4.
        byte[] bytes = new byte[(first.length + second.length)];
        for (int i = 0; i < first.length; i++) {
            bytes[i] = (byte) first[i];
        }
        for (int i2 = 0; i2 < second.length; i2++) {
            bytes[first.length + i2] = (byte) second[i2];
        }
        // blockingGet holds the calling thread until the digest is ready.
        return (String) this.digestCalculator.digest(bytes).map(new ByteArrayMapper(this.hexCodec)).onErrorReturnItem("").blockingGet();
    }

    public final byte[] encrypt(String passPhrase, byte[] data) throws GeneralSecurityException {
        SecretKey deriveKey = deriveKey(passPhrase);
        Cipher instance = Cipher.getInstance("AES/CBC/NOPADDING");
        // The IV is sized to the cipher block, and decrypt builds the same IV, which it needs to
        // reverse this output.
        instance.init(Cipher.ENCRYPT_MODE, deriveKey, new IvParameterSpec(new byte[instance.getBlockSize()]), this.secureRandom.getRandom());
        return instance.doFinal(data);
    }

    public final byte[] decrypt(String passPhrase, byte[] data) throws GeneralSecurityException {
        SecretKey deriveKey = deriveKey(passPhrase);
        Cipher instance = Cipher.getInstance("AES/CBC/NOPADDING");
        instance.init(Cipher.DECRYPT_MODE, deriveKey, new IvParameterSpec(new byte[instance.getBlockSize()]), this.secureRandom.getRandom());
        return instance.doFinal(data);
    }
}
