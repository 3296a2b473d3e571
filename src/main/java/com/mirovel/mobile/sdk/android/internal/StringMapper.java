package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

/**
 * Passes each emitted String to ClientSetupManager.initialize and emits its result.
 */
final class StringMapper implements Function {
  private final ClientSetupManager owner;

  @Override
  public final Object apply(Object value) {
    return this.owner.initialize((String) value);
  }

  public StringMapper(ClientSetupManager owner) {
    this.owner = owner;
  }
}
