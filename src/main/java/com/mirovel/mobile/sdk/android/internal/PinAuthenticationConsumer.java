/*
 * Rx Consumer that holds a profile, a PIN, a callback and a PIN handler until a token arrives. It
 * then hands them, with that token, to a static PinAuthenticator call.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.request.MirovelPinAuthenticationRequestHandler;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Binds the PIN authentication arguments so an emitted TokenResponse can be passed on to
 * PinAuthenticator.authenticateWithToken.
 */
final class PinAuthenticationConsumer implements Consumer
{
    private final PinAuthenticator owner;

    private final UserProfile userProfile;

    /**
     * Holds the caller's array itself, so changes made to it before accept runs are seen by
     * authenticateWithToken.
     */
    private final char[] pin;

    private final AuthenticationFlow.AuthenticationCallback callback;

    private final MirovelPinAuthenticationRequestHandler pinHandler;

    public PinAuthenticationConsumer(PinAuthenticator owner, UserProfile userProfile, char[] pin,
                                     AuthenticationFlow.AuthenticationCallback callback, MirovelPinAuthenticationRequestHandler pinHandler) {
        this.owner = owner;
        this.userProfile = userProfile;
        this.pin = pin;
        this.callback = callback;
        this.pinHandler = pinHandler;
    }

    @Override
    public final void accept(Object obj) {
        // An emission that is not a TokenResponse throws ClassCastException here.
        PinAuthenticator.authenticateWithToken(owner, userProfile, pin, callback, pinHandler, (TokenResponse) obj);
    }
}
