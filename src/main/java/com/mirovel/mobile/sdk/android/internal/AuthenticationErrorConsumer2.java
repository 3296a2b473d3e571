/*
 * Error callback for a reactive chain that converts a failure into a mobile authentication error
 * with MobileAuthenticationErrorMapper and reports it to the handler given at construction.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelMobileAuthenticationHandler;

import io.reactivex.rxjava3.functions.Consumer;

final class AuthenticationErrorConsumer2 implements Consumer<Throwable> {
  private final PushAuthenticationManager pushAuthenticationManager;

  private final MirovelMobileAuthenticationHandler handler;

  @Override
  public void accept(Throwable error) {
    // Only the mapped error reaches handler.onError, and the Throwable is not rethrown from here.
    handler.onError(MobileAuthenticationErrorMapper.toMobileAuthenticationError(error));
  }

  public AuthenticationErrorConsumer2(PushAuthenticationManager pushAuthenticationManager,
      MirovelMobileAuthenticationHandler handler) {
    this.pushAuthenticationManager = pushAuthenticationManager;
    this.handler = handler;
  }
}
