package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

/**
 * Adapter for a reactive chain that passes the emitted Boolean on to AuthStateProvider.detectRootIfEnabled.
 */
final class AuthenticationResultFunction implements Function {

  private final AuthStateProvider authStateProvider;

  public AuthenticationResultFunction(AuthStateProvider authStateProvider) {
    this.authStateProvider = authStateProvider;
  }

  @Override
  public final Object apply(Object obj) {
    // RxJava 3 never emits null, so obj is a non-null Boolean unless upstream emits another type.
    return AuthStateProvider.detectRootIfEnabled(this.authStateProvider, (Boolean) obj);
  }
}
