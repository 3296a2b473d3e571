package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

final class ErrorMappingFunction3 implements Function {
  private final ClientRegistrationService owner;
  
  public ErrorMappingFunction3(ClientRegistrationService paramClientRegistrationService) {
    this.owner = paramClientRegistrationService;
  }
  
  /**
   * The input must be a Throwable; the service decides the replacement.
   */
  public final Object apply(Object paramObject) {
    return ClientRegistrationService.mapError(this.owner, (Throwable)paramObject);
  }
}
