/*
 * Collector callback that adds each value, cast to UserAuthenticator, into the given HashSet.
 * Values equal by equals are kept only once.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.BiConsumer;

import java.util.HashSet;

final class HashSetAccumulator implements BiConsumer {

    public static final HashSetAccumulator INSTANCE = new HashSetAccumulator();

    @Override
    public final void accept(Object object, Object obj) {
        ((HashSet) object).add((UserAuthenticator) obj);
    }

    public HashSetAccumulator() {
    }
}
