/*
 * Stateless RxJava filter that casts each value to Boolean and keeps only values that
 * MobileAuthWithOtpManager.isClientRegistered accepts.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Predicate;

final class BooleanPredicate implements Predicate {
    /**
     * One shared instance is enough because the filter holds no state.
     */
    public static final BooleanPredicate INSTANCE = new BooleanPredicate();

    public BooleanPredicate() {
    }

    @Override
    public final boolean test(Object obj) {
        return MobileAuthWithOtpManager.isClientRegistered((Boolean) obj);
    }
}
