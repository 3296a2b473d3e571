/*
 * An RxJava error consumer for the PIN change flow: ChangePinErrorMapper.toChangePinError converts
 * each throwable, and the result goes to the handler's onError.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelChangePinHandler;

import io.reactivex.rxjava3.functions.Consumer;

final class ChangePinErrorConsumer2 implements Consumer<Throwable> {

  private final ChangePinFlow owner;
  private final MirovelChangePinHandler handler;

  public ChangePinErrorConsumer2(final ChangePinFlow owner, final MirovelChangePinHandler handler) {
    this.owner = owner;
    this.handler = handler;
  }

  @Override
  public void accept(final Throwable throwable) {
    // The handler gets the mapped error, never the raw throwable.
    handler.onError(ChangePinErrorMapper.toChangePinError(throwable));
  }
}
