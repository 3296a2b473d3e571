/*
 * Passes only items that ProfileStreamProvider.isTrue accepts; getProfiles uses it to continue
 * only when no client is stored.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Predicate;

final class EmptyCheckPredicate implements Predicate {

    public static final EmptyCheckPredicate INSTANCE = new EmptyCheckPredicate();

    public EmptyCheckPredicate() {
    }

    @Override
    public final boolean test(final Object value) {
        return ProfileStreamProvider.isTrue((Boolean) value);
    }
}
