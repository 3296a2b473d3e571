/*
 * Adapts a java.security.MessageDigest, chosen by algorithm name, to ByteStore. The write methods
 * feed bytes in, and read returns the hash.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class MessageDigestHasher implements ByteStore {

    private MessageDigest digest;

    public MessageDigestHasher(String str) throws NoSuchAlgorithmException {
        this.digest = MessageDigest.getInstance(str);
    }

    @Override
    public final void write(byte[] input) {
        this.digest.update(input);
    }

    @Override
    public final void writeAt(byte[] input, int i) {
        // Hashes only the first i bytes. A count beyond the array length makes update throw
        // IllegalArgumentException.
        this.digest.update(input, 0, i);
    }

    @Override
    public final byte[] read() {
        // digest() also resets the digest, so the next write starts a new hash.
        return this.digest.digest();
    }
}
