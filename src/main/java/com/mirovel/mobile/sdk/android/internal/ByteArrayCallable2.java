/*
 * Defers hashing until call() runs, then returns DigestCalculator.digestBytes for the stored
 * bytes.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

final class ByteArrayCallable2 implements Callable {
    private final DigestCalculator owner;
    private final byte[] bytes;

    public ByteArrayCallable2(DigestCalculator digestCalculator, byte[] bArr) {
        this.owner = digestCalculator;
        // Only the array reference is stored, so any change to the array before call() is included
        // in the hash.
        this.bytes = bArr;
    }

    @Override
    public final Object call() {
        return DigestCalculator.digestBytes(this.bytes);
    }
}
