package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Maybe;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class ProfileRemover {
    final AuthInfoRepository profileStore;
    final UserSessionStore profileRepository;
    final ErrorTransformers sessionManager;
    final AuthenticatorRegistry tokenStore;
    final ProfileErrorRecovery cacheManager;

    @Inject
    public ProfileRemover(UserSessionStore userSessionStore, AuthInfoRepository authInfoRepository, AuthenticatorRegistry authenticatorRegistry, ErrorTransformers errorTransformers, ProfileErrorRecovery profileErrorRecovery) {
        this.profileStore = authInfoRepository;
        this.tokenStore = authenticatorRegistry;
        this.profileRepository = userSessionStore;
        this.cacheManager = profileErrorRecovery;
        this.sessionManager = errorTransformers;
    }

    public final Completable removeProfile() {
        return Maybe.fromCallable(new ValueCallable2(this.profileRepository)).flatMapCompletable(new ProfileRemovalFunction(this)).onErrorComplete();
    }

    // Captures the session before the store action runs, then hands it to the registry per cached auth info.
    static Completable removeProfile(ProfileRemover remover, UserProfile profile) {
        EncodedText snapshot = new EncodedText(remover.profileRepository.getCredentials());
        return Completable.fromAction(new UserSessionStoreAction(remover.profileRepository)).onErrorComplete().andThen(remover.profileStore.loadCachedInfo())
                .flatMapCompletable(new AuthenticationResultMapper(remover, snapshot, profile)).compose(remover.cacheManager.recoverCompletable(profile))
                .compose(remover.sessionManager.completableTransformer());
    }

    static CompletableSource access$3800(ProfileRemover remover, EncodedText snapshot, UserProfile profile, Version authInfo) {
        return remover.tokenStore.revokeAccessToken(authInfo, snapshot, profile.getProfileId());
    }
}
