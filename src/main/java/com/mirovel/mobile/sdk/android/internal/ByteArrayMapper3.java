package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

final class ByteArrayMapper3 implements Function<byte[], SingleSource<String>> {
  private final KeyManager2 manager;

  public ByteArrayMapper3(final KeyManager2 manager) {
    this.manager = manager;
  }

  @Override
  public SingleSource<String> apply(final byte[] serializedProfile) {
    // Hands the serialized profile bytes to KeyManager2, which returns the source that produces
    // the string.
    return KeyManager2.access$3800(manager, serializedProfile);
  }
}
