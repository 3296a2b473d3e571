/*
 * Predicate that casts each item to Boolean and returns UserProfileDeregistrar2.asBoolean for it;
 * one stateless INSTANCE can serve every caller.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Predicate;

final class BooleanTruePredicate2 implements Predicate {

  public static final BooleanTruePredicate2 INSTANCE = new BooleanTruePredicate2();

  public BooleanTruePredicate2() {}

  @Override
  public final boolean test(Object value) {
    return UserProfileDeregistrar2.asBoolean((Boolean)value);
  }
}
