package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

/**
 * Maps an emitted Version through AuthFlowInteractor.registerClient, using the interactor, statement
 * and key captured at construction.
 */
final class SecureStorageMapper implements Function {
   private final AuthFlowInteractor interactor;
   private final SoftwareStatement params;
   private final EcdsaKey callback;

   public SecureStorageMapper(AuthFlowInteractor interactor, SoftwareStatement params, EcdsaKey callback) {
      this.interactor = interactor;
      this.params = params;
      this.callback = callback;
   }

   @Override
   public final Object apply(Object value) throws Throwable {
      return AuthFlowInteractor.registerClient(this.interactor, this.params, this.callback, (Version)value);
   }
}
