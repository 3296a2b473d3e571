/*
 * Rx error callback for a PIN change: each throwable it receives is turned into a change-PIN error
 * by ChangePinErrorMapper and reported through the handler's onError.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelChangePinHandler;

import io.reactivex.rxjava3.functions.Consumer;

final class ChangePinErrorConsumer3 implements Consumer {

  private final PinChanger pinChanger;
  private final MirovelChangePinHandler changePinHandler;

  public ChangePinErrorConsumer3(final MirovelChangePinHandler changePinHandler, final PinChanger pinChanger) {
    this.changePinHandler = changePinHandler;
    this.pinChanger = pinChanger;
  }

  @Override
  public final void accept(final Object o) {
    // An argument that is not a Throwable throws ClassCastException here.
    this.changePinHandler.onError(ChangePinErrorMapper.toChangePinError((Throwable)o));
  }
}
