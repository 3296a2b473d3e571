/*
 * An RxJava Function that continues a PIN change once a Version is emitted, passing the stored
 * flow, auth token and profile with that version to continueChangePin.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.functions.Function;

final class ProfileFunction implements Function {
    private final ChangePinFlow changePinFlow;
    private final AuthToken authToken;
    private final UserProfile profile;

    public ProfileFunction(ChangePinFlow changePinFlow2, AuthToken authToken2, UserProfile userProfile) {
        this.changePinFlow = changePinFlow2;
        this.authToken = authToken2;
        this.profile = userProfile;
    }

    /**
     * The stream value must be a Version, or the cast fails.
     */
    @Override
    public final Object apply(Object obj) {
        return ChangePinFlow.continueChangePin(this.changePinFlow, this.authToken, this.profile, (Version) obj);
    }
}
