/*
 * Returns the authenticators stored for a user profile as a set, reading them from the injected
 * CustomAuthenticatorManager and blocking until the stream ends.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.MirovelAuthenticator;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

import kotlin.collections.SetsKt;

public final class AuthenticatorsProvider
{
    private final CustomAuthenticatorManager authenticatorStore;
    
    @Inject
    public AuthenticatorsProvider(final CustomAuthenticatorManager authenticatorStore) {
        this.authenticatorStore = authenticatorStore;
    }
    
    public final Set<MirovelAuthenticator> getAuthenticators(final UserProfile userProfile) {
        // A null profile gets Kotlin's read-only empty set, while other profiles get a mutable
        // HashSet.
        if (userProfile == null) {
            return SetsKt.emptySet();
        }
        // Blocks the calling thread until the stream finishes; HashSet drops duplicates by equals,
        // and any stream error yields an empty set instead of propagating.
        return (Set)this.authenticatorStore.fetchAuthenticators(userProfile).collectInto(new HashSet<>(), HashSetAccumulator.INSTANCE).onErrorReturnItem(new HashSet<>()).blockingGet();
    }
}
