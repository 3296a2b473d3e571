package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Consumer;

final class CustomRegistrationErrorConsumer implements Consumer {

  private final CustomAuthenticatorRegistrator registrator;

  public CustomRegistrationErrorConsumer(CustomAuthenticatorRegistrator registrator) {
    this.registrator = registrator;
  }

  /**
   * The item must be a Throwable. It is handed to the registrator's registration error handler.
   */
  @Override
  public final void accept(Object o) {
    registrator.handleRegistrationError((Throwable) o);
  }
}
