/*
 * Consumer that ignores each emitted value and clears the ClientValidationManager cache every time
 * one arrives.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Consumer;

final class LogoutConsumer2 implements Consumer {

  private final ClientValidationManager sessionManager;

  public LogoutConsumer2(final ClientValidationManager sessionManager) {
    this.sessionManager = sessionManager;
  }

  @Override
  public void accept(final Object ignored) {
    sessionManager.clearCache();
  }

}
