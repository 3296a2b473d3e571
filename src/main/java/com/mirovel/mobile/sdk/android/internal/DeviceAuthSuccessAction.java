/*
 * When run, this RxJava Action reports success to the device authentication handler through
 * onSuccess, with no result value. It holds no state besides that handler.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelDeviceAuthenticationHandler;

import io.reactivex.rxjava3.functions.Action;

final class DeviceAuthSuccessAction implements Action {

    private final MirovelDeviceAuthenticationHandler handler;

    public DeviceAuthSuccessAction(MirovelDeviceAuthenticationHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        handler.onSuccess();
    }
}
