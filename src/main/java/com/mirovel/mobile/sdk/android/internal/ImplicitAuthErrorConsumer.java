/*
 * Error callback for implicit authentication. It converts the throwable through the static
 * ImplicitTokenErrorMapper into an implicit token request error and passes it to the handler's
 * onError.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelImplicitAuthenticationHandler;

import io.reactivex.rxjava3.functions.Consumer;

final class ImplicitAuthErrorConsumer implements Consumer<Throwable> {

  private final ImplicitAuthenticationCoordinator coordinator;
  private final MirovelImplicitAuthenticationHandler handler;

  public ImplicitAuthErrorConsumer(final ImplicitAuthenticationCoordinator coordinator,
      final MirovelImplicitAuthenticationHandler handler) {
    this.coordinator = coordinator;
    this.handler = handler;
  }

  @Override
  public void accept(final Throwable throwable) {
    handler.onError(ImplicitTokenErrorMapper.toImplicitTokenRequestError(throwable));
  }
}
