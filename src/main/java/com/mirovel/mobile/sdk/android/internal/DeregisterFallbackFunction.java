/*
 * Turns an emitted Boolean into a Single. True short-circuits to Single.just(true), and false
 * returns the Single from booleanChecks.checkPinSet.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

final class DeregisterFallbackFunction implements Function {

  private final BooleanChecks booleanChecks;

  public DeregisterFallbackFunction(BooleanChecks booleanChecks) {
    this.booleanChecks = booleanChecks;
  }

  @Override
  public final Object apply(Object obj) {
    return ((Boolean) obj).booleanValue() ? Single.just(Boolean.valueOf(true)) : this.booleanChecks.checkPinSet();
  }
}
