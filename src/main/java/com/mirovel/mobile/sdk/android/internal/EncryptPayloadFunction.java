/*
 * Rx mapping step that hands each incoming SecretKeyStore to KeyManager2.migrateSecret, together
 * with the byte data and char password captured at construction, and emits the result.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

final class EncryptPayloadFunction implements Function {
  private final KeyManager2 owner;
  
  private final byte[] data;
  
  private final char[] password;
  
  public EncryptPayloadFunction(KeyManager2 paramKeyManager2, byte[] paramArrayOfbyte, char[] paramArrayOfchar) {
    this.owner = paramKeyManager2;
    this.data = paramArrayOfbyte;
    this.password = paramArrayOfchar;
  }
  
  public final Object apply(Object paramObject) {
    return KeyManager2.migrateSecret(this.owner, this.data, this.password, (SecretKeyStore)paramObject);
  }
}
