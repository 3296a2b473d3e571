/*
 * Keeps the current session's profile and access token in memory. setSession fills both from a
 * TokenResponse and clearSession empties both, so these methods always set or clear the two
 * together.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class UserProfileHolder {

    private UserProfile userProfile;
    private EncodedText authState;

    @Inject
    public UserProfileHolder() {
    }

    public final void setSession(TokenResponse authState) {
        this.authState = authState.getAccessToken();
        this.userProfile = new UserProfile(authState.getProfileId());
    }

    public final boolean isCurrentProfile(UserProfile userProfile) {
        UserProfile current = this.userProfile;
        // With no session stored, the answer is false, even when the argument is null.
        if (current == null) {
            return false;
        }

        return current.equals(userProfile);
    }

    /**
     * Null before setSession is called and after clearSession.
     */
    public final UserProfile getUserProfile() {
        return this.userProfile;
    }

    public final void clearSession() {
        this.authState = null;
        this.userProfile = null;
    }

    public final EncodedText getAuthState() {
        return this.authState;
    }
}
