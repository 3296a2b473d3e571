/*
 * An Rx map step that wraps each emitted String in a new AuthToken, without checking the string's
 * content here.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

final class StringToTokenFunction implements Function {
  public static final StringToTokenFunction INSTANCE = new StringToTokenFunction();

  @Override
  public final Object apply(Object value) {
    String token = (String) value;
    return new AuthToken(token);
  }

  public StringToTokenFunction() {
  }
}
