/*
 * Turns the cached Version into a "finger_print" token revocation through AuthenticatorRegistry
 * for the FingerprintDeregistrar's current profile.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

final class DeregisterFingerprintFunction implements Function {
    private final FingerprintDeregistrar deregistration;

    public DeregisterFingerprintFunction(final FingerprintDeregistrar deregistration) {
        this.deregistration = deregistration;
    }

    @Override
    public final Object apply(final Object o) {
        // The deregistrar's fields are read at apply time, so the profile set by the latest
        // deregister call is the one used.
        return this.deregistration.authenticatorRegistry.revokeToken((Version)o , "finger_print", this.deregistration.userProfile.getProfileId());
    }

}
