package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

final class ProfileIdMapper implements Function {
    private final RegistrationFlow owner;
    private final MobileAuthRequest request;

    public ProfileIdMapper(RegistrationFlow registrationFlow, MobileAuthRequest mobileAuthRequest) {
        this.owner = registrationFlow;
        this.request = mobileAuthRequest;
    }

    /**
     * Casts the emitted value to String and passes it, with the stored request, to
     * RegistrationFlow.sendResponse.
     */
    @Override
    public final Object apply(Object obj) {
        return RegistrationFlow.sendResponse(this.owner, this.request, (String) obj);
    }
}
