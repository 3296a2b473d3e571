/*
 * Deregisters a user profile in one Rx chain and reports the outcome to a
 * MirovelDeregisterUserProfileHandler on the Android main thread. The enrollment check feeds
 * DeregistrationProfileMapper and then the cleaner's ProfileMapper. Once that completes, the
 * cached auth info is loaded and passed to ProfileIdMapper2 with the profile id. The static
 * helpers read the package-visible refreshTokenManager and authenticatorRegistry.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelDeregisterUserProfileHandler;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class UserProfileDeregistrar {

    private final RegistrationManager2 cleaner;
    final RefreshTokenManager refreshTokenManager;
    private final UserProfileRepository2 profileRepository;
    private final AuthInfoRepository authInfoRepository;
    final AuthenticatorRegistry authenticatorRegistry;
    private final ErrorTransformers transformer;

    @Inject
    public UserProfileDeregistrar(final UserProfileRepository2 profileRepository,
                                  final RefreshTokenManager refreshTokenManager,
                                  final AuthInfoRepository authInfoRepository,
                                  final AuthenticatorRegistry authenticatorRegistry,
                                  final RegistrationManager2 cleaner,
                                  final DeregistrationErrorMapper deregistrationErrorMapper,
                                  final ErrorTransformers transformer) {
        this.profileRepository = profileRepository;
        this.refreshTokenManager = refreshTokenManager;
        this.authInfoRepository = authInfoRepository;
        this.authenticatorRegistry = authenticatorRegistry;
        this.cleaner = cleaner;
        this.transformer = transformer;
    }

    /**
     * profile.getProfileId() is read when the chain is built, not when it runs, so a null profile
     * throws here before anything is subscribed.
     */
    public void deregister(final UserProfile profile, final MirovelDeregisterUserProfileHandler handler) {
        isEnrolled(profile)
                .flatMap(new DeregistrationProfileMapper(profile))
                .flatMapCompletable(new ProfileMapper(cleaner))
                .andThen(authInfoRepository
                        .loadCachedInfo()
                        .flatMapCompletable(new ProfileIdMapper2(this, profile.getProfileId()))
                        .compose(transformer.completableTransformer()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DeregisterSuccessAction(handler), new DeregisterErrorConsumer2(this, handler));
    }

    /**
     * Enrollment is judged from whether the profile is stored and, through hasValidRefreshTokenIfStored, whether it
     * has a refresh token. A failed lookup counts as not stored instead of failing the chain.
     */
    public Single<Boolean> isEnrolled(final UserProfile profile) {
        return profileRepository.hasProfile(profile.getProfileId()).onErrorReturnItem(false)
                .flatMap(new AuthResultMapper(this, profile));
    }

    static SingleSource hasValidRefreshTokenIfStored(final UserProfileDeregistrar deregistrar, final UserProfile profile, final Boolean exists) {
        // A null Boolean would throw on unboxing here; when the profile is not stored,
        // refreshTokenManager is never called and the result is false.
        if (exists) {
            return deregistrar.refreshTokenManager.hasValidRefreshToken(profile);
        }
        return Single.just(Boolean.FALSE);
    }

    static CompletableSource revokeRefreshToken(final UserProfileDeregistrar deregistrar, final String profileId, final Version authInfo) {
        // The registry takes the auth info first and the profile id second, the reverse of this
        // helper's parameter order.
        return deregistrar.authenticatorRegistry.revokeRefreshToken(authInfo, profileId);
    }
}
