/*
 * Bridges an Rx success callback to MobileAuthEnroller, with the enroller and handler fixed at
 * construction.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelMobileAuthEnrollmentHandler;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.Pair;

/**
 * Success consumer that passes the UserProfile and EncodedText pair unchanged, together with the
 * handler, to MobileAuthEnroller.enrollUser.
 */
final class MobileAuthEnrollmentConsumer implements Consumer<Pair<UserProfile, EncodedText>> {

    private final MobileAuthEnroller enroller;
    private final MirovelMobileAuthEnrollmentHandler handler;

    public MobileAuthEnrollmentConsumer(final MobileAuthEnroller enroller, final MirovelMobileAuthEnrollmentHandler handler) {
        this.enroller = enroller;
        this.handler = handler;
    }

    @Override
    public final void accept(final Pair<UserProfile, EncodedText> pair) {
        // enrollUser is static, so the enroller is passed in as its first argument; the consumer
        // keeps no state of its own between calls, so it can take more than one pair.
        MobileAuthEnroller.enrollUser(enroller, handler, pair);
    }
}
