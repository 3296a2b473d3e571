/*
 * Registers the fingerprint authenticator for a profile after the user confirms with a PIN.
 * register opens the PIN prompt. The PIN derives the stored refresh token, which is exchanged for
 * new tokens through the fingerprint refresh-token grant. The new tokens are stored, the attempt
 * counter is reset, and the authenticator is registered through the registration service. Network
 * outcomes are observed on the Android main thread and reported to the caller's handler. An error
 * of type 100000 instead increments the profile's PIN attempt counter and deregisters the user
 * when the counter reports that the limit is exceeded.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelAuthenticatorRegistrationHandler;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelAuthenticatorRegistrationError;
import com.mirovel.mobile.sdk.android.handlers.request.MirovelPinAuthenticationRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.request.callback.MirovelPinCallback;
import com.mirovel.mobile.sdk.android.model.entity.AuthenticationAttemptCounter;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Function;

import java.util.Arrays;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class AuthenticatorRegistrationManager implements AuthenticatorRegistrar.Registrar {
    final AuthInfoRepository authInfoRepository;
    final AuthenticatorRegistry authenticatorRegistry;
    private final RequestHandlerRegistry requestHandlerFactory;
    final FingerprintTokenManager fingerprintTokenManager;
    final ProfileStorageRepository profileStorageRepository;
    final UserDataStore2 registrationService;
    final SingletonService pinCache;
    /**
     * Used both to derive the refresh token from a PIN and to store the new refresh token under
     * that same PIN.
     */
    final RefreshTokenManager pinStore;
    final ProfileErrorRecovery profileErrorRecovery;
    final RegistrationManager2 deregistrationInteractor;
    final ErrorTransformers schedulerTransformer;

    @Inject
    public AuthenticatorRegistrationManager(AuthInfoRepository authInfoRepository, AuthenticatorRegistry authenticatorRegistry, FingerprintTokenManager fingerprintTokenManager, RegistrationManager2 deregistrationInteractor, ProfileStorageRepository profileStorageRepository, RegistrationErrorMapper3 registrationErrorMapper, RefreshTokenManager pinStore, UserDataStore2 registrationService, RequestHandlerRegistry requestHandlerFactory, ProfileErrorRecovery profileErrorRecovery, ErrorTransformers schedulerTransformer, SingletonService pinCache) {
        this.authInfoRepository = authInfoRepository;
        this.authenticatorRegistry = authenticatorRegistry;
        this.fingerprintTokenManager = fingerprintTokenManager;
        this.deregistrationInteractor = deregistrationInteractor;
        this.profileStorageRepository = profileStorageRepository;
        this.pinStore = pinStore;
        this.registrationService = registrationService;
        this.requestHandlerFactory = requestHandlerFactory;
        this.profileErrorRecovery = profileErrorRecovery;
        this.schedulerTransformer = schedulerTransformer;
        this.pinCache = pinCache;
    }

    @Override
    public void register(final Authenticator registrationRequest, final UserProfile profile, EncodedText accessToken, final MirovelAuthenticatorRegistrationHandler callback) {
        // One PIN handler instance is used for the whole flow, and each outcome path below that
        // closes the prompt closes this same instance.
        final MirovelPinAuthenticationRequestHandler pinAuthenticationHandler = this.requestHandlerFactory.getPinAuthenticationHandler();
        // The profile's stored attempt counter is wrapped and handed to the PIN handler together
        // with the callback.
        AuthorizationAttemptCounter pinAttemptCounter = this.profileStorageRepository.getPinAttempts(profile);
        AuthenticationAttemptCounter attemptCounter = new AuthenticationAttemptCounter(pinAttemptCounter);
        pinAuthenticationHandler.startAuthentication(profile, new MirovelPinCallback() {
            @Override
            public void acceptAuthenticationRequest(final char[] pin) {
                // Nothing runs until registration is subscribed below, so the PIN derivation and
                // token request start only at that point.
                Single<TokenResponse> tokenRequest = pinStore.deriveKeyForPin(profile, pin).flatMap(refreshToken -> requestAccessToken(profile, refreshToken));
                // The chain is stored, then switched to the Android main thread so both subscribe
                // callbacks run there. doFinally runs after success, error or disposal.
                Completable registration = tokenRequest.flatMapCompletable(new Function<TokenResponse, CompletableSource>() {
                    @Override
                    public CompletableSource apply(TokenResponse tokenResponse) {
                        return storeRegistration(profile, tokenResponse, pin);
                    }
                }).observeOn(AndroidSchedulers.mainThread()).doFinally(new Action() {
                    @Override
                    public void run() {
                        // Wipe the PIN from memory once the flow has ended
                        if (pin != null) {
                            // Zeroing overwrites the caller's array in place, so the pin must not
                            // be read after this flow ends.
                            Arrays.fill(pin, (char) 0);
                        }
                    }
                });
                // On success the PIN prompt is closed before the caller is told, and onSuccess is
                // passed null.
                registration.subscribe(() -> {
                    pinAuthenticationHandler.finishAuthentication();
                    callback.onSuccess(null);
                }, error -> handleRegistrationError(profile, error, pinAuthenticationHandler, callback));
            }

            @Override
            public void denyAuthenticationRequest() {
                pinAuthenticationHandler.finishAuthentication();
                // User cancellation becomes error code 9006 with this message. It does not touch
                // the attempt counter or any stored tokens.
                AuthenticatorRegistrationErrorBuilder builder = new AuthenticatorRegistrationErrorBuilder(9006).setMessage("Authenticator registration/deregistration was cancelled by user.");
                MirovelAuthenticatorRegistrationError error = new MirovelAuthenticatorRegistrationError(builder);
                callback.onError(error);
            }
        }, attemptCounter);
    }

    private void handleRegistrationError(UserProfile profile, Throwable error, MirovelPinAuthenticationRequestHandler pinAuthenticationHandler, MirovelAuthenticatorRegistrationHandler callback) {
        // Only a CustomIdentityProviderError whose type is 100000 takes the attempt-counting path.
        // Every other error, including other custom types, falls through to the generic mapping
        // below.
        if (error instanceof CustomIdentityProviderError) {
            CustomIdentityProviderError customError = (CustomIdentityProviderError) error;
            if (customError.getErrorType() == 100000) {
                AuthorizationAttemptCounter pinAttemptsCounter = profileStorageRepository.getPinAttempts(profile);
                // The chain increments the counter, then reads back a Boolean through
                // ResultCallable2 and deregisters if it is true. The result is observed on the
                // main thread by AttemptCounterAction2 on completion or PinAuthErrorConsumer on
                // error. Each of those is given the PIN handler.
                pinAttemptsCounter.incrementAttempts().andThen(Single.fromCallable(new ResultCallable2(pinAttemptsCounter))).flatMapCompletable(pinAttemptsExceeded -> deregisterIfPinBlocked(profile, (Boolean) pinAttemptsExceeded)).observeOn(AndroidSchedulers.mainThread()).subscribe(new AttemptCounterAction2(pinAttemptsCounter, pinAuthenticationHandler), new PinAuthErrorConsumer(this, pinAuthenticationHandler, callback));
                // Returning here skips the generic finishAuthentication and onError below, which
                // leaves those steps to the two subscribers above.
                return;
            }
        }
        pinAuthenticationHandler.finishAuthentication();
        callback.onError(RegistrationErrorMapper3.toRegistrationError(error));
    }

    /**
     * Runs strictly in order: reset the attempts, store the key, enable fingerprint, then
     * register the fingerprint authenticator. The first failure stops the chain, so the attempts
     * are already reset even if a later step fails.
     */
    private Completable storeRegistration(UserProfile profile, TokenResponse tokenResponse, char[] pin) {
        // The PIN store gets the primary refresh token and fingerprint enablement gets the
        // secondary refresh token, both taken from the same token response.
        return profileStorageRepository.getPinAttempts(profile).resetAttempts().andThen(pinStore.storeKeyForPin(profile, tokenResponse.getRefreshToken(), pin)).andThen(fingerprintTokenManager.enableFingerprint(profile, tokenResponse.getSecondaryRefreshToken())).andThen(registrationService.registerAuthenticator(Authenticator.createFingerprintAuthenticator(), profile));
    }

    private Single<TokenResponse> requestAccessToken(UserProfile profile, AuthToken refreshToken) {
        // The cached connection info is loaded first, because the token request needs it. The
        // result then passes through the profile's error recovery and after that through the
        // shared single transformer.
        return authInfoRepository.loadCachedInfo().flatMap(connectionInfo -> requestFingerprintRefreshToken(refreshToken, profile, connectionInfo)).compose(profileErrorRecovery.recoverSingle(profile)).compose(schedulerTransformer.singleTransformer());
    }

    private Completable deregisterIfPinBlocked(UserProfile profile, final Boolean pinAttemptsExceeded) {
        // When the limit is exceeded, deregistration errors are swallowed, so the caller always
        // receives error 9003 whether or not local removal succeeded. Otherwise the chain simply
        // completes.
        if (pinAttemptsExceeded.booleanValue()) {
            Completable deregisterUserWithSuppressedError = deregistrationInteractor.deregisterUser(profile).onErrorComplete();
            AuthenticatorRegistrationErrorBuilder builder = new AuthenticatorRegistrationErrorBuilder(9003).setMessage("The user account is deregistered from the device. The user supplied the wrong PIN for too many times. All local data associated with the user profile has been removed.");
            final MirovelAuthenticatorRegistrationError error = new MirovelAuthenticatorRegistrationError(builder);
            return deregisterUserWithSuppressedError.andThen(Completable.error(error));
        }
        return Completable.complete();
    }

    private SingleSource<TokenResponse> requestFingerprintRefreshToken(AuthToken refreshToken, UserProfile profile, Version connectionInfo) {
        // The token is requested with the fingerprint refresh-token grant, keyed by the profile
        // id. The fourth argument is null for this grant.
        return this.authenticatorRegistry.requestToken(connectionInfo, refreshToken, GrantType.FINGERPRINT_REFRESH_TOKEN, null, profile.getProfileId());
    }
}
