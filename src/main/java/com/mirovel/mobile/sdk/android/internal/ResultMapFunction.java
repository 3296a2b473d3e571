package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

/**
 * Maps each emitted OAuthClientCredentials through registerAndStoreClient, bound to the captured
 * interactor.
 */
final class ResultMapFunction implements Function {
   private final AuthFlowInteractor owner;

   public ResultMapFunction(AuthFlowInteractor authFlowInteractor) {
      this.owner = authFlowInteractor;
   }

   @Override
   public final Object apply(Object obj) {
      return AuthFlowInteractor.registerAndStoreClient(this.owner, (OAuthClientCredentials)obj);
   }
}
