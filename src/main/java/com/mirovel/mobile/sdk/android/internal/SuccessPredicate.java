/*
 * Stateless Rx predicate that lets a Boolean through only when MobileAuthEnroller.isTrue accepts
 * it; a shared INSTANCE is provided.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Predicate;

final class SuccessPredicate implements Predicate<Boolean> {
    public static final SuccessPredicate INSTANCE = new SuccessPredicate();

    public SuccessPredicate() {
    }

    @Override
    public final boolean test(final Boolean success) {
        return MobileAuthEnroller.isTrue(success);
    }
}
