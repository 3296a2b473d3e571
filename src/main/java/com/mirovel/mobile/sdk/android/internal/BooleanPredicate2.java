/*
 * Stateless predicate, shared through INSTANCE, that casts each item to Boolean and lets it pass
 * when AuthenticatorDeregistrator2.isTrue returns true.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Predicate;

final class BooleanPredicate2 implements Predicate {
    public static final BooleanPredicate2 INSTANCE = new BooleanPredicate2();

    public BooleanPredicate2() {
    }

    @Override
    public boolean test(Object obj) {
        return AuthenticatorDeregistrator2.isTrue((Boolean) obj);
    }
}
