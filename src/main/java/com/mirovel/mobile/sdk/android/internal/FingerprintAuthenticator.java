/*
 * Runs a fingerprint authentication for a user profile and reports the outcome to an
 * AuthenticationCallback. authenticate stores the profile, session and callback in fields and
 * gives the request handler a MirovelFingerprintCallback. The static helpers take the
 * authenticator as their first argument and read those fields. An accepted request loads the
 * stored fingerprint key. An OK result is then traded for tokens, and the secondary refresh token
 * from the response is stored before success is reported.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelAuthenticationError;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelError;
import com.mirovel.mobile.sdk.android.handlers.request.MirovelFingerprintAuthenticationRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.request.callback.MirovelFingerprintCallback;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.disposables.Disposable;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class FingerprintAuthenticator implements AuthenticationFlow {

  final FingerprintTokenManager fingerprintTokenManager;
  final AuthenticatorRegistry authenticationService;
  final AuthInfoRepository authInfoRepository;
  final UserProfileRepository2 userProfileRepository;
  final UserDataStore2 registrationService;
  final ProfileErrorRecovery profileErrorRecovery;
  final ErrorTransformers schedulerProvider;
  private RequestHandlerRegistry fingerprintHandlerProvider;

  /**
   * Per-attempt state written by authenticate and read by the static helpers. The class is a
   * singleton, so a new authenticate call replaces the profile, session and callback seen by any
   * attempt still in flight. authDisposable stays null until a request is accepted.
   */
  Disposable authDisposable;
  AuthenticationCallback callback;
  UserProfile userProfile;
  Authenticator session;

  @Inject
  public FingerprintAuthenticator(final FingerprintTokenManager fingerprintTokenManager, final AuthenticatorRegistry authenticationService,
      final AuthInfoRepository authInfoRepository, final UserProfileRepository2 userProfileRepository, final UserDataStore2 registrationService,
      final ProfileErrorRecovery profileErrorRecovery, final ErrorTransformers schedulerProvider, final AuthenticationErrorMapper errorMapper,
      final RequestHandlerRegistry fingerprintHandlerProvider) {

    this.fingerprintTokenManager = fingerprintTokenManager;
    this.authenticationService = authenticationService;
    this.authInfoRepository = authInfoRepository;
    this.userProfileRepository = userProfileRepository;
    this.registrationService = registrationService;
    this.profileErrorRecovery = profileErrorRecovery;
    this.schedulerProvider = schedulerProvider;
    this.fingerprintHandlerProvider = fingerprintHandlerProvider;
  }

  @Override
  public final void authenticate(final UserProfile profile, final Authenticator session, final AuthenticationCallback callback) {
    this.userProfile = profile;
    this.session = session;
    this.callback = callback;
    // The handler is fetched once per attempt and captured by the callback and by every consumer,
    // so all steps of one attempt talk to the same handler.
    final MirovelFingerprintAuthenticationRequestHandler handler = fingerprintHandlerProvider.getFingerprintHandler();
    MirovelFingerprintCallback fingerprintCallback = new MirovelFingerprintCallback() {
      @Override
      public final void acceptAuthenticationRequest() {
        // Fetches the fingerprint key for the stored profile and delivers the result on the
        // Android main thread. The disposable is kept so that denial or fallback can cancel the
        // lookup.
        FingerprintAuthenticator.this.authDisposable = FingerprintAuthenticator.this.fingerprintTokenManager.getFingerprintKey(FingerprintAuthenticator.this.userProfile).observeOn(
            AndroidSchedulers.mainThread()).subscribe(new FingerprintRequestConsumer(FingerprintAuthenticator.this, handler),
            new FingerprintCancelConsumer(FingerprintAuthenticator.this, handler));
      }

      @Override
      public final void denyAuthenticationRequest() {
        handler.finishAuthentication();
        // authDisposable is still null when the user denies before ever accepting, hence the null
        // check before disposing.
        if (FingerprintAuthenticator.this.authDisposable != null && !FingerprintAuthenticator.this.authDisposable.isDisposed()) {
          FingerprintAuthenticator.this.authDisposable.dispose();
        }
        // A denial is reported as a failure with code 9006, not as a cancellation.
        MirovelAuthenticationError error = new MirovelAuthenticationError(new AuthenticationErrorBuilder(9006).setMessage(
            "Authentication was canceled by user."));
        FingerprintAuthenticator.this.callback.onFailure(error);
      }

      @Override
      public final void fallbackToPin() {
        handler.finishAuthentication();
        if (FingerprintAuthenticator.this.authDisposable != null && !FingerprintAuthenticator.this.authDisposable.isDisposed()) {
          FingerprintAuthenticator.this.authDisposable.dispose();
        }
        // A fallback to PIN reaches the caller through onCancelled rather than onFailure, so it
        // does not look like an error.
        FingerprintAuthenticator.this.callback.onCancelled();
      }
    };

    // Starts the handler's fingerprint flow; this class does nothing further until the handler
    // calls one of the three callback methods.
    handler.startAuthentication(userProfile, fingerprintCallback);
  }

  /**
   * Asks the registry for tokens with grant type REFRESH_TOKEN, the fixed "finger_print" name and
   * the profile id. The profile comes from the field, not from a parameter, so it is the one set
   * by the latest authenticate call.
   */
  static SingleSource requestToken(final FingerprintAuthenticator authenticator, final AuthToken token,
      final Version credentials) {
    return authenticator.authenticationService.requestToken(credentials, token, GrantType.REFRESH_TOKEN, "finger_print",
        authenticator.userProfile.getProfileId());
  }

  /**
   * Unlike requestToken, this method takes the profile id from its caller instead of reading the
   * stored profile.
   */
  static CompletableSource revokeToken(final FingerprintAuthenticator authenticator, final String profileId,
      final Version credentials) {
    return authenticator.authenticationService.revokeToken(credentials, "finger_print", profileId);
  }

  static void onFingerprintResult(final FingerprintAuthenticator authenticator,
      final MirovelFingerprintAuthenticationRequestHandler handler, final FingerprintAuthResult result)
      throws CloneNotSupportedException {
    // For every outcome, the handler is told that a fingerprint was captured before the outcome is
    // examined.
    handler.onFingerprintCaptured();
    FingerprintAuthResult.Outcome status = result.getResult();
    if (status == FingerprintAuthResult.Outcome.OK) {
      // The payload of a successful scan becomes an AuthToken that FingerprintAuthFunction
      // receives along with the cached info. Profile errors are recovered for the stored profile,
      // and the scheduler transformer is applied before results return to the main thread.
      AuthToken token = new AuthToken(result.getPayload());
      authenticator.authInfoRepository.loadCachedInfo().flatMap(new FingerprintAuthFunction(authenticator, token))
          .compose(authenticator.profileErrorRecovery.recoverSingle(authenticator.userProfile))
          .compose(authenticator.schedulerProvider.singleTransformer())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new FingerprintSuccessConsumer(authenticator, handler), new TokenErrorConsumer(authenticator, handler));
      return;
    }
    // A wrong fingerprint keeps the handler open for another attempt and leaves the callback
    // untouched.
    if (status == FingerprintAuthResult.Outcome.WRONG_FINGERPRINT) {
      handler.onNextAuthenticationAttempt();
      return;
    }
    // Any outcome other than OK or WRONG_FINGERPRINT ends the attempt as a cancellation.
    handler.finishAuthentication();
    authenticator.callback.onCancelled();
  }

  static void onFingerprintFailure(final FingerprintAuthenticator authenticator,
      final MirovelFingerprintAuthenticationRequestHandler handler) {
    handler.onFingerprintCaptured();
    UserProfile profile = authenticator.userProfile;
    // Deregisters the authenticator for the stored session, then removes the refresh token.
    // onErrorComplete covers the whole chain, so FingerprintRemovedAction runs whether or not
    // either step failed.
    authenticator.registrationService.deregisterAuthenticator(authenticator.session, profile)
        .andThen(authenticator.fingerprintTokenManager.removeRefreshToken(profile)).onErrorComplete()
        .observeOn(AndroidSchedulers.mainThread()).subscribe(new FingerprintRemovedAction(authenticator, handler));
  }

  static void onTokenReceived(final FingerprintAuthenticator authenticator,
      final MirovelFingerprintAuthenticationRequestHandler handler, final TokenResponse response) {
    // Only the secondary refresh token from the response is stored to enable fingerprint for the
    // stored profile.
    AuthToken token = response.getSecondaryRefreshToken();
    authenticator.fingerprintTokenManager.enableFingerprint(authenticator.userProfile, token)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new TokenStoredAction(authenticator, handler), new TokenStoreErrorConsumer(authenticator, handler));
  }

  static void onTokenError(final FingerprintAuthenticator authenticator,
      final MirovelFingerprintAuthenticationRequestHandler handler, final Throwable error) {
    // error type 100000: the fingerprint authenticator of every returned profile is removed
    if (error instanceof MirovelError && ((MirovelError) error).getErrorType() == 100000) {
      // onErrorComplete lets ProfilesCleanedAction run even when loading the profiles or one of
      // the cleanups fails.
      authenticator.userProfileRepository.getProfiles().flatMapCompletable(new ProfileCleanupFunction(authenticator))
          .onErrorComplete()
          .observeOn(AndroidSchedulers.mainThread()).subscribe(new ProfilesCleanedAction(authenticator, handler));
      return;
    }
    // Any other error is mapped by AuthenticationErrorMapper, and the handler is finished before
    // the callback hears of it.
    handler.finishAuthentication();
    authenticator.callback.onFailure(AuthenticationErrorMapper.toAuthenticationError(error));
  }

  static void revokeAndFallback(final FingerprintAuthenticator authenticator,
      final MirovelFingerprintAuthenticationRequestHandler handler) {
    String profileId = authenticator.userProfile.getProfileId();
    // The revoke is fire-and-forget: its errors are swallowed, and the attempt is finished and
    // reported as cancelled at once, without waiting for the revoke to complete.
    authenticator.authInfoRepository.loadCachedInfo().flatMapCompletable(new TokenRevokeFunction(authenticator, profileId))
        .onErrorComplete().subscribe();
    handler.finishAuthentication();
    authenticator.callback.onCancelled();
  }

  static void finishWithFallback(final FingerprintAuthenticator authenticator,
      final MirovelFingerprintAuthenticationRequestHandler handler) {
    // Ends the attempt as a cancellation without touching tokens, unlike revokeAndFallback, which
    // first starts a revoke.
    handler.finishAuthentication();
    authenticator.callback.onCancelled();
  }

  static void finishWithSuccess(final FingerprintAuthenticator authenticator,
      final MirovelFingerprintAuthenticationRequestHandler handler) {
    handler.finishAuthentication();
    // On success the callback receives the stored profile and null as its second argument.
    authenticator.callback.onSuccess(authenticator.userProfile, null);
  }

  static void finishWithGenericError(final FingerprintAuthenticator authenticator,
      final MirovelFingerprintAuthenticationRequestHandler handler, final Throwable error) {
    handler.finishAuthentication();
    // Any throwable becomes code 10000 with a generic message, and the original throwable is kept
    // as the cause.
    AuthenticationErrorBuilder builder = new AuthenticationErrorBuilder(10000)
        .setMessage("A generic error occurred during the authentication action.").setCause(error);
    MirovelAuthenticationError authenticationError = new MirovelAuthenticationError(builder);
    authenticator.callback.onFailure(authenticationError);
  }

  static CompletableSource removeFingerprintAuthenticator(final FingerprintAuthenticator authenticator,
      final UserProfile profile) {
    // Uses the same deregister-then-remove chain as onFingerprintFailure, but with the given
    // profile and the stored session. It is returned as a source, and its errors are turned into
    // completion so they do not reach the caller's stream.
    return authenticator.registrationService.deregisterAuthenticator(authenticator.session, profile)
        .andThen(authenticator.fingerprintTokenManager.removeRefreshToken(profile)).onErrorComplete();
  }

  @Override
  public final boolean isRegistered() {
    // Reports true without checking any stored token or profile state.
    return true;
  }
}
