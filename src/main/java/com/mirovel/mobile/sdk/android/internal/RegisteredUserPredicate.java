/*
 * An RxJava Predicate that keeps only values whose UserAuthenticator.isRegistered returns true. It
 * holds no state, so the shared INSTANCE can serve every stream.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Predicate;

final class RegisteredUserPredicate implements Predicate {
  public static final RegisteredUserPredicate INSTANCE = new RegisteredUserPredicate();

  public RegisteredUserPredicate() {
  }

  @Override
  public final boolean test(final Object obj) {
    return ((UserAuthenticator) obj).isRegistered();
  }
}
