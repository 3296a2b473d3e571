package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

/**
 * Adapts SignedPairProvider.encode to Rx; the input must be a byte array.
 */
final class ByteArrayFunction implements Function
{
    private final SignedPairProvider owner;

    public ByteArrayFunction(SignedPairProvider owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(Object obj) {
        return owner.encode((byte[]) obj);
    }
}
