/*
 * Rx Action that reports a completed push token refresh to the supplied handler.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelRefreshMobileAuthPushTokenHandler;

import io.reactivex.rxjava3.functions.Action;

final class RefreshPushTokenSuccessAction implements Action {

    private final MirovelRefreshMobileAuthPushTokenHandler handler;

    @Override
    public final void run() {
        // Runs each time the Action is invoked. The handler gets no value, only the success
        // signal.
        this.handler.onSuccess();
    }

    public RefreshPushTokenSuccessAction(MirovelRefreshMobileAuthPushTokenHandler mirovelRefreshMobileAuthPushTokenHandler) {
        this.handler = mirovelRefreshMobileAuthPushTokenHandler;
    }
}
