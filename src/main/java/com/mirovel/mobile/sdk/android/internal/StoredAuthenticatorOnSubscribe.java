package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.core.MaybeEmitter;
import io.reactivex.rxjava3.core.MaybeOnSubscribe;

/**
 * Each subscription hands the captured manager, the profile and its own emitter to emitStoredAuthenticator, so
 * the work repeats for every subscriber.
 */
final class StoredAuthenticatorOnSubscribe implements MaybeOnSubscribe
{
    private final AuthenticatorManager authenticatorManager;
    private final UserProfile userProfile;
    
    public StoredAuthenticatorOnSubscribe(final AuthenticatorManager authenticatorManager, final UserProfile userProfile) {
        this.authenticatorManager = authenticatorManager;
        this.userProfile = userProfile;
    }
    
    @Override
    public final void subscribe(final MaybeEmitter maybeEmitter) {
        AuthenticatorManager.emitStoredAuthenticator(this.authenticatorManager, this.userProfile, maybeEmitter);
    }
}
