/*
 * Stateless mapping function that casts each item to ClientConfig and returns the result of
 * ClientValidationManager.validateClientConfig for it.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

final class ResultMapper5 implements Function {

  public static final ResultMapper5 INSTANCE = new ResultMapper5();

  public final Object apply(Object obj) {
    return ClientValidationManager.validateClientConfig((ClientConfig) obj);
  }
}
