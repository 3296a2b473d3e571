package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

final class ErrorFallbackFunction implements Function<Throwable, SingleSource<? extends ClientRegistrationChallenge>> {

  private final ClientRegistrar registrar;

  public ErrorFallbackFunction(ClientRegistrar registrar) {
    this.registrar = registrar;
  }

  @Override
  public SingleSource<? extends ClientRegistrationChallenge> apply(Throwable th) {
    // Replaces every error with the app registration mapper's result, so subscribers never see the
    // raw exception.
    return Single.error(registrar.appRegistrationErrorMapper.mapError(th));
  }
}
