/*
 * RxJava mapping step that takes an upstream PrivateKey and returns a deferred Single which, when
 * subscribed, runs SignCallable with the manager, that key and the data fixed at construction.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

import java.security.PrivateKey;

final class PrivateKeySingleFunction implements Function {

  private final EcdsaKeyManager cryptoManager;
  private final byte[] data;

  public PrivateKeySingleFunction(final EcdsaKeyManager cryptoManager, final byte[] data) {
    this.cryptoManager = cryptoManager;
    this.data = data;
  }

  @Override
  public Object apply(final Object privateKey) {
    return Single.fromCallable(new SignCallable(cryptoManager, (PrivateKey) privateKey, data));
  }

}
