/*
 * Rx function that casts each value to Boolean and hands it, with the AccessManager, to
 * AccessManager.resolveSecurityCheck, returning that result.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

final class BooleanMapper implements Function {

    private final AccessManager owner;

    public BooleanMapper(AccessManager owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(Object value) {
        return AccessManager.resolveSecurityCheck(this.owner, (Boolean) value);
    }
}
