/*
 * flatMap step that turns an emitted PrivateKey into a source of String.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

import java.security.PrivateKey;

final class PrivateKeyFunction implements Function<PrivateKey, SingleSource<String>> {
  private final PgpSigner owner;
  private final String keyAlias;

  public PrivateKeyFunction(final PgpSigner owner, final String keyAlias) {
    this.owner = owner;
    this.keyAlias = keyAlias;
  }

  @Override
  public SingleSource<String> apply(final PrivateKey privateKey) {
    // Single.create runs PrivateKeyFetchOnSubscribe once per subscription with the captured owner
    // and alias plus the emitted key; nothing runs before that.
    return Single.create(new PrivateKeyFetchOnSubscribe(owner, keyAlias, privateKey));
  }
}
