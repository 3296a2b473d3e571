/*
 * An RxJava Action that, when run, calls onSuccess on the deregister handler it was built with. It
 * passes no data and does no other work.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelDeregisterUserProfileHandler;

import io.reactivex.rxjava3.functions.Action;

final class DeregisterSuccessAction implements Action {

    private final MirovelDeregisterUserProfileHandler handler;

    public DeregisterSuccessAction(MirovelDeregisterUserProfileHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        handler.onSuccess();
    }
}
