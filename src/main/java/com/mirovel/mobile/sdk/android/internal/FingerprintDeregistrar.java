/*
 * Deregisters the fingerprint authenticator of one profile in three steps. It calls
 * deregisterAuthenticator on the user data store, removes the profile's refresh token, then loads
 * the cached info and revokes the "finger_print" token through AuthenticatorRegistry. The outcome
 * reaches the caller's handler on the main thread, through DeregistrationSuccessAction or
 * DeregistrationErrorConsumer3.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelAuthenticatorDeregistrationHandler;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;

import javax.inject.Inject;

public final class FingerprintDeregistrar implements AuthenticatorDeregistrator.DeregistrationStrategy {
    private final FingerprintTokenManager fingerprintTokenManager;
    private final AuthInfoRepository authInfoRepository;
    final AuthenticatorRegistry authenticatorRegistry;
    private final UserDataStore2 userDataStore;
    private final ErrorTransformers errorTransformers;
    private final ProfileErrorRecovery profileErrorRecovery;
    /**
     * Handler and profile are package-private and are overwritten by each deregister call so that
     * the helper classes can read them. A second call made before the first one finishes sends the
     * first call's outcome to the new handler.
     */
    MirovelAuthenticatorDeregistrationHandler deregistrationHandler;
    UserProfile userProfile;

    @Inject
    public FingerprintDeregistrar(final FingerprintTokenManager fingerprintTokenManager, final AuthInfoRepository authInfoRepository,
                                  final AuthenticatorRegistry authenticatorRegistry, final UserDataStore2 userDataStore,
                                  final ErrorTransformers errorTransformers, final ProfileErrorRecovery profileErrorRecovery,
                                  final AuthenticatorDeregistrationErrorMapper errorMapper) {
        super();
        this.fingerprintTokenManager = fingerprintTokenManager;
        this.authInfoRepository = authInfoRepository;
        this.authenticatorRegistry = authenticatorRegistry;
        this.userDataStore = userDataStore;
        this.errorTransformers = errorTransformers;
        this.profileErrorRecovery = profileErrorRecovery;
    }

    @Override
    public final void deregister(final Authenticator authenticatorID, final UserProfile userProfile, final EncodedText credentials,
                           final MirovelAuthenticatorDeregistrationHandler handler) {
        this.deregistrationHandler = handler;
        this.userProfile = userProfile;
        final Completable disable = this.userDataStore.deregisterAuthenticator(Authenticator.createFingerprintAuthenticator(), this.userProfile);
                // The error transformers and the profile recovery are composed only onto the inner
                // revoke step inside andThen. Failures from the data store or refresh-token steps
                // skip them and reach DeregistrationErrorConsumer3 unchanged.
                disable.andThen(this.fingerprintTokenManager.removeRefreshToken(this.userProfile))
                .andThen(this.authInfoRepository.loadCachedInfo().flatMapCompletable(new DeregisterFingerprintFunction(this))
                        .compose(this.errorTransformers.completableTransformer())
                        .compose(this.profileErrorRecovery.recoverCompletable(this.userProfile)))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DeregistrationSuccessAction(this), new DeregistrationErrorConsumer3(this));
    }

}
