/*
 * Rx function handing each throwable, with the captured registry, to
 * AuthenticatorRegistry.handleError; whatever that returns becomes this function's output.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

final class ErrorForwarder implements Function {

  private final AuthenticatorRegistry registry;

  public ErrorForwarder(final AuthenticatorRegistry registry) {
    this.registry = registry;
  }

  @Override
  public final Object apply(final Object o) {
    return AuthenticatorRegistry.handleError(this.registry, (Throwable)o);
  }
}
