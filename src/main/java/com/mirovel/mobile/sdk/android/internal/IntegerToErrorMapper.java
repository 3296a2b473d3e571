/*
 * Applies AuthorizationAttemptCounter.incrementCount to each Integer it receives. It holds no
 * state, so the single INSTANCE can be shared.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

final class IntegerToErrorMapper implements Function {

    public static final IntegerToErrorMapper INSTANCE = new IntegerToErrorMapper();

    public IntegerToErrorMapper() {
    }

    @Override
    public final Object apply(Object p1) {
        return AuthorizationAttemptCounter.incrementCount((Integer) p1);
    }
}
