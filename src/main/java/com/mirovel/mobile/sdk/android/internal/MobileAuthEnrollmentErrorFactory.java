/*
 * Dagger factory for EnrollmentErrorMapper with no dependencies. create always returns the single
 * holder instance, and get makes a new mapper each time.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class MobileAuthEnrollmentErrorFactory implements Factory<EnrollmentErrorMapper> {

    public static MobileAuthEnrollmentErrorFactory create() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public final EnrollmentErrorMapper get() {
        return new EnrollmentErrorMapper();
    }

    static final class InstanceHolder {

        private static final MobileAuthEnrollmentErrorFactory INSTANCE = new MobileAuthEnrollmentErrorFactory();
    }
}
