/*
 * Rx mapping step that pairs a captured byte array with each incoming char array in a kotlin Pair,
 * with the bytes first and the chars second.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

import kotlin.Pair;

final class BytesCharsPairFunction implements Function {
  private final byte[] bytes;
  
  public BytesCharsPairFunction(byte[] paramArrayOfbyte) {
    this.bytes = paramArrayOfbyte;
  }
  
  public final Object apply(Object paramObject) {
    return new Pair<>(this.bytes, (char[])paramObject);
  }
}
