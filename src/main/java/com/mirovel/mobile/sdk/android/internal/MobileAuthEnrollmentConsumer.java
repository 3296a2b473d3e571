package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelMobileAuthEnrollmentHandler;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.Pair;

/**
 * Success consumer that passes the MobileAuthData and String pair unchanged, together with the
 * handler, to MobileAuthEnroller.access$handleEnrollment.
 */
final class MobileAuthEnrollmentConsumer implements Consumer<Pair<MobileAuthData, String>> {

    private final MobileAuthEnroller enroller;
    private final MirovelMobileAuthEnrollmentHandler handler;

    public MobileAuthEnrollmentConsumer(final MobileAuthEnroller enroller, final MirovelMobileAuthEnrollmentHandler handler) {
        this.enroller = enroller;
        this.handler = handler;
    }

    @Override
    public final void accept(final Pair<MobileAuthData, String> pair) {
        MobileAuthEnroller.access$handleEnrollment(enroller, handler, pair);
    }
}
