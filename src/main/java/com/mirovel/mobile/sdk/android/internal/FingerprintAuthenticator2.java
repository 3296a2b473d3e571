/*
 * Decides whether fingerprint authentication can be offered. checkAvailability runs a
 * FieldResultCallable on the computation scheduler and passes its Boolean to AvailabilityMapper.
 * Only when that result is true does AvailabilityMapper consult the shared available Single built
 * from AccessManager.checkSecurity.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.app.KeyguardManager;
import android.hardware.fingerprint.FingerprintManager;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class FingerprintAuthenticator2 {

    final PinPolicyValidator featureChecker;

    private final FingerprintManager fingerprintManager;

    private final KeyguardManager keyguardManager;

    final Single<Boolean> available;

    @Inject
    public FingerprintAuthenticator2(final PinPolicyValidator featureChecker, final AccessManager accessManager, final FingerprintManager fingerprintManager,
            final KeyguardManager keyguardManager) {
        this.featureChecker = featureChecker;
        this.fingerprintManager = fingerprintManager;
        this.keyguardManager = keyguardManager;
        // cache() subscribes to the checkSecurity Single at most once and replays its success or
        // error to every later checkAvailability call for the life of this singleton.
        this.available = accessManager.checkSecurity().cache();
    }

    /**
     * subscribeOn moves the callable, and therefore the device queries, onto a computation thread.
     */
    public Single<Boolean> checkAvailability() {
        return Single.fromCallable(new FieldResultCallable(this))
            .flatMap(new AvailabilityMapper(this))
            .subscribeOn(Schedulers.computation());
    }

    /**
     * The checks short-circuit from left to right, so a null manager yields false instead of
     * throwing. A device that has hardware but no enrolled fingerprints also yields false.
     */
    boolean hasFingerprintSupport() {
        return fingerprintManager != null && fingerprintManager.isHardwareDetected() && fingerprintManager.hasEnrolledFingerprints() && keyguardManager != null
                && keyguardManager.isKeyguardSecure();
    }

    // Supported by the device and enabled for the "finger_print" feature
    static Boolean isFingerprintAvailable(final FingerprintAuthenticator2 authenticator) {
        return authenticator.hasFingerprintSupport() && authenticator.featureChecker.isFeatureEnabled("finger_print");
    }

}
