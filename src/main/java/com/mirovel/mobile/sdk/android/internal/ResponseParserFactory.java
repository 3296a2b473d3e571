/*
 * Dependency-free Dagger factory: create returns the single holder instance, and each get call
 * builds a new EmptyFactory.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class ResponseParserFactory implements Factory<EmptyFactory> {

    public static ResponseParserFactory create() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public final EmptyFactory get() {
        return new EmptyFactory();
    }

    /**
     * The holder class defers creating INSTANCE until create first touches it.
     */
    static final class InstanceHolder {

        private static final ResponseParserFactory INSTANCE = new ResponseParserFactory();
    }
}
