/*
 * Receives failures as an RxJava Consumer: accept casts each item to Throwable, maps it with
 * AppToWebSingleSignOnErrorMapper and passes the resulting error to the handler's onError.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelAppToWebSingleSignOnHandler;

import io.reactivex.rxjava3.functions.Consumer;

final class AppToWebSingleSignOnErrorConsumer implements Consumer {
    private final MirovelAppToWebSingleSignOnHandler handler;
    private final AppToWebSingleSignOnManager listener;

    @Override
    public final void accept(final Object o) {
        // An item that is not a Throwable fails the cast with ClassCastException before the
        // handler is called.
        this.handler.onError(AppToWebSingleSignOnErrorMapper.mapError((Throwable)o));
    }

    public AppToWebSingleSignOnErrorConsumer(final MirovelAppToWebSingleSignOnHandler handler, final AppToWebSingleSignOnManager listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
