/*
 * Maps the auth token emitted in a change-PIN stream to the result of ChangePinFlow.storeNewPin
 * for one profile and new PIN.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.functions.Function;

final class PinStoreMapper implements Function {
    private final ChangePinFlow owner;
    private final UserProfile profile;
    /**
     * The array is passed to storeNewPin as the same reference and is not copied.
     */
    private final char[] pin;

    public PinStoreMapper(ChangePinFlow changePinFlow, UserProfile userProfile, char[] cArr) {
        this.owner = changePinFlow;
        this.profile = userProfile;
        this.pin = cArr;
    }

    @Override
    public final Object apply(Object obj) {
        return ChangePinFlow.storeNewPin(this.owner, this.profile, this.pin, (AuthToken) obj);
    }
}
