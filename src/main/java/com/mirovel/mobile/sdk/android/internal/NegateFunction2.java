/*
 * Flips a Boolean as an RxJava mapping function through a shared stateless INSTANCE; a null input
 * fails when it is unboxed.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

final class NegateFunction2<T, R> implements Function<Boolean, Boolean> {

    public static final NegateFunction2 INSTANCE = new NegateFunction2();

    public NegateFunction2() {
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final Boolean apply(Boolean isProfile) {
        return !isProfile;
    }
}
