/*
 * Completable source that rejects deregistering an authenticator whose type is 0, failing with a
 * deregistration error that carries code 10008. Any other type completes at once. The type is read
 * at each subscription, not at construction.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelAuthenticatorDeregistrationError;

import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableOnSubscribe;

final class PinDeregistrationGuard implements CompletableOnSubscribe {

  private final Authenticator authenticator;

  public PinDeregistrationGuard(Authenticator authenticator) {
    this.authenticator = authenticator;
  }

  @Override
  public void subscribe(final CompletableEmitter e) {
    if(authenticator.getType() == 0) {
      ErrorBuilder2 errorBuilder = new ErrorBuilder2(10008).withMessage("PIN authenticator can't be deregistered.");
      e.onError(new MirovelAuthenticatorDeregistrationError(errorBuilder));
    } else {
      e.onComplete();
    }
  }
}
