/*
 * Rx Consumer that passes the emitted value, cast to HashSet, to the reset handler's onSuccess;
 * any other type throws ClassCastException.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelResetHandler;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.HashSet;

final class ResetConsumer implements Consumer
{
    private final MirovelResetHandler handler;

    @Override
    public final void accept(Object obj) {
        handler.onSuccess((HashSet) obj);
    }

    public ResetConsumer(MirovelResetHandler handler) {
        this.handler = handler;
    }
}
