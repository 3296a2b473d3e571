/*
 * MaybeOnSubscribe that looks up the enabled authenticator for one user on each subscription.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.MaybeEmitter;
import io.reactivex.rxjava3.core.MaybeOnSubscribe;

final class StoredPinMaybeSubscriber implements MaybeOnSubscribe<Authenticator> {

  private final AuthenticatorDbStorage owner;
  private final String userId;

  public StoredPinMaybeSubscriber(AuthenticatorDbStorage owner, String userId) {
    this.owner = owner;
    this.userId = userId;
  }

  @Override
  public void subscribe(MaybeEmitter<Authenticator> emitter) {
    // The lookup decides whether to emit a value, complete empty, or fail.
    AuthenticatorDbStorage.findEnabledAuthenticator(owner, userId, emitter);
  }
}
