/*
 * Error consumer for the change-PIN flow. It ends the pending PIN authentication, then passes the
 * throwable, mapped by ChangePinErrorMapper, to the change-PIN handler's onError.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelChangePinHandler;
import com.mirovel.mobile.sdk.android.handlers.request.MirovelPinAuthenticationRequestHandler;

import io.reactivex.rxjava3.functions.Consumer;

final class FailedAttemptErrorConsumer implements Consumer {
    private final MirovelChangePinHandler changePinHandler;
    private final MirovelPinAuthenticationRequestHandler handler;
    private final ChangePinFlow owner;

    public FailedAttemptErrorConsumer(ChangePinFlow changePinFlow, MirovelPinAuthenticationRequestHandler mirovelPinAuthenticationRequestHandler, MirovelChangePinHandler mirovelChangePinHandler) {
        this.owner = changePinFlow;
        this.handler = mirovelPinAuthenticationRequestHandler;
        this.changePinHandler = mirovelChangePinHandler;
    }

    @Override
    public final void accept(Object obj) {
        MirovelPinAuthenticationRequestHandler mirovelPinAuthenticationRequestHandler = this.handler;
        MirovelChangePinHandler mirovelChangePinHandler = this.changePinHandler;
        Throwable th = (Throwable) obj;
        // Authentication is finished before the error is reported, so the PIN request is closed by
        // the time the caller's handler reacts.
        mirovelPinAuthenticationRequestHandler.finishAuthentication();
        // The value is cast to Throwable; a value of any other type would throw
        // ClassCastException.
        mirovelChangePinHandler.onError(ChangePinErrorMapper.toChangePinError(th));
    }
}
