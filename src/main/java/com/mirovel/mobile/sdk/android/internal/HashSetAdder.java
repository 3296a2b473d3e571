/*
 * Adds each UserAuthenticator to a HashSet as an RxJava BiConsumer, which suits a collect step;
 * the shared INSTANCE keeps no state.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.BiConsumer;

import java.util.HashSet;

final class HashSetAdder<T, U> implements BiConsumer<HashSet<UserAuthenticator>, UserAuthenticator> {

    public static final HashSetAdder INSTANCE = new HashSetAdder();

    public HashSetAdder() {
    }

    @Override // io.reactivex.rxjava3.functions.BiConsumer
    public final void accept(HashSet<UserAuthenticator> hashSet, UserAuthenticator userAuthenticator) {
        hashSet.add(userAuthenticator);
    }
}
