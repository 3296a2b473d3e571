/*
 * Rx mapping step that hands each incoming ClientRegistrationFinishRequest to the captured
 * ClientRegistrar's finishChallenge and emits whatever that call returns.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

final class ErrorResponseFunction implements Function {
  private final ClientRegistrar owner;
  
  public ErrorResponseFunction(ClientRegistrar paramClientRegistrationService) {
    this.owner = paramClientRegistrationService;
  }
  
  public final Object apply(Object paramObject) {
    return this.owner.finishChallenge((ClientRegistrationFinishRequest)paramObject);
  }
}
