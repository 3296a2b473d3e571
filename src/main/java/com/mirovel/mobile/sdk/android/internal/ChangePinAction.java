/*
 * Wraps PinChanger.startPinChange as an Rx Action, so that a PIN change for the given handler
 * starts only when the Rx chain that holds this action runs it.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelChangePinHandler;

import io.reactivex.rxjava3.functions.Action;

final class ChangePinAction implements Action {

  private final PinChanger pinChanger;
  private final MirovelChangePinHandler handler;

  public ChangePinAction(final PinChanger pinChanger, final MirovelChangePinHandler handler) {
    this.pinChanger = pinChanger;
    this.handler = handler;
  }

  @Override
  public final void run() {
    PinChanger.startPinChange(pinChanger, handler);
  }
}
