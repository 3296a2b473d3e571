package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

final class BooleanMappingFunction implements Function {

  private final AuthStateProvider owner;

  public BooleanMappingFunction(AuthStateProvider owner) {
    this.owner = owner;
  }

  /**
   * A non-Boolean item throws on the cast before detectDebuggerIfEnabled runs.
   */
  @Override
  public final Object apply(Object value) {
    return AuthStateProvider.detectDebuggerIfEnabled(this.owner, (Boolean)value);
  }
}
