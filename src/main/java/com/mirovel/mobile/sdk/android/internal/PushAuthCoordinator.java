/*
 * Runs a push authentication request that is confirmed with a fingerprint. start checks that
 * fingerprint is available and that the fingerprint authenticator is registered for the request's
 * profile, then on the main thread hands off to DeferredActionRunner or ErrorConsumer6. The static
 * helpers are the steps that those callbacks and PushFingerprintCallback call into.
 * startFingerprintAuthentication shows the request through the push fingerprint handler, and
 * handleFingerprintResult sends the captured payload to the token store. Failures can route
 * through handleAuthenticationError, which clears the local fingerprint authenticator and refresh
 * token. finishWithDeregistration revokes the stored authenticator in the background and reports
 * error 9022.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelError;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelMobileAuthenticationError;
import com.mirovel.mobile.sdk.android.handlers.request.MirovelMobileAuthWithPushFingerprintRequestHandler;
import com.mirovel.mobile.sdk.android.model.entity.MirovelMobileAuthenticationRequest;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class PushAuthCoordinator implements CustomAuthenticationFlow {
    final AuthenticatorRegistry authenticatorRepository;
    private final FingerprintAuthenticator2 fingerprintAuthenticator;
    final RequestHandlerRegistry requestHandlerProvider;
    final UserDataStore2 profileAuthenticatorManager;
    final AuthInfoRepository authInfoRepository;
    /**
     * A single fingerprint Authenticator descriptor used for every registration check and
     * deregistration in this class.
     */
    static final Authenticator FINGERPRINT_AUTHENTICATOR = Authenticator.createFingerprintAuthenticator();
    final FingerprintTokenManager fingerprintTokenManager;
    final UserProfileRepository2 userProfileRepository;
    final ProfileTokenStore profileTokenStore;

    @Inject
    public PushAuthCoordinator(final ProfileTokenStore profileTokenStore, final FingerprintTokenManager fingerprintTokenManager, final AuthenticatorRegistry authenticatorRepository, final AuthInfoRepository authInfoRepository, final MobileAuthenticationErrorMapper mobileAuthenticationErrorMapper, final UserDataStore2 profileAuthenticatorManager, final FingerprintAuthenticator2 fingerprintAuthenticator, final UserProfileRepository2 userProfileRepository, final RequestHandlerRegistry requestHandlerProvider, final DefaultOptions defaultOptions) {
        super(); this.profileTokenStore = profileTokenStore; this.fingerprintTokenManager = fingerprintTokenManager; this.authenticatorRepository = authenticatorRepository; this.authInfoRepository = authInfoRepository; this.profileAuthenticatorManager = profileAuthenticatorManager; this.fingerprintAuthenticator = fingerprintAuthenticator; this.userProfileRepository = userProfileRepository; this.requestHandlerProvider = requestHandlerProvider;
    }

    @Override
    public final void start(final MobileAuthRequest mobileAuthRequest, final Listener listener) {
        final UserProfile userProfile = mobileAuthRequest.getUserProfile();

        // isAuthenticatorRegistered is called when start runs, but its result is only subscribed
        // after the availability check completes. BooleanMapper2 turns the availability boolean
        // into completion or an error. Because onErrorResumeNext sits before andThen, ErrorMapper6
        // sees only availability errors, not registration errors.
        fingerprintAuthenticator.checkAvailability()
                .flatMapCompletable(BooleanMapper2.INSTANCE)
                .onErrorResumeNext(new ErrorMapper6(this))
                .andThen(profileAuthenticatorManager.isAuthenticatorRegistered(FINGERPRINT_AUTHENTICATOR, userProfile).flatMapCompletable(BooleanMapper3.INSTANCE))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DeferredActionRunner(this, mobileAuthRequest, listener), new ErrorConsumer6(this, listener));
    }

    @Override
    public final boolean isRunning() {
        // Always reports true, whether or not start has run or finished.
        return true;
    }

    /**
     * Reached from handleFingerprintError, and from handleTokenRequestError for server error type
     * 100000. The passed throwable is handed on unchanged.
     */
    final void handleAuthenticationError(final MobileAuthRequest request, final Throwable throwable, final MirovelMobileAuthWithPushFingerprintRequestHandler requestHandler, final CustomAuthenticationFlow.Listener listener) {
        final UserProfile userProfile = request.getUserProfile();
        // Clears local fingerprint state for the profile: the fingerprint authenticator first, then the
        // refresh token. Errors from either are swallowed, so AuthWithPushFingerprintAction always
        // runs on the main thread with the original throwable.
        profileAuthenticatorManager.deregisterAuthenticator(FINGERPRINT_AUTHENTICATOR, userProfile)
                .andThen(this.fingerprintTokenManager.removeRefreshToken(userProfile))
                .onErrorComplete()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthWithPushFingerprintAction(this, request, requestHandler, throwable, listener));
    }

    /**
     * Builds the SDK-facing request from the push request's message, type name, profile,
     * transaction id and signing data. The PushFingerprintCallback gets the same handler, so the
     * user's decision reaches back to this coordinator.
     */
    static void startFingerprintAuthentication(final PushAuthCoordinator coordinator, final MobileAuthRequest request, final CustomAuthenticationFlow.Listener listener) {
        final MirovelMobileAuthWithPushFingerprintRequestHandler handler = coordinator.requestHandlerProvider.getMobilePushFingerprintHandler();
        final String message = request.getMessage();
        final String type = request.getType().getName();
        final String transactionId = request.getTransactionId();
        final String signingData = request.getSigningData();
        handler.startAuthentication(new MirovelMobileAuthenticationRequest(message, type, request.getUserProfile(), transactionId, signingData),
                new PushFingerprintCallback(coordinator, request, listener, handler));
    }

    static CompletableSource removeStoredAuthenticator(final PushAuthCoordinator coordinator, final String profileId, final Version authInfo) {
        // Asks the registry to revoke the "finger_print" token for the profile, using the loaded
        // auth info. The returned source does nothing until it is subscribed.
        return coordinator.authenticatorRepository.revokeToken(authInfo, "finger_print", profileId);
    }

    static void notifyFailure(final PushAuthCoordinator coordinator, final CustomAuthenticationFlow.Listener listener, final Throwable throwable) {
        // The throwable is converted by the static mapper before it reaches the listener, so the
        // listener receives a mobile authentication error.
        listener.onFailure(MobileAuthenticationErrorMapper.toMobileAuthenticationError(throwable));
    }

    static CompletableSource requireValidFingerprint(final Boolean valid) {
        // Unboxes the Boolean, so a null value throws NullPointerException. false becomes error
        // 9022 with the deregistered message.
        if (valid) {
            return Completable.complete();
        }
        final AuthenticationErrorBuilder2 builder = new AuthenticationErrorBuilder2(9022)
                .withMessage("Authentication with fingerprint has failed and the authenticator has been deregistered");
        return Completable.error(new MirovelMobileAuthenticationError(builder));
    }

    static CompletableSource requireRegistered(final Boolean registered) {
        // false becomes error 10007, because the fingerprint authenticator must already be
        // registered for the profile before it can be used.
        if (registered) {
            return Completable.complete();
        }
        final AuthenticationErrorBuilder2 builder = new AuthenticationErrorBuilder2(10007)
                .withMessage("The given authenticator is not registered and therefore cannot be used.");
        return Completable.error(new MirovelMobileAuthenticationError(builder));
    }

    static void handleFingerprintResult(final PushAuthCoordinator coordinator, final MirovelMobileAuthWithPushFingerprintRequestHandler handler, final MobileAuthRequest request, final CustomAuthenticationFlow.Listener listener, final FingerprintAuthResult result) throws CloneNotSupportedException {
        // The handler is told that the capture happened before the outcome is inspected, whatever
        // the outcome.
        handler.onFingerprintCaptured();
        final FingerprintAuthResult.Outcome status = result.getResult();
        if (status == FingerprintAuthResult.Outcome.OK) {
            final AuthToken payload = new AuthToken(result.getPayload());
            // Builds an accepting token request (second argument true) that carries the
            // fingerprint payload and the authenticator type "finger_print"; the remaining
            // arguments are null.
            final TokenRequest tokenRequest = new TokenRequest(request.getToken(), true, null, payload, "finger_print", null);
            coordinator.profileTokenStore.sendResponse(request.getUserProfile(), request.getTransactionId(), tokenRequest)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> finishWithSuccess(handler, listener),
                            throwable -> handleTokenRequestError(coordinator, request, handler, listener, throwable));
            return;
        }
        if (status == FingerprintAuthResult.Outcome.WRONG_FINGERPRINT) {
            // A wrong fingerprint keeps the flow open: the handler is asked for another attempt
            // and the listener is not called.
            handler.onNextAuthenticationAttempt();
            return;
        }
        // An outcome other than OK, WRONG_FINGERPRINT or CANCELED falls through with no handler or
        // listener call.
        if (status == FingerprintAuthResult.Outcome.CANCELED) {
            handler.finishAuthentication();
            final AuthenticationErrorBuilder2 builder = new AuthenticationErrorBuilder2(9006).withMessage("The mobile authentication request was denied by the user");
            listener.onFailure(new MirovelMobileAuthenticationError(builder));
        }
    }

    static void handleFingerprintError(final PushAuthCoordinator coordinator, final MirovelMobileAuthWithPushFingerprintRequestHandler handler, final MobileAuthRequest request, final CustomAuthenticationFlow.Listener listener, final Throwable throwable) {
        // Any error while capturing the fingerprint clears local fingerprint state through
        // handleAuthenticationError instead of being reported directly.
        handler.onFingerprintCaptured();
        coordinator.handleAuthenticationError(request, throwable, handler, listener);
    }

    static CompletableSource deregisterAllAndFail(final PushAuthCoordinator coordinator, final Throwable throwable) {
        // Deregisters fingerprint for every stored profile and ignores failures of the listing. It
        // then always fails with the original throwable, so the caller's error path continues.
        return coordinator.userProfileRepository.getProfiles()
                .flatMapCompletable(userProfile -> deregisterFingerprint(coordinator, userProfile))
                .onErrorComplete()
                .andThen(Completable.error(throwable));
    }

    static CompletableSource deregisterFingerprint(final PushAuthCoordinator coordinator, final UserProfile userProfile) {
        // The same two steps as handleAuthenticationError. Errors are swallowed per profile, so
        // one failing profile does not stop the others inside flatMapCompletable.
        return coordinator.profileAuthenticatorManager.deregisterAuthenticator(FINGERPRINT_AUTHENTICATOR, userProfile)
                .andThen(coordinator.fingerprintTokenManager.removeRefreshToken(userProfile))
                .onErrorComplete();
    }

    static void handleTokenRequestError(final PushAuthCoordinator coordinator, final MobileAuthRequest request, final MirovelMobileAuthWithPushFingerprintRequestHandler handler, final CustomAuthenticationFlow.Listener listener, final Throwable throwable) {
        // Example: a ServerError with error type 100000 goes to handleAuthenticationError. A
        // ServerError with any other type, or any other throwable, finishes the handler and
        // reports the mapped error.
        if (throwable instanceof ServerError) {
            final MirovelError error = (ServerError) throwable;
            // This error type leads to deregistering the fingerprint authenticator
            if (error.getErrorType() == 100000) {
                coordinator.handleAuthenticationError(request, error, handler, listener);
                return;
            }
        }
        handler.finishAuthentication();
        listener.onFailure(MobileAuthenticationErrorMapper.toMobileAuthenticationError(throwable));
    }

    static void finishWithSuccess(final MirovelMobileAuthWithPushFingerprintRequestHandler handler, final CustomAuthenticationFlow.Listener listener) {
        handler.finishAuthentication();
        // Success is signalled through onCustomInfo with a null argument.
        listener.onCustomInfo(null);
    }

    static void finishWithDeregistration(final PushAuthCoordinator coordinator, final MobileAuthRequest request, final MirovelMobileAuthWithPushFingerprintRequestHandler handler, final Throwable throwable, final CustomAuthenticationFlow.Listener listener) {
        final String profileId = request.getUserProfile().getProfileId();
        // The remote revoke is fire and forget. It is subscribed without waiting and its errors
        // are dropped, so the handler and listener are called right away, possibly before the
        // revoke ends.
        coordinator.authInfoRepository.loadAuthInfo()
                .flatMapCompletable(authInfo -> removeStoredAuthenticator(coordinator, profileId, authInfo))
                .onErrorComplete()
                .subscribe();
        handler.finishAuthentication();
        // The original throwable is kept as the cause, so the listener can see what led to the
        // deregistration.
        final AuthenticationErrorBuilder2 builder = new AuthenticationErrorBuilder2(9022)
                .withMessage("Authentication with fingerprint has failed and the authenticator has been deregistered")
                .withCause(throwable);
        listener.onFailure(new MirovelMobileAuthenticationError(builder));
    }
}
