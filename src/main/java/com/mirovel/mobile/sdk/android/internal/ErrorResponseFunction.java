package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

final class ErrorResponseFunction implements Function {
  private final ClientRegistrationService owner;
  
  public ErrorResponseFunction(ClientRegistrationService paramClientRegistrationService) {
    this.owner = paramClientRegistrationService;
  }
  
  /**
   * The input must be a ClientRegistrationFinishRequest, or the cast throws ClassCastException.
   */
  public final Object apply(Object paramObject) {
    return ClientRegistrationService.handleFinishRequest(this.owner, (ClientRegistrationFinishRequest)paramObject);
  }
}
