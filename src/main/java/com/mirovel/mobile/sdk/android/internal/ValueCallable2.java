/*
 * Callable that reads the profile from the session store each time call runs, so a fromCallable
 * wrapper defers the read until subscription.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

final class ValueCallable2 implements Callable {
    private final UserSessionStore source;

    public ValueCallable2(final UserSessionStore source) {
        this.source = source;
    }

    @Override
    public final Object call() {
        return this.source.getProfile();
    }
}
