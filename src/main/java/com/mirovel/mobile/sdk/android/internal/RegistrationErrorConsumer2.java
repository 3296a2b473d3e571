/*
 * Error callback for authenticator registration: each throwable is converted by the static
 * RegistrationErrorMapper3.toRegistrationError and passed to the handler's onError, so the
 * conversion depends on the throwable alone.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelAuthenticatorRegistrationHandler;

import io.reactivex.rxjava3.functions.Consumer;

final class RegistrationErrorConsumer2 implements Consumer<Throwable> {

  private final AuthenticatorRegistrar registrar;
  private final MirovelAuthenticatorRegistrationHandler handler;

  public RegistrationErrorConsumer2(AuthenticatorRegistrar registrar, MirovelAuthenticatorRegistrationHandler handler) {
    this.registrar = registrar;
    this.handler = handler;
  }

  @Override
  public void accept(final Throwable throwable) {
    handler.onError(RegistrationErrorMapper3.toRegistrationError(throwable));
  }
}
