/*
 * Drives authenticator removal across user profiles. processAuthentication deletes the
 * authenticator from its repository, then loads the profiles and runs a per-profile step built
 * from the validator and this use case. The static helpers take the use case as an argument and
 * work on its package-private stores. removeAuthenticatorFromProfile deregisters the authenticator
 * from a profile and then runs a preferred-authenticator check. emitIfPreferred decides whether
 * the authenticator is the profile's preferred one, and resetPreferredAuthenticator rebuilds the
 * profile's data around it and clears the preference.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.MirovelAuthenticator;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeEmitter;

import javax.inject.Inject;

public final class RegistrationUseCase
{
    final ProfileStorageRepository profileSession;
    final UserDataStore2 userDataStore;
    private final AuthenticatorRepository authenticatorRepository;
    private final UserProfileRepository2 profileRepository;

    @Inject
    public RegistrationUseCase(final AuthenticatorRepository authenticatorRepository, final UserProfileRepository2 userProfileRepository, final UserDataStore2 userDataStore, final ProfileStorageRepository profileSession)
    {
        this.authenticatorRepository = authenticatorRepository;
        this.profileRepository = userProfileRepository;
        this.userDataStore = userDataStore;
        this.profileSession = profileSession;
    }

    final Completable processAuthentication(final Authenticator authenticator, final ProfileValidator validator) {
        // andThen subscribes to getProfiles only after the delete completes, so a failed delete
        // ends the chain with that error and no profile is touched. flatMapCompletable completes
        // once every per-profile Completable has completed, and fails on the first error.
        return authenticatorRepository.delete(authenticator)
                .andThen(profileRepository.getProfiles())
                .flatMap(new ProfileObservableMapper(validator))
                .flatMapCompletable(new UserProfileMapper4(this, authenticator));
    }

    final boolean isSameAuthenticator(final UserProfile profile, final Authenticator authenticator) {
        // The preferred authenticator is read from the profile's store on every call, so the
        // answer reflects the state at the moment of the check; when one is recorded, the result
        // rests on Authenticator.equals.
        final PreferredAuthenticatorStore preferredAuthenticatorStore = profileSession.getPreferredAuthenticator(profile);
        final Authenticator preferredAuthenticator = preferredAuthenticatorStore.getPreferredAuthenticator();
        // With no preferred authenticator recorded, only an authenticator of type 0 (PIN) counts as
        // the same.
        return preferredAuthenticator == null ? authenticator.getType() == MirovelAuthenticator.PIN : preferredAuthenticator.equals(authenticator);
    }

    static CompletableSource removeAuthenticatorFromProfile(final RegistrationUseCase helper, final Authenticator authenticator, final UserProfile profile) {
        // Maybe.create defers the preferred check until deregistration has completed. If that
        // Maybe completes empty, flatMapCompletable completes at once and no reset runs.
        return helper.userDataStore.deregisterAuthenticator(authenticator, profile)
                .andThen(Maybe.create(new PreferredAuthenticatorEmitter(helper, profile, authenticator))
                .flatMapCompletable(new PreferredAuthenticatorReset(helper, profile, authenticator)));
    }

    // Emits the authenticator only when it is the profile's preferred one
    static void emitIfPreferred(final RegistrationUseCase helper, final UserProfile profile, final Authenticator authenticator, final MaybeEmitter emitter) {
        if (helper.isSameAuthenticator(profile, authenticator)) {
            emitter.onSuccess(authenticator);
            return;
        }
        // Completing without a value signals that the authenticator is not the preferred one,
        // leaving an empty Maybe downstream.
        emitter.onComplete();
    }

    static CompletableSource resetPreferredAuthenticator(final RegistrationUseCase helper, final UserProfile profile, final Authenticator authenticator) {
        // The three Completables are built when this method runs but execute in order on
        // subscription: delete the profile data, register the authenticator again, then clear the
        // preference. onErrorComplete applies only to the last step, so a failure to clear is
        // ignored while a failure in the first two propagates.
        return helper.userDataStore.deleteProfileData(profile)
                .andThen(helper.userDataStore.registerAuthenticator(authenticator, profile))
                .andThen(helper.profileSession.getPreferredAuthenticator(profile).clearPreferredAuthenticator().onErrorComplete());
    }
}
