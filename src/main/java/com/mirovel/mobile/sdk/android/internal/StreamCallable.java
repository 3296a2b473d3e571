/*
 * Defers hashing an input stream until called, returning DigestCalculator.digestStream for the
 * owning calculator.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.io.InputStream;
import java.util.concurrent.Callable;

final class StreamCallable implements Callable {
    private final DigestCalculator owner;
    private final InputStream stream;

    public StreamCallable(DigestCalculator digestCalculator, InputStream inputStream) {
        this.owner = digestCalculator;
        // Only the stream reference is kept; its position when call() runs decides what gets
        // hashed.
        this.stream = inputStream;
    }

    @Override
    public final Object call() throws Exception {
        return DigestCalculator.digestStream(this.owner, this.stream);
    }
}
