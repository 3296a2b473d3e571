package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

/**
 * Untyped mapper. The item must be a String, which is passed with the captured SoftwareStatement
 * to RegistrationConflictHandler.registerClient.
 */
final class ProfileAuthMapper implements Function {
    private final RegistrationConflictHandler authenticator;
    private final SoftwareStatement profile;
    public ProfileAuthMapper(final RegistrationConflictHandler authenticator, final SoftwareStatement profile) {
        this.authenticator = authenticator;
        this.profile = profile;
    }
    public Object apply(Object object) {
        return RegistrationConflictHandler.registerClient(this.authenticator, this.profile, (String) object);
    }
}
