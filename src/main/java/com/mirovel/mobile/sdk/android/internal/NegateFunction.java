/*
 * Stateless RxJava mapping function that inverts a Boolean. A null or non-Boolean input fails on
 * the cast or the unboxing.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

final class NegateFunction implements Function {

  public static final NegateFunction INSTANCE = new NegateFunction();

  public final Object apply(Object obj) {
    return !((Boolean) obj).booleanValue();
  }
}
