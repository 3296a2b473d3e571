package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

/**
 * Maps each emitted OAuthClientCredentials through processCredentials, bound to the captured
 * interactor.
 */
final class ResultMapFunction implements Function {
   private final AuthFlowInteractor owner;

   public ResultMapFunction(AuthFlowInteractor authFlowInteractor) {
      this.owner = authFlowInteractor;
   }

   @Override
   public final Object apply(Object obj) {
      return AuthFlowInteractor.processCredentials(this.owner, (OAuthClientCredentials)obj);
   }
}
