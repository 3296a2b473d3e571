/*
 * Maps each emitted UserProfile to whatever the stored RegistrationManager2 returns from
 * deregisterUser for that profile.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.functions.Function;

final class ProfileMapper implements Function {

    private final RegistrationManager2 owner;

    public ProfileMapper(RegistrationManager2 owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(Object p1) {
        return this.owner.deregisterUser((UserProfile) p1);
    }
}
