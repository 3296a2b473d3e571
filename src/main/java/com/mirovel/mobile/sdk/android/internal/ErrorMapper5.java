/*
 * Supplies the recovery function for a step that yields an EcdsaKey and delegates the decision to
 * a static helper on ClientRegistrationService.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * Error-resume step. It takes the failure and returns the replacement source from
 * ClientRegistrationService.mapGeneralError.
 */
final class ErrorMapper5 implements Function<Throwable, SingleSource<? extends EcdsaKey>> {
  /**
   * The static helper has no receiver, so the service instance is stored here and passed
   * explicitly on each failure.
   */
  private final ClientRegistrationService clientRegistrationService;

  public ErrorMapper5(ClientRegistrationService clientRegistrationService) {
    this.clientRegistrationService = clientRegistrationService;
  }

  @Override
  public SingleSource<? extends EcdsaKey> apply(Throwable error) {
    return ClientRegistrationService.mapGeneralError(clientRegistrationService, error);
  }
}
