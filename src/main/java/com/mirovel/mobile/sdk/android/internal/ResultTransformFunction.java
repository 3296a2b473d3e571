/*
 * Stateless mapping step that casts each upstream value to ClientValidationResponse and converts
 * it through ClientValidationManager.toValidationResult; INSTANCE is a shared instance.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

final class ResultTransformFunction implements Function {

  public static final ResultTransformFunction INSTANCE = new ResultTransformFunction();

  public ResultTransformFunction() {
  }

  @Override
  public Object apply(final Object response) {
    return ClientValidationManager.toValidationResult((ClientValidationResponse) response);
  }

}
