/*
 * Rx mapping step that hands each incoming Throwable to the captured ClientRegistrar's
 * mapRegistrationError and emits whatever that call returns.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

final class ErrorMappingFunction3 implements Function {
  private final ClientRegistrar owner;
  
  public ErrorMappingFunction3(ClientRegistrar paramClientRegistrationService) {
    this.owner = paramClientRegistrationService;
  }
  
  public final Object apply(Object paramObject) {
    return this.owner.mapRegistrationError((Throwable)paramObject);
  }
}
