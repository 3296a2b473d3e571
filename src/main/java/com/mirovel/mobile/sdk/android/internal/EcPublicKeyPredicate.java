/*
 * Rx filter for the device-key pipeline: it casts each value to PublicKey and passes it only when
 * EcdsaKeyManager.isEcPublicKey accepts it.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Predicate;

import java.security.PublicKey;

final class EcPublicKeyPredicate implements Predicate {
   public static final EcPublicKeyPredicate INSTANCE = new EcPublicKeyPredicate();

   public EcPublicKeyPredicate() {
   }

   @Override
   public final boolean test(Object key) {
      return EcdsaKeyManager.isEcPublicKey((PublicKey)key);
   }
}
