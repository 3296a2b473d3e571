/*
 * Saves the preferred authenticator for the profile currently held in UserProfileHolder. It
 * converts the public MirovelAuthenticator into the internal Authenticator form and hands storage
 * to CustomAuthenticatorManager.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.MirovelAuthenticator;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import javax.inject.Inject;

public final class AuthenticatorSelectionHandler {

    private final UserProfileHolder userProfileHolder;
    private final CustomAuthenticatorManager customAuthenticatorManager;

    @Inject
    public AuthenticatorSelectionHandler(final UserProfileHolder userProfileHolder,
            final CustomAuthenticatorManager customAuthenticatorManager) {
        this.userProfileHolder = userProfileHolder;
        this.customAuthenticatorManager = customAuthenticatorManager;
    }

    /**
     * The call returns before the manager's stream finishes, and onErrorComplete swallows any
     * failure, so callers never learn whether the save worked.
     */
    public final void setPreferredAuthenticator(MirovelAuthenticator nativeAuthenticator) {
        final UserProfile userProfile = userProfileHolder.getUserProfile();
        final Authenticator authenticator = Authenticator.from(nativeAuthenticator);

        // Does nothing when no profile is held or when the conversion yields null.
        if (userProfile != null && authenticator != null) {
            customAuthenticatorManager.setPreferredAuthenticator(authenticator, userProfile)
                    .onErrorComplete()
                    .subscribe();
        }
    }
}
