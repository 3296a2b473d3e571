package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

/**
 * Sends each upstream value, cast to String, to processResponse together with the fixed key.
 */
final class StringTransformFunction implements Function {

  private final ProfileTokenStore owner;
  private final String key;

  public StringTransformFunction(final ProfileTokenStore owner, final String key) {
    this.owner = owner;
    this.key = key;
  }

  /**
   * A value that is not a String fails with ClassCastException.
   */
  @Override
  public Object apply(final Object value) {
    return ProfileTokenStore.processResponse(owner, key, (String) value);
  }

}
