/*
 * Rx function mapping each AuthToken to its toString() text; input of any other type throws
 * ClassCastException.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

final class ToStringMapper implements Function {

  public static final ToStringMapper INSTANCE = new ToStringMapper();

  public ToStringMapper() {
  }

  @Override
  public final Object apply(final Object o) {
    return ((AuthToken)o).toString();
  }
}
