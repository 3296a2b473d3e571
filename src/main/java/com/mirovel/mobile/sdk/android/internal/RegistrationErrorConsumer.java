/*
 * Error callback that reports any Throwable to the registration handler as one generic error with
 * code 10000. The original throwable is kept as the cause, so callers can still inspect it.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelRegistrationHandler;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelRegistrationError;

import io.reactivex.rxjava3.functions.Consumer;

final class RegistrationErrorConsumer implements Consumer<Throwable> {

  private final MirovelRegistrationHandler handler;

  public RegistrationErrorConsumer(final MirovelRegistrationHandler handler) {
    this.handler = handler;
  }

  @Override
  public void accept(final Throwable e) {
    handler.onError(new MirovelRegistrationError(new RegistrationErrorBuilder(10000)
            .setMessage("A generic error occurred during the registration action.")
            .setCause(e)));
  }
}
