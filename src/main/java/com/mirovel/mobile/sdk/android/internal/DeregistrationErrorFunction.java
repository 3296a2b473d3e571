package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

/**
 * Routes a stream error through ClientInitializer.cleanupAndFail instead of letting it end the chain.
 */
final class DeregistrationErrorFunction implements Function {

  private final ClientInitializer clientInitializer;

  public DeregistrationErrorFunction(ClientInitializer clientInitializer) {
    this.clientInitializer = clientInitializer;
  }

  @Override
  public final Object apply(Object obj) {
    return ClientInitializer.cleanupAndFail(this.clientInitializer, (Throwable) obj);
  }
}
