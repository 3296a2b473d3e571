/*
 * Rx filter that keeps only UserAuthenticator items for which
 * CustomAuthenticatorManager.isUnregisteredUnchecked returns true; the shared INSTANCE holds no
 * state.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Predicate;

final class AuthenticatorFilterPredicate implements Predicate {
   public static final AuthenticatorFilterPredicate INSTANCE = new AuthenticatorFilterPredicate();

   public AuthenticatorFilterPredicate() {
   }

   @Override
   public final boolean test(Object obj) {
      return CustomAuthenticatorManager.isUnregisteredUnchecked((UserAuthenticator)obj);
   }
}
