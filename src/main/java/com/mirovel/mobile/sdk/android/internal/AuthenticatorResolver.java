/*
 * Finds the first authenticator for the current user profile synchronously, returning null when no
 * profile is held or when the lookup or mapping fails.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.MirovelAuthenticator;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.SingleSource;

import javax.inject.Inject;

public final class AuthenticatorResolver
{
    private final UserProfileHolder profileStore;
    private final CustomAuthenticatorManager authenticatorSource;

    @Inject
    public AuthenticatorResolver(final UserProfileHolder profileStore, final CustomAuthenticatorManager authenticatorSource)
    {
        this.profileStore = profileStore;
        this.authenticatorSource = authenticatorSource;
    }

    public final MirovelAuthenticator resolveAuthenticator() {
        final UserProfile profile = profileStore.getUserProfile();
        // blockingGet waits on the calling thread until the lookup finishes. onErrorComplete turns
        // any error into an empty Maybe, which blockingGet reports as null, so callers cannot tell
        // a failure from a missing profile.
        return profile == null ? null : (MirovelAuthenticator) Maybe.fromSingle((SingleSource) authenticatorSource.fetchFirstAuthenticator(profile))
                .map(new ProfileAuthenticatorMapper(profile))
                .onErrorComplete()
                .blockingGet();
    }
}
