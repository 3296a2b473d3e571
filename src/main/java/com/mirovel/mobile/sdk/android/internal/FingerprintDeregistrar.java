package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelAuthenticatorDeregistrationHandler;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;

import javax.inject.Inject;

/**
 * Holds the handler and profile of the current call in fields. A second deregister before the
 * first finishes replaces them for both callbacks.
 */
public final class FingerprintDeregistrar implements AuthenticatorDeregistrator.DeregistrationStrategy {
    private final FingerprintTokenManager userRepository;
    private final AuthInfoRepository keyRepository;
    final AuthenticatorRegistry sessionStore;
    private final UserDataStore2 pushAuthRepository;
    private final ErrorTransformers fingerprintRepository;
    private final ProfileErrorRecovery deregistrationRegistry;
    MirovelAuthenticatorDeregistrationHandler deregistrationHandler;
    UserProfile userProfile;

    @Inject
    public FingerprintDeregistrar(final FingerprintTokenManager userRepository, final AuthInfoRepository keyRepository,
                                  final AuthenticatorRegistry sessionStore, final UserDataStore2 pushAuthRepository,
                                  final ErrorTransformers fingerprintRepository, final ProfileErrorRecovery deregistrationRegistry,
                                  final AuthenticatorDeregistrationErrorMapper errorMapper) {
        super();
        this.userRepository = userRepository;
        this.keyRepository = keyRepository;
        this.sessionStore = sessionStore;
        this.pushAuthRepository = pushAuthRepository;
        this.fingerprintRepository = fingerprintRepository;
        this.deregistrationRegistry = deregistrationRegistry;
    }

    @Override
    public final void deregister(final Authenticator authenticatorID, final UserProfile userProfile, final EncodedText credentials,
                           final MirovelAuthenticatorDeregistrationHandler handler) {
        // Both fields must be set before the chain starts, because the callbacks and
        // DeregisterFingerprintFunction read them.
        this.deregistrationHandler = handler;
        this.userProfile = userProfile;
        final Completable disable = this.pushAuthRepository.deregisterAuthenticator(Authenticator.createFingerprintAuthenticator(), this.userProfile);
                // The local steps run first, then the server call. The error transformer and
                // profile recovery wrap only the server step, so failures from the first two steps
                // reach the error consumer untransformed.
                disable.andThen(this.userRepository.removeRefreshToken(this.userProfile))
                .andThen(this.keyRepository.loadCachedInfo().flatMapCompletable(new DeregisterFingerprintFunction(this))
                        .compose(this.fingerprintRepository.completableTransformer())
                        .compose(this.deregistrationRegistry.recoverCompletable(this.userProfile)))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DeregistrationSuccessAction(this), new DeregistrationErrorConsumer3(this));
    }

}
