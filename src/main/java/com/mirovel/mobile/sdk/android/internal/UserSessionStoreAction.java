/*
 * Action that calls clear on the held UserSessionStore each time it runs, as a step in an RxJava
 * chain.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Action;

final class UserSessionStoreAction implements Action {

    private final UserSessionStore completion;

    public UserSessionStoreAction(final UserSessionStore completion) {
        this.completion = completion;
    }

    @Override
    public final void run() {
        completion.clear();
    }
}
