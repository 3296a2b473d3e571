/*
 * Combines three Boolean results into one that is true when at least one of them is true. The
 * shared INSTANCE holds no state and can be reused wherever a three-way zip needs this rule.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function3;

final class AnyTrueCombiner implements Function3<Boolean, Boolean, Boolean, Boolean> {
    public static final AnyTrueCombiner INSTANCE = new AnyTrueCombiner();
    public AnyTrueCombiner() {
    }
    @Override
    public Boolean apply(Boolean f1, Boolean f2, Boolean f3) {
        // Evaluation stops at the first true value. A null argument throws NullPointerException
        // when it is unboxed.
        return f1 || f2 || f3;
    }
}
