/*
 * Binds a store and a profile ID so that Single.fromCallable can run queryHasPgpKeys lazily; its
 * exceptions, including the one for a null or empty ID, become error signals.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

final class EnrolledPgpKeysCallable implements Callable {
    private final UserKeysContentStore keys;
    private final String profileId;

    public EnrolledPgpKeysCallable(final UserKeysContentStore keys, final String profileId) {
        this.keys = keys;
        this.profileId = profileId;
    }

    @Override
    public final Object call() throws Exception {
        return this.keys.queryHasPgpKeys(this.profileId);
    }
}
