/*
 * RxJava function bound to one KeyManager2. It passes each serialized profile byte array to
 * KeyManager2.loadSecretPair and returns the resulting Maybe.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Function;

final class ByteArrayMapper3 implements Function<byte[], Maybe> {
  private final KeyManager2 manager;

  public ByteArrayMapper3(final KeyManager2 manager) {
    this.manager = manager;
  }

  @Override
  public Maybe apply(final byte[] serializedProfile) {
    return KeyManager2.loadSecretPair(manager, serializedProfile);
  }
}
