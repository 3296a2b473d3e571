/*
 * A consumer that ignores the emitted value and calls finishPinCreation on the captured handler
 * once for each emission it receives.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.request.MirovelCreatePinRequestHandler;

import io.reactivex.rxjava3.functions.Consumer;

final class PinCreationFinishConsumer implements Consumer<Object> {

  private final MirovelCreatePinRequestHandler handler;

  public PinCreationFinishConsumer(final MirovelCreatePinRequestHandler handler) {
    this.handler = handler;
  }

  @Override
  public void accept(final Object o) {
    handler.finishPinCreation();
  }
}
