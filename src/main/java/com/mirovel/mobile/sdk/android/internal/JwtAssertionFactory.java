/*
 * Builds signed JWT assertions through the injected SignedPairProvider and delivers the result as
 * a Single on the computation scheduler.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;

public final class JwtAssertionFactory {
   private final SignedPairProvider signer;

   @Inject
   public JwtAssertionFactory(SignedPairProvider signer) {
      this.signer = signer;
   }

   public final Single<Version> buildJwt(String payloadJson) {
      SignedPairProvider provider = signer;
      // The header is a fixed ES256 JWT header. subscribeOn moves both the callable and the
      // PairFunction step off the subscribing thread.
      return Single.fromCallable(new AuthenticatorCallable(provider, "{\"alg\": \"ES256\", \"typ\": \"JWT\"}", payloadJson)).flatMap(new PairFunction(provider)).subscribeOn(Schedulers.computation());
   }
}
