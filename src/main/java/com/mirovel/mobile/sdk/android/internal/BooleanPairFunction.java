/*
 * Combines two emitted Booleans into a DeviceIntegrity, keeping the order in which they arrive.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.BiFunction;

final class BooleanPairFunction implements BiFunction {

  /**
   * INSTANCE is a shared copy; the function keeps no state.
   */
  public static final BooleanPairFunction INSTANCE = new BooleanPairFunction();

  public BooleanPairFunction() {
  }

  @Override
  public final Object apply(Object first, Object second) {
    return new DeviceIntegrity((Boolean) first, (Boolean) second);
  }
}
