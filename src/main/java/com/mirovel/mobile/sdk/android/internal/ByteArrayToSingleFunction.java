/*
 * RxJava mapping step that turns each upstream byte array into a deferred Single, whose
 * ByteArrayCallable3 work with the stored EcdsaKeyManager runs only when subscribed.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

final class ByteArrayToSingleFunction implements Function {

  private final EcdsaKeyManager cryptoManager;

  public ByteArrayToSingleFunction(final EcdsaKeyManager cryptoManager) {
    this.cryptoManager = cryptoManager;
  }

  @Override
  public Object apply(final Object bytes) {
    return Single.fromCallable(new ByteArrayCallable3(cryptoManager, (byte[]) bytes));
  }

}
