/*
 * Maps each String item to a new char array holding its characters. INSTANCE can be shared because
 * the function keeps no state.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

final class StringToCharArrayFunction implements Function {

    public static final StringToCharArrayFunction INSTANCE = new StringToCharArrayFunction();

    public StringToCharArrayFunction() {
    }

    @Override
    public final Object apply(Object o) {
        return ((String) o).toCharArray();
    }
}
