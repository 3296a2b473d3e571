/*
 * Logout failure consumer: converts the throwable with LogoutErrorMapper.toLogoutError and passes
 * the result to the app's MirovelLogoutHandler.onError.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelLogoutHandler;

import io.reactivex.rxjava3.functions.Consumer;

final class LogoutErrorAction implements Consumer<Throwable> {
    private final MirovelLogoutHandler handler;
    private final LogoutManager logoutManager;

    public LogoutErrorAction(LogoutManager logoutManager, MirovelLogoutHandler handler) {
        this.logoutManager = logoutManager;
        this.handler = handler;
    }

    @Override
    public void accept(Throwable throwable) {
        // Each throwable delivered to accept produces exactly one onError call on the handler.
        handler.onError(LogoutErrorMapper.toLogoutError(throwable));
    }
}
