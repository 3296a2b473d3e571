/*
 * Rx mapping step that passes each incoming Version, with the AuthManager and name captured at
 * construction, to AuthManager.handleVersion and emits the result.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

final class NamedAuthFunction implements Function {
  private final AuthManager owner;
  
  private final String name;
  
  public NamedAuthFunction(AuthManager paramAuthManager, String paramString) {
    this.owner = paramAuthManager;
    this.name = paramString;
  }
  
  public final Object apply(Object paramObject) {
    return AuthManager.handleVersion(this.owner, this.name, (Version)paramObject);
  }
}
