/*
 * Maps an AuthToken to its toString() text; INSTANCE is a shared stateless instance, though the
 * public constructor still allows others.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

final class ToStringFunction implements Function<AuthToken, String> {

    public static final ToStringFunction INSTANCE = new ToStringFunction();

    @Override
    public final String apply(final AuthToken authToken) {
        return authToken.toString();
    }

    public ToStringFunction() {
    }
}
