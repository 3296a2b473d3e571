/*
 * Dagger factory that returns a new EmptyDependency on every get(). The factory itself is one
 * shared instance, created when the holder class is first initialized on the first getInstance
 * call.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class SingletonFactory3 implements Factory<EmptyDependency> {
    public EmptyDependency get() {
        return new EmptyDependency();
    }

    public static SingletonFactory3 getInstance() {
        return InstanceHolder.instance;
    }

    static final class InstanceHolder {
        private static final SingletonFactory3 instance = new SingletonFactory3();
    }
}
