/*
 * Singleton that exposes four device and app integrity checks as Singles, each wrapping its
 * callable in Single.fromCallable. The static helpers each draw a fresh random challenge, pass it
 * to IntegrityChecks or EnvironmentChecks, and report failure when a different number comes back.
 * The Context and ReseedingSecureRandom fields are package-visible so the helpers can read them.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.content.Context;

import io.reactivex.rxjava3.core.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class DeviceSecurityChecker implements BooleanChecks {

    final ReseedingSecureRandom random;
    final Context context;

    @Inject
    public DeviceSecurityChecker(final Context context, final ReseedingSecureRandom reseedingSecureRandom) {
        this.context = context;
        this.random = reseedingSecureRandom;
    }

    @Override
    public final Single<Boolean> checkAuthenticated() {
        // Single.fromCallable defers the work until subscription and repeats it on every
        // subscription, so each subscriber triggers a new run; an exception thrown by the callable
        // arrives as an error signal.
        return Single.fromCallable(new ReadCallable(this));
    }

    @Override
    public final Single<Boolean> checkPinSet() {
        return Single.fromCallable(new DelegatingCallable2(this));
    }

    @Override
    public final Single<Boolean> checkBiometric() {
        return Single.fromCallable(new ClearCallable(this));
    }

    @Override
    public final Single<Boolean> checkRegistered() {
        return Single.fromCallable(new ValueCallable3(this));
    }

    // each check passes when it returns the challenge unchanged
    static Boolean applicationCheckFailed(final DeviceSecurityChecker checker) {
        // If nextInt() returns Integer.MAX_VALUE, adding one wraps to Integer.MIN_VALUE, and the
        // comparison then uses that wrapped value. Because the challenge differs on each call, a
        // check cannot pass by returning a fixed number.
        final int challenge = checker.random.nextInt() + 1;
        return IntegrityChecks.checkApplication(checker.context, challenge) != challenge;
    }

    static Boolean processCheckFailed(final DeviceSecurityChecker checker) {
        final int challenge = checker.random.nextInt() + 1;
        return IntegrityChecks.checkProcess(challenge) != challenge;
    }

    static Boolean deviceCheckFailed(final DeviceSecurityChecker checker) {
        final int challenge = checker.random.nextInt() + 1;
        return IntegrityChecks.checkDevice(checker.context, challenge) != challenge;
    }

    static Boolean environmentCheckFailed(final DeviceSecurityChecker checker) {
        final int challenge = checker.random.nextInt() + 1;
        return EnvironmentChecks.checkEnvironment(checker.context, challenge) != challenge;
    }
}
