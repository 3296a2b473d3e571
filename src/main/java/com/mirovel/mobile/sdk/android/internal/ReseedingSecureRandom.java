/*
 * Counts every use of the wrapped SecureRandom and reseeds it from its own generateSeed output
 * when the count reaches the interval. Each accessor increments the shared counter and checks it
 * before producing output. That counter is unsynchronized state shared by all callers of this
 * singleton.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.security.SecureRandom;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Wraps a SecureRandom and reseeds it with fresh seed bytes after a fixed number of uses.
 */
@Singleton
public final class ReseedingSecureRandom {

    private final SecureRandom random;
    /**
     * Fixed at 1000 by the injected constructor.
     */
    private final int reseedInterval;
    /**
     * Runs from 0 up to reseedInterval, then resets. With an interval of 1000, calls 1 to 999 use
     * the current seed, and call 1000 reseeds before it returns anything.
     */
    private int reseedCounter;

    @Inject
    public ReseedingSecureRandom(@Named("SHA1PRNG") SecureRandom secureRandom) {
        this(secureRandom, 1000);
    }

    private ReseedingSecureRandom(SecureRandom secureRandom, int reseedInterval) {
        this.random = secureRandom;
        this.reseedInterval = reseedInterval;
        // The constructor seeds with 32 fresh bytes, resets the counter, and then draws and
        // discards 32 bytes before any caller gets output.
        byte[] generateSeed = secureRandom.generateSeed(32);
        secureRandom.setSeed(generateSeed);
        this.reseedCounter = 0;
        secureRandom.nextBytes(new byte[32]);
    }

    /**
     * Handing out the instance counts as a single use, however many values the caller then draws
     * from it.
     */
    public final SecureRandom getRandom() {
        this.reseedCounter++;
        if (this.reseedCounter >= this.reseedInterval) {
            byte[] generateSeed = this.random.generateSeed(32);
            this.random.setSeed(generateSeed);
            this.reseedCounter = 0;
        }
        return this.random;
    }

    public final int nextInt() {
        this.reseedCounter++;
        if (this.reseedCounter >= this.reseedInterval) {
            byte[] generateSeed = this.random.generateSeed(32);
            this.random.setSeed(generateSeed);
            this.reseedCounter = 0;
        }
        return this.random.nextInt();
    }

    /**
     * bound must be positive, or SecureRandom.nextInt throws IllegalArgumentException, after the
     * counter has already moved.
     */
    public final int nextBoundedInt(int bound) {
        this.reseedCounter++;
        if (this.reseedCounter >= this.reseedInterval) {
            byte[] generateSeed = this.random.generateSeed(32);
            this.random.setSeed(generateSeed);
            this.reseedCounter = 0;
        }
        return this.random.nextInt(bound);
    }

    /**
     * A length of 0 still counts as a use and returns an empty array; a negative length throws
     * NegativeArraySizeException.
     */
    public final byte[] nextBytes(int length) {
        this.reseedCounter++;
        if (this.reseedCounter >= this.reseedInterval) {
            byte[] generateSeed = this.random.generateSeed(32);
            this.random.setSeed(generateSeed);
            this.reseedCounter = 0;
        }
        byte[] bytes = new byte[length];
        this.random.nextBytes(bytes);
        return bytes;
    }
}
