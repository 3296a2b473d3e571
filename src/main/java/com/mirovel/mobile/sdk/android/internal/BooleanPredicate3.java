/*
 * Stateless RxJava predicate that hands a Boolean feature flag to PendingMobileAuthManager.isTrue,
 * so a filter keeps only items for which that returns true.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Predicate;

final class BooleanPredicate3 implements Predicate<Boolean> {
  public static final BooleanPredicate3 INSTANCE = new BooleanPredicate3();

  public BooleanPredicate3() {
  }

  @Override
  public boolean test(final Boolean mobileAuthFeatureEnabled) {
    return PendingMobileAuthManager.isTrue(mobileAuthFeatureEnabled);
  }
}
