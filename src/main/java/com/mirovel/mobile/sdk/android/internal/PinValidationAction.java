/*
 * An RxJava Action that passes the captured PIN and handler to PinValidator.checkPin each time it
 * runs.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelPinValidationHandler;

import io.reactivex.rxjava3.functions.Action;

final class PinValidationAction implements Action {
    private final char[] pin;
    private final PinValidator owner;
    private final MirovelPinValidationHandler handler;

    public PinValidationAction(PinValidator owner, char[] userPin, MirovelPinValidationHandler handler){
        this.owner = owner;
        // The array is kept by reference, so whatever it holds when run is called is what checkPin
        // sees.
        this.pin = userPin;
        this.handler = handler;
    }

    @Override
    public final void run(){
        PinValidator.checkPin(this.owner, this.pin, this.handler);
    }
}
