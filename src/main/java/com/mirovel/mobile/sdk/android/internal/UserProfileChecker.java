/*
 * Tells whether a user profile is registered by asking SessionCoordinator, and treats a null
 * profile as not registered without asking it.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import javax.inject.Inject;

public final class UserProfileChecker {

    private final SessionCoordinator registry;

    @Inject
    public UserProfileChecker(final SessionCoordinator registry) {
        this.registry = registry;
    }

    public boolean isRegistered(final UserProfile userProfile) {
        if (userProfile == null) {
            return false;
        }

        return this.registry.isRegistered(userProfile);
    }
}
