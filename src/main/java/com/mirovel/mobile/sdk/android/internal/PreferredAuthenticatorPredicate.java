/*
 * Rx filter that keeps only UserAuthenticator items whose isPreferred() is true; INSTANCE holds no
 * state and can be shared.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Predicate;

final class PreferredAuthenticatorPredicate implements Predicate {
   public static final PreferredAuthenticatorPredicate INSTANCE = new PreferredAuthenticatorPredicate();

   public PreferredAuthenticatorPredicate() {
   }

   @Override
   public final boolean test(Object obj) {
      return ((UserAuthenticator)obj).isPreferred();
   }
}
