/*
 * Stateless Rx mapping step that converts an AuthToken to the String from its toString(); one
 * INSTANCE is shared.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

final class ToStringFunction2 implements Function<AuthToken, String> {
  public static final ToStringFunction2 INSTANCE = new ToStringFunction2();

  @Override
  public String apply(final AuthToken authToken) {
    return authToken.toString();
  }
}
