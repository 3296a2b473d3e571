package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.MirovelCustomAuthenticator;

import io.reactivex.rxjava3.functions.Function;

final class CustomAuthenticatorIdFunction implements Function {

  /**
   * Stateless, so one shared instance serves every caller.
   */
  public static final CustomAuthenticatorIdFunction INSTANCE = new CustomAuthenticatorIdFunction();

  public CustomAuthenticatorIdFunction() {}

  /**
   * Any item that is not a MirovelCustomAuthenticator throws on the cast.
   */
  @Override
  public final Object apply(Object authenticator) {
    return ((MirovelCustomAuthenticator)authenticator).getId();
  }
}
