/*
 * Binds the authenticator and the request handler at construction, so the error callback needs
 * only the Throwable; what the handler is told is decided in finishWithGenericError.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.request.MirovelFingerprintAuthenticationRequestHandler;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Failure to store the new fingerprint token: FingerprintAuthenticator.finishWithGenericError ends
 * the flow with it.
 */
final class TokenStoreErrorConsumer implements Consumer<Throwable> {

  private final FingerprintAuthenticator authenticator;
  private final MirovelFingerprintAuthenticationRequestHandler handler;

  public TokenStoreErrorConsumer(final FingerprintAuthenticator authenticator,
      final MirovelFingerprintAuthenticationRequestHandler handler) {
    this.authenticator = authenticator;
    this.handler = handler;
  }

  @Override
  public final void accept(final Throwable throwable) {
    // A static call that takes the instance explicitly, so this consumer holds no logic and every
    // Throwable type takes the same path.
    FingerprintAuthenticator.finishWithGenericError(authenticator, handler, throwable);
  }
}
