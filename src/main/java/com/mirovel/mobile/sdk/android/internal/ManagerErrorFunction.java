/*
 * Error handler that passes any failure, together with the captured service, to
 * ClientRegistrationService.mapHandshakeError and returns the source that method produces.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

final class ManagerErrorFunction implements Function<Throwable, SingleSource> {

  private final ClientRegistrationService service;

  public ManagerErrorFunction(ClientRegistrationService service) {
    this.service = service;
  }

  @Override
  public SingleSource apply(Throwable t) {
    return ClientRegistrationService.mapHandshakeError(service, t);
  }
}
