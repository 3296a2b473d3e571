/*
 * Rx error consumer for registration that maps the Throwable with RegistrationErrorMapper and
 * passes it to the handler's onError, one call per error. A non-Throwable argument throws
 * ClassCastException.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelRegistrationHandler;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelRegistrationError;

import io.reactivex.rxjava3.functions.Consumer;

final class RegistrationErrorConsumer3 implements Consumer {

  private final UserRegistrationManager flow;
  private final MirovelRegistrationHandler registrationHandler;

  public RegistrationErrorConsumer3(final UserRegistrationManager flow, final MirovelRegistrationHandler handler) {
    this.flow = flow;
    registrationHandler = handler;
  }

  @Override
  public void accept(final Object error) {
    final MirovelRegistrationError registrationError = RegistrationErrorMapper.toRegistrationError((Throwable) error);
    registrationHandler.onError(registrationError);
  }
}
