package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

final class ProfileFunction implements Function {
  private final KeyCipher owner;
  
  public ProfileFunction(KeyCipher paramKeyCipher) {
    this.owner = paramKeyCipher;
  }
  
  /**
   * The input must be a byte[]; any other type throws ClassCastException.
   */
  public final Object apply(Object paramObject) {
    return KeyCipher.decodeBytes(this.owner, (byte[])paramObject);
  }
}
