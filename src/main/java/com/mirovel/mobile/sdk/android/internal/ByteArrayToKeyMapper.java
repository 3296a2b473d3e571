/*
 * Stateless Rx function that wraps each upstream byte array in a new AuthToken; INSTANCE can be
 * shared because it holds no state.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

final class ByteArrayToKeyMapper implements Function {

    public static final ByteArrayToKeyMapper INSTANCE = new ByteArrayToKeyMapper();

    public ByteArrayToKeyMapper() {
    }

    @Override
    public final Object apply(Object value) {
        return new AuthToken((byte[]) value);
    }
}
