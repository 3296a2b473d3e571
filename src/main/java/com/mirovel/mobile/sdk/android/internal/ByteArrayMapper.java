/*
 * An RxJava Function that maps each byte-array element through the owner's encode; any other
 * element type throws ClassCastException.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

final class ByteArrayMapper implements Function {
    private final HexCodecCore owner;

    public ByteArrayMapper(HexCodecCore owner){
        this.owner = owner;
    }

    @Override
    public final Object apply(Object obj){
        HexCodecCore codec = this.owner;
        return codec.encode((byte[])obj);
    }
}
