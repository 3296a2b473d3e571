/*
 * Implements LockoutChecker. isLockedOut wraps the work in KeyLoadCallable, so nothing runs until
 * subscription. computeLockedOut draws a fresh random expectation and asks ContextValueResolver
 * for a value against the app Context.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.content.Context;

import io.reactivex.rxjava3.core.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class TokenRefresher implements LockoutChecker {

    final Context context;

    final ReseedingSecureRandom reseedingSecureRandom;

    @Inject
    public TokenRefresher(final Context context, final ReseedingSecureRandom reseedingSecureRandom) {
        this.context = context;
        this.reseedingSecureRandom = reseedingSecureRandom;
    }

    @Override // com.mirovel.mobile.sdk.android.internal.LockoutChecker
    public final Single<Boolean> isLockedOut() {
        return Single.fromCallable(new KeyLoadCallable(this));
    }

    // True when the resolved value differs from the expected one
    static Boolean computeLockedOut(final TokenRefresher refresher) {
        // Example: nextInt() returning 41 gives an expected value of 42, and a resolved 42 means
        // no lockout. If nextInt() returns Integer.MAX_VALUE, adding one wraps to
        // Integer.MIN_VALUE.
        int expected = refresher.reseedingSecureRandom.nextInt() + 1;
        return ContextValueResolver.resolve(refresher.context, expected) != expected;
    }
}
