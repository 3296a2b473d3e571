/*
 * Drives a change-PIN request through callback objects. changePin checks the signed-in profile and
 * its refresh token, and onRefreshTokenChecked starts current-PIN authentication with a
 * ProfileUpdater. ProfileUpdater calls back into refreshTokens and startPinCreation, and
 * startPinCreation hands off to ChangePinCreationCallback. The static helpers take the flow as
 * their first argument so these separate callback and function classes can reach its shared
 * collaborators. Asynchronous results are observed on the Android main thread before the handler
 * is called.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelChangePinHandler;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelChangePinError;
import com.mirovel.mobile.sdk.android.handlers.request.MirovelCreatePinRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.request.MirovelPinAuthenticationRequestHandler;
import com.mirovel.mobile.sdk.android.model.entity.AuthenticationAttemptCounter;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Runs the change-PIN sequence in order: check for a refresh token, authenticate with the current
 * PIN, collect and validate a new PIN, then store under the new PIN. Every outcome reaches the
 * caller's MirovelChangePinHandler.
 */
@Singleton
public final class ChangePinFlow {

  /**
   * These fields are package-private so the callback and function classes in this package can read
   * them directly, as ChangePinCreationCallback does with pinValidator and pinRepository.
   */
  final PinPolicyValidator pinValidator;
  private final UserProfileHolder userProfileRepository;
  final RefreshTokenManager pinRepository;
  final ProfileStorageRepository profileStorageRepository;
  final AuthInfoRepository authInfoRepository;
  final AuthenticatorRegistry tokenRepository;
  final RegistrationManager2 deregistrationHandler;
  final ProfileErrorRecovery profileTransformerFactory;
  final ChangePinErrorMapper errorMapper;
  final ErrorTransformers schedulerTransformer;
  final RequestHandlerRegistry pinRequestHandlerFactory;
  final SingletonService dataStore;

  @Inject
  public ChangePinFlow(final PinPolicyValidator pinValidator,
                       final UserProfileHolder userProfileRepository,
                       final RefreshTokenManager pinRepository,
                       final ProfileStorageRepository profileStorageRepository,
                       final AuthInfoRepository authInfoRepository,
                       final AuthenticatorRegistry tokenRepository,
                       final RegistrationManager2 deregistrationHandler,
                       final ChangePinErrorMapper errorMapper,
                       final RequestHandlerRegistry pinRequestHandlerFactory,
                       final ErrorTransformers schedulerTransformer,
                       final ProfileErrorRecovery profileTransformerFactory,
                       final SingletonService dataStore) {
    this.pinValidator = pinValidator;
    this.userProfileRepository = userProfileRepository;
    this.pinRepository = pinRepository;
    this.profileStorageRepository = profileStorageRepository;
    this.authInfoRepository = authInfoRepository;
    this.tokenRepository = tokenRepository;
    this.deregistrationHandler = deregistrationHandler;
    this.errorMapper = errorMapper;
    this.pinRequestHandlerFactory = pinRequestHandlerFactory;
    this.schedulerTransformer = schedulerTransformer;
    this.profileTransformerFactory = profileTransformerFactory;
    this.dataStore = dataStore;
  }

  public void changePin(final MirovelChangePinHandler changePinHandler) {
    final UserProfile userProfile = userProfileRepository.getUserProfile();
    // Without a current profile, error 9010 is delivered synchronously and nothing asynchronous is
    // started.
    if (userProfile == null) {
      final ChangePinErrorInfoBuilder errorBuilder =
          new ChangePinErrorInfoBuilder(9010)
              .withMessage("No user is currently authenticated, possibly due to the fact that the access token has " +
                  "expired. A user must be authenticated in order to change PIN.");
      final MirovelChangePinError changePinError = new MirovelChangePinError(errorBuilder);
      changePinHandler.onError(changePinError);
      return;
    }

    // The result of the refresh-token check goes to PinChangeConsumer, and a failure of the check
    // goes to ChangePinErrorConsumer2, both on the main thread.
    pinRepository.hasValidRefreshToken(userProfile)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new PinChangeConsumer(this, userProfile, changePinHandler),
            new ChangePinErrorConsumer2(this, changePinHandler));
  }

  /**
   * Called after a wrong current PIN. The stored attempt counter is incremented first, then
   * AttemptsExhaustedCallable reads it, and DeregistrationCompleteFunction turns that reading into
   * a completable. The same counter instance is given to FailedAttemptAction, which runs on
   * completion, while FailedAttemptErrorConsumer receives any error from the chain.
   */
  static void handleFailedPinAttempt(final ChangePinFlow flow, final UserProfile userProfile,
                                     final MirovelChangePinHandler changePinHandler,
                                     final MirovelPinAuthenticationRequestHandler pinAuthenticationRequestHandler) {
    final AuthorizationAttemptCounter pinAttempts = flow.profileStorageRepository.getPinAttempts(userProfile);
    pinAttempts.incrementAttempts()
        .andThen(Single.fromCallable(new AttemptsExhaustedCallable(pinAttempts)))
        .flatMapCompletable(new DeregistrationCompleteFunction(flow, userProfile))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new FailedAttemptAction(pinAttempts, pinAuthenticationRequestHandler),
            new FailedAttemptErrorConsumer(flow, pinAuthenticationRequestHandler, changePinHandler));
  }

  /**
   * The verified current PIN is handed to ChangePinCreationCallback, which keeps it until the new PIN is
   * stored or creation is cancelled. The policy's PIN length is passed to the create-PIN handler.
   */
  static void startPinCreation(final ChangePinFlow flow, final UserProfile userProfile, final char[] currentPin,
                               final MirovelChangePinHandler changePinHandler) {
    final MirovelCreatePinRequestHandler createPinRequestHandler =
        flow.pinRequestHandlerFactory.getCreatePinHandler();
    createPinRequestHandler.startPinCreation(userProfile,
        new ChangePinCreationCallback(flow, userProfile, currentPin, changePinHandler, createPinRequestHandler),
        flow.pinValidator.getMinPinLength());
  }

  /**
   * Loads cached info and passes it with the refresh token to ProfileFunction. It then applies the
   * scheduler transformer and finally the profile recovery transformer. Because recovery is
   * composed last, it sees errors from the load, the token step and the scheduling alike.
   */
  static Single refreshTokens(final ChangePinFlow flow, final UserProfile userProfile,
                              final AuthToken refreshToken) {
    return flow.authInfoRepository.loadCachedInfo()
        .flatMap(new ProfileFunction(flow, refreshToken, userProfile))
        .compose(flow.schedulerTransformer.singleTransformer())
        .compose(flow.profileTransformerFactory.recoverSingle(userProfile));
  }

  static void onRefreshTokenChecked(final ChangePinFlow flow, final UserProfile userProfile,
                                    final MirovelChangePinHandler changePinHandler,
                                    final Boolean hasValidRefreshToken) {
    // A true result starts authentication with the current PIN, passing ProfileUpdater as the
    // callback and an AuthenticationAttemptCounter built from the stored attempts. A false result
    // reports 9003 with the profile-not-available message.
    if (hasValidRefreshToken) {
      final MirovelPinAuthenticationRequestHandler pinAuthenticationRequestHandler =
          flow.pinRequestHandlerFactory.getPinAuthenticationHandler();
      pinAuthenticationRequestHandler.startAuthentication(userProfile,
          new ProfileUpdater(flow, userProfile, pinAuthenticationRequestHandler, changePinHandler),
          new AuthenticationAttemptCounter(flow.profileStorageRepository.getPinAttempts(userProfile)));
      return;
    }
    final ChangePinErrorInfoBuilder errorBuilder =
        new ChangePinErrorInfoBuilder(9003).withMessage(ClientErrorMessages.changePinProfileNotAvailableMessage);
    changePinHandler.onError(new MirovelChangePinError(errorBuilder));
  }

  /**
   * For a true flag the user is deregistered, with any deregistration failure swallowed by
   * onErrorComplete, and the stream then fails with error 9003. The caller therefore gets 9003
   * whether or not deregistration succeeded. A false flag completes at once.
   */
  static CompletableSource deregisterIfAttemptsExhausted(final ChangePinFlow flow, final UserProfile userProfile,
                                                         final Boolean attemptsExhausted) {
    if (attemptsExhausted) {
      final Completable deregistration = flow.deregistrationHandler.deregisterUser(userProfile).onErrorComplete();
      final ChangePinErrorInfoBuilder errorBuilder = new ChangePinErrorInfoBuilder(9003)
          .withMessage("The user account is deregistered from the device. The user supplied the wrong PIN for too " +
              "many times. All local data associated with the user profile has been removed.");
      return deregistration.andThen(Completable.error(new MirovelChangePinError(errorBuilder)));
    }
    return Completable.complete();
  }

  /**
   * Stores the given refresh token for the profile against the new PIN through storeKeyForPin.
   */
  static CompletableSource storeNewPin(final ChangePinFlow flow, final UserProfile userProfile,
                                                   final char[] newPin, final AuthToken refreshToken) {
    return flow.pinRepository.storeKeyForPin(userProfile, refreshToken, newPin);
  }

  /**
   * Requests new tokens through tokenRepository with the refresh-token grant, the client session,
   * the refresh token and the profile id. The fourth argument is passed as null.
   */
  static SingleSource continueChangePin(final ChangePinFlow flow, final AuthToken refreshToken,
                                               final UserProfile userProfile, final Version clientSession) {
    return flow.tokenRepository.requestToken(clientSession, refreshToken, GrantType.REFRESH_TOKEN, null,
        userProfile.getProfileId());
  }
}
