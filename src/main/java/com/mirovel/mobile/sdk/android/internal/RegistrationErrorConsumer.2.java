package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Consumer;

final class RegistrationErrorConsumer implements Consumer {

  private final CustomAuthenticatorRegistrator registrator;

  public RegistrationErrorConsumer(CustomAuthenticatorRegistrator registrator) {
    this.registrator = registrator;
  }

  /**
   * The item must be a Throwable. It is handed to the registrator's static error handler.
   */
  @Override
  public final void accept(Object o) {
    CustomAuthenticatorRegistrator.handleError(registrator, (Throwable) o);
  }
}
