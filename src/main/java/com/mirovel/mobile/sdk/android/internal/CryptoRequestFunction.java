/*
 * RxJava function that turns a pair of a string and bytes into a Single of a string computed by
 * KeyDerivationCallable with the captured KeyCipher.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

final class CryptoRequestFunction implements Function<ValuePair<String, byte[]>, SingleSource<String>> {
  private final KeyCipher keyCipher;

  public CryptoRequestFunction(final KeyCipher keyCipher) {
    this.keyCipher = keyCipher;
  }

  @Override
  public SingleSource<String> apply(final ValuePair<String, byte[]> value) {
    // fromCallable defers the callable's work until subscription. An exception it throws becomes
    // the Single's error instead of escaping apply.
    return Single.fromCallable(new KeyDerivationCallable(keyCipher, value.getFirst(), value.getSecond()));
  }

}
