package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

import kotlin.Pair;

/**
 * Hands each (registration id, challenge) pair to ClientSetupManager.registerAuthenticators. An item
 * that isn't a Pair fails the cast.
 */
final class ClientTokenMapper implements Function {
  private final ClientSetupManager manager;

  public ClientTokenMapper(final ClientSetupManager manager) {
    this.manager = manager;
  }

  @Override
  public final Object apply(final Object pair) {
    return ClientSetupManager.registerAuthenticators(manager, (Pair) pair);
  }
}
