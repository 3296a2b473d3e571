/*
 * Runs the fingerprint availability check for the given authenticator as a Callable, so that it is
 * evaluated only when invoked.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

final class FieldResultCallable implements Callable {

  private final FingerprintAuthenticator2 authenticator;

  public FieldResultCallable(final FingerprintAuthenticator2 authenticator) {
    this.authenticator = authenticator;
  }

  @Override
  public final Object call() {
    return FingerprintAuthenticator2.isFingerprintAvailable(authenticator);
  }
}
