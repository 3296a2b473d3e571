/*
 * Turns an authenticator check into an RxJava Completable. Subscribing fails with an
 * authentication error when no authenticator was supplied, and completes otherwise.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelAuthenticationError;

import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableOnSubscribe;

final class AuthenticatorValidator implements CompletableOnSubscribe {
  private final Authenticator authenticator;

  public AuthenticatorValidator(final Authenticator authenticator) {
    this.authenticator = authenticator;
  }

  @Override
  public void subscribe(final CompletableEmitter emitter) {
    // Null is the only case that fails. The error is built with code 9015 and a message asking the
    // caller to verify the authenticator.
    if (authenticator == null) {
      final AuthenticationErrorBuilder errorBuilder = new AuthenticationErrorBuilder(9015)
          .setMessage("The authenticator that you tried to use is invalid. It may not exist, please verify whether you have supplied the correct authenticator.");
      emitter.onError(new MirovelAuthenticationError(errorBuilder));
    } else {
      emitter.onComplete();
    }
  }

}
