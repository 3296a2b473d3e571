/*
 * An RxJava Action that captures two strings at construction. When run, it passes them in the same
 * order to SecuritySettingsStorage.storeValue for its storage object.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Action;

final class ReplayAuthAction implements Action {

    private final SecuritySettingsStorage service;
    private final String firstArg;
    private final String secondArg;

    public ReplayAuthAction(SecuritySettingsStorage service, String firstArg, String secondArg) {
        this.service = service;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final void run() {
        SecuritySettingsStorage.storeValue(service, firstArg, secondArg);
    }
}
