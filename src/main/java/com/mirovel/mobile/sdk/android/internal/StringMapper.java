package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

/**
 * Passes each emitted String to ClientSetupManager.createAssertion and emits its result.
 */
final class StringMapper implements Function {
  private final ClientSetupManager owner;

  @Override
  public final Object apply(Object value) {
    return ClientSetupManager.createAssertion(this.owner, (String) value);
  }

  public StringMapper(ClientSetupManager owner) {
    this.owner = owner;
  }
}
