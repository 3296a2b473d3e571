package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.functions.Function;

/**
 * The item must be an TokenResponse; profile and pin are bound when the function is built.
 */
final class PinAuthFunction implements Function {

    private final ProfileUpdater owner;

    private final UserProfile profile;

    private final char[] pin;

    public PinAuthFunction(ProfileUpdater owner, UserProfile profile, char[] pin) {
        this.owner = owner;
        this.profile = profile;
        this.pin = pin;
    }

    @Override
    public final Object apply(Object o) {
        return ProfileUpdater.storeNewRefreshToken(this.owner, this.profile, this.pin, (TokenResponse) o);
    }
}
