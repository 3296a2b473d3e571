/*
 * An Rx filter that keeps only the strings ClientRepository.hasText accepts and drops the rest
 * from the stream.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Predicate;

final class StringPredicate implements Predicate {
  public static final StringPredicate INSTANCE = new StringPredicate();

  public StringPredicate() {
  }

  @Override
  public final boolean test(Object t) {
    return ClientRepository.hasText((String) t);
  }
}
