/*
 * Shared stateless Rx predicate that keeps only byte arrays with at least one element, through
 * KeyManager2.isNotEmpty.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Predicate;

final class NonEmptyBytesPredicate implements Predicate {

    public static final NonEmptyBytesPredicate INSTANCE = new NonEmptyBytesPredicate();

    public NonEmptyBytesPredicate() {
    }

    @Override
    public final boolean test(final Object it) {
        return KeyManager2.isNotEmpty((byte[]) it);
    }
}
