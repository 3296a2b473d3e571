/*
 * Defers signing to subscription time. Each time the Single is subscribed, the signer, user id and
 * private key captured at construction go to PgpSigner.emitSignature along with that subscriber's
 * emitter.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

import java.security.PrivateKey;

final class PrivateKeyFetchOnSubscribe implements SingleOnSubscribe {

  private final PgpSigner client;
  private final String userId;
  private final PrivateKey privateKey;

  public PrivateKeyFetchOnSubscribe(final PgpSigner pgpSigner, final String userId, final PrivateKey privateKey) {
    client = pgpSigner;
    this.userId = userId;
    this.privateKey = privateKey;
  }

  @Override
  public void subscribe(final SingleEmitter emitter) {
    PgpSigner.emitSignature(client, userId, privateKey, emitter);
  }
}
