package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Consumer;

final class ErrorConsumer2 implements Consumer<Throwable> {
  private final PinAuthenticator owner;
  private final AuthenticationFlow.AuthenticationCallback emitter;

  public ErrorConsumer2(PinAuthenticator owner, AuthenticationFlow.AuthenticationCallback emitter) {
    this.owner = owner;
    this.emitter = emitter;
  }

  @Override
  public final void accept(Throwable error) {
    // Converts the throwable with AuthenticationErrorMapper before reporting it, so the raw error never
    // reaches the callback.
    this.emitter.onFailure(AuthenticationErrorMapper.toAuthenticationError(error));
  }
}
