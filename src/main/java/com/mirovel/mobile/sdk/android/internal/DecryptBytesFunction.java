/*
 * Rx mapping step that passes each incoming byte array to the captured KeyCipher's saveSalt and
 * emits whatever that call returns.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

final class DecryptBytesFunction implements Function {
  private final KeyCipher owner;
  
  public DecryptBytesFunction(KeyCipher paramKeyCipher) {
    this.owner = paramKeyCipher;
  }
  
  public final Object apply(Object paramObject) {
    return this.owner.saveSalt((byte[])paramObject);
  }
}
