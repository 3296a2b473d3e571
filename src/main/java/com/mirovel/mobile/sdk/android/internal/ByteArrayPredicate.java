/*
 * A filter predicate for RxJava streams of byte arrays. It holds no state and leaves the emptiness
 * rule to ClientSetupManager.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Predicate;

/**
 * Returns true for arrays that ClientSetupManager.isNotEmpty finds non-empty.
 */
final class ByteArrayPredicate implements Predicate<byte[]> {

    public static final ByteArrayPredicate INSTANCE = new ByteArrayPredicate();

    public ByteArrayPredicate() {
    }

    @Override
    public boolean test(final byte[] val) {
        return ClientSetupManager.isNotEmpty(val);
    }
}
