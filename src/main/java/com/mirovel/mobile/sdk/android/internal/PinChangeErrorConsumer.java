/*
 * Error callback of the PIN change flow. It captures the updater, PIN, profile and both handlers,
 * and when an error item arrives it passes them, together with the error cast to Throwable, to
 * ProfileUpdater.onPinVerificationError.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelChangePinHandler;
import com.mirovel.mobile.sdk.android.handlers.request.MirovelPinAuthenticationRequestHandler;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.functions.Consumer;

final class PinChangeErrorConsumer implements Consumer {

    private final ProfileUpdater owner;

    /**
     * This is the caller's own array, held by reference, so its contents at the time of the error
     * are what get passed on.
     */
    private final char[] pin;

    private final UserProfile profile;

    private final MirovelChangePinHandler changePinHandler;

    private final MirovelPinAuthenticationRequestHandler authHandler;

    public PinChangeErrorConsumer(ProfileUpdater owner, char[] pin, UserProfile profile, MirovelChangePinHandler changePinHandler, MirovelPinAuthenticationRequestHandler handler) {
        this.owner = owner;
        this.pin = pin;
        this.profile = profile;
        this.changePinHandler = changePinHandler;
        this.authHandler = handler;
    }

    @Override
    public final void accept(Object o) {
        ProfileUpdater.onPinVerificationError(owner, pin, profile, changePinHandler, authHandler, (Throwable) o);
    }
}
