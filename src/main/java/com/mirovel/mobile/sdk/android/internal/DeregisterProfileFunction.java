package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Function;

/**
 * Adapts RegistrationManager2.clearProfile to an Rx Function, which produces one Completable
 * for each UserProfile it receives.
 */
final class DeregisterProfileFunction implements Function<UserProfile, Completable> {
    private final RegistrationManager2 registrationManager;

    public DeregisterProfileFunction(RegistrationManager2 registrationManager) {
        this.registrationManager = registrationManager;
    }

    @Override
    public Completable apply(UserProfile userProfile) {
        return RegistrationManager2.clearProfile(registrationManager, userProfile);
    }
}
