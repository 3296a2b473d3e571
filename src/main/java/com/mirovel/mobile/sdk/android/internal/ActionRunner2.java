/*
 * RxJava Action that, each time it runs, passes the held ErrorPredicateChecker to the static
 * resetHandshake.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Action;

final class ActionRunner2 implements Action {
    private final ErrorPredicateChecker coordinator;

    public ActionRunner2(ErrorPredicateChecker checker) {
        this.coordinator = checker;
    }

    @Override
    public void run() {
        ErrorPredicateChecker.resetHandshake(this.coordinator);
    }
}
