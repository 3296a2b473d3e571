/*
 * Stateless mapping step that casts each upstream value to PreferenceStorage and emits whatever
 * its clear2() returns.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

final class UnwrapFunction implements Function {

  public static final UnwrapFunction INSTANCE = new UnwrapFunction();

  public UnwrapFunction() {
  }

  @Override
  public Object apply(final Object storage) {
    return ((PreferenceStorage) storage).clear2();
  }

}
