/*
 * Consumer run when PIN creation ends in the change-PIN flow. It zero-fills the new PIN and
 * confirmation buffers and then tells the create-PIN request handler to finish.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.request.MirovelCreatePinRequestHandler;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Arrays;

final class PinCreationCleanup implements Consumer {
    private final char[] confirmPin;
    private final MirovelCreatePinRequestHandler handler;
    private final char[] pin;
    private final ChangePinFlow owner;

    public PinCreationCleanup(ChangePinFlow changePinFlow, char[] cArr, char[] cArr2, MirovelCreatePinRequestHandler mirovelCreatePinRequestHandler) {
        this.owner = changePinFlow;
        // Only the caller's array references are kept, so the later wipe clears the caller's own
        // buffers.
        this.pin = cArr;
        this.confirmPin = cArr2;
        this.handler = mirovelCreatePinRequestHandler;
    }

    // Wipes both PIN buffers before finishing the PIN creation.
    @Override
    public final void accept(Object obj) {
        char[] cArr = this.pin;
        char[] cArr2 = this.confirmPin;
        MirovelCreatePinRequestHandler mirovelCreatePinRequestHandler = this.handler;
        // Either buffer may be null; a null one is skipped instead of throwing.
        if (cArr != null) {
            Arrays.fill(cArr, '\0');
        }
        if (cArr2 != null) {
            Arrays.fill(cArr2, '\0');
        }
        // Reached even when both buffers are null.
        mirovelCreatePinRequestHandler.finishPinCreation();
    }
}
