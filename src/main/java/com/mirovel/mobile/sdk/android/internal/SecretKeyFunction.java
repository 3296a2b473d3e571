/*
 * Rx mapping step that passes each incoming SecretKey, with the RefreshTokenManager and char
 * password captured at construction, to RefreshTokenManager.decryptWithKey and emits what that
 * call returns.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

import javax.crypto.SecretKey;

final class SecretKeyFunction implements Function {
  private final RefreshTokenManager owner;
  
  private final char[] password;
  
  public SecretKeyFunction(RefreshTokenManager paramRefreshTokenManager, char[] paramArrayOfchar) {
    this.owner = paramRefreshTokenManager;
    this.password = paramArrayOfchar;
  }
  
  public final Object apply(Object paramObject) {
    return RefreshTokenManager.decryptWithKey(this.owner, this.password, (SecretKey)paramObject);
  }
}
