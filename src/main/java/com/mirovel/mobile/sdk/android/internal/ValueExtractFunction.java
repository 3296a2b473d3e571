/*
 * Stateless mapping step that emits the authenticator held by each UserAuthenticator; the shared
 * INSTANCE can be reused across chains.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

final class ValueExtractFunction implements Function {

  public static final ValueExtractFunction INSTANCE = new ValueExtractFunction();

  public ValueExtractFunction() {
  }

  @Override
  public final Object apply(Object obj) {
    return ((UserAuthenticator) obj).getAuthenticator();
  }
}
