/*
 * Revokes a user profile's access token after running an action on the session store, with
 * profile-specific error recovery. The public removeProfile reads a value from UserSessionStore
 * through ValueCallable2 and maps it through ProfileRemovalFunction. The static removeProfile and
 * revokeAccessToken take the remover explicitly and send each cached auth info to the registry
 * together with the profile id.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Maybe;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class ProfileRemover {
    final AuthInfoRepository authInfoRepository;
    final UserSessionStore userSessionStore;
    final ErrorTransformers errorTransformers;
    final AuthenticatorRegistry authenticatorRegistry;
    final ProfileErrorRecovery profileErrorRecovery;

    @Inject
    public ProfileRemover(UserSessionStore userSessionStore, AuthInfoRepository authInfoRepository, AuthenticatorRegistry authenticatorRegistry, ErrorTransformers errorTransformers, ProfileErrorRecovery profileErrorRecovery) {
        this.authInfoRepository = authInfoRepository;
        this.authenticatorRegistry = authenticatorRegistry;
        this.userSessionStore = userSessionStore;
        this.profileErrorRecovery = profileErrorRecovery;
        this.errorTransformers = errorTransformers;
    }

    public final Completable removeProfile() {
        // A null from the callable leaves the Maybe empty, so nothing is removed and the
        // Completable simply completes; onErrorComplete turns every failure into completion, so
        // callers never see an error.
        return Maybe.fromCallable(new ValueCallable2(this.userSessionStore)).flatMapCompletable(new ProfileRemovalFunction(this)).onErrorComplete();
    }

    // Captures the session before the store action runs, then hands it to the registry per cached auth info.
    static Completable removeProfile(ProfileRemover remover, UserProfile profile) {
        // Read when the chain is assembled, so the snapshot holds the credentials present when
        // this method is called, not when the chain runs.
        EncodedText snapshot = new EncodedText(remover.userSessionStore.getCredentials());
        // A failing store action is ignored so that revocation still runs; later errors pass
        // through profile recovery first and then the shared transformer.
        return Completable.fromAction(new UserSessionStoreAction(remover.userSessionStore)).onErrorComplete().andThen(remover.authInfoRepository.loadCachedInfo())
                .flatMapCompletable(new AuthenticationResultMapper(remover, snapshot, profile)).compose(remover.profileErrorRecovery.recoverCompletable(profile))
                .compose(remover.errorTransformers.completableTransformer());
    }

    /**
     * The returned source is what the chain waits on for this auth info.
     */
    static CompletableSource revokeAccessToken(ProfileRemover remover, EncodedText snapshot, UserProfile profile, Version authInfo) {
        return remover.authenticatorRegistry.revokeAccessToken(authInfo, snapshot, profile.getProfileId());
    }
}
