package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

import java.security.GeneralSecurityException;

final class StringMappingFunction implements Function {
   private final PinVerifier owner;
   private final AuthToken key;

   public StringMappingFunction(PinVerifier pinVerifier, AuthToken authToken) {
      this.owner = pinVerifier;
      this.key = authToken;
   }

   /**
    * A GeneralSecurityException from verifyPin propagates out of apply, so the Rx stream ends with
    * that error.
    */
   @Override
   public final Object apply(Object obj) throws GeneralSecurityException {
      return PinVerifier.encryptToken(this.owner, this.key, (String)obj);
   }
}
