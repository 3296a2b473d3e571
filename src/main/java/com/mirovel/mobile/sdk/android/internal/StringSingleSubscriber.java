/*
 * Defers MobileAuthCrypto.emitDecoded until subscription, handing it the repository, page name and
 * emitter so that method delivers the Single's success or error. Each subscription calls it again.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

final class StringSingleSubscriber implements SingleOnSubscribe {

  private final MobileAuthCrypto repository;
  private final String pageName;

  public StringSingleSubscriber(final MobileAuthCrypto repository, final String pageName) {
    this.repository = repository;
    this.pageName = pageName;
  }

  @Override
  public void subscribe(final SingleEmitter emitter) {
    MobileAuthCrypto.emitDecoded(repository, pageName, emitter);
  }
}
