/*
 * RxJava MaybeOnSubscribe that captures a RegistrationUseCase, a UserProfile and an Authenticator.
 * For each subscription to the Maybe, it hands them, together with that subscriber's emitter, to
 * RegistrationUseCase.emitIfPreferred, which decides what the Maybe signals.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.core.MaybeEmitter;
import io.reactivex.rxjava3.core.MaybeOnSubscribe;

final class PreferredAuthenticatorEmitter implements MaybeOnSubscribe {

    private final RegistrationUseCase owner;
    private final UserProfile userProfile;
    private final Authenticator registrationCallback;

    public PreferredAuthenticatorEmitter(final RegistrationUseCase owner, UserProfile userProfile, final Authenticator registrationCallback) {
        this.owner = owner;
        this.userProfile = userProfile;
        this.registrationCallback = registrationCallback;
    }

    @Override
    public final void subscribe(MaybeEmitter emitter) {
        RegistrationUseCase.emitIfPreferred(this.owner, this.userProfile, this.registrationCallback, emitter);
    }
}
