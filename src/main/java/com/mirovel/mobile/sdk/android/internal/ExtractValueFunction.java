/*
 * Rx mapping function that turns a UserAuthenticator into the Authenticator it holds; it keeps no
 * state, so the shared INSTANCE can be reused everywhere.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

final class ExtractValueFunction implements Function<UserAuthenticator, Authenticator> {

  public static final ExtractValueFunction INSTANCE = new ExtractValueFunction();

  public ExtractValueFunction() {}

  @Override
  public Authenticator apply(final UserAuthenticator source) {
    return source.getAuthenticator();
  }
}
