package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.core.MaybeEmitter;
import io.reactivex.rxjava3.core.MaybeOnSubscribe;

/**
 * All work is deferred to findPreferredAuthenticatorId. The emitter is only signalled there, never in this class.
 */
final class ProfileMaybeOnSubscribe implements MaybeOnSubscribe {
    private final UserProfile profile;
    private final AuthenticatorDatabase owner;

    public ProfileMaybeOnSubscribe(AuthenticatorDatabase owner, UserProfile profile){
        this.owner = owner;
        this.profile = profile;
    }

    @Override
    public final void subscribe(MaybeEmitter emitter){
        this.owner.findPreferredAuthenticatorId(this.profile, emitter);
    }
}
