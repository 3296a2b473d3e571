/*
 * Handles a push mobile authentication request that the user answers with a PIN. start shows the
 * request to the app-registered handler with the current attempt counter and a callback. Accepting
 * derives a key from the PIN; denying sends a negative response. respondWithPin sends a positive
 * response with such a key, and its success resets the push-PIN counter. A ServerError of type
 * 100000 increments the counter and may deregister the user. Helper consumers reach the token
 * store, counter store and deregistrar through package-visible fields.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelMobileAuthenticationError;
import com.mirovel.mobile.sdk.android.handlers.request.MirovelMobileAuthWithPushPinRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.request.callback.MirovelPinCallback;
import com.mirovel.mobile.sdk.android.model.entity.AuthenticationAttemptCounter;
import com.mirovel.mobile.sdk.android.model.entity.MirovelMobileAuthenticationRequest;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class MobileAuthWithPushPinHandler implements CustomAuthenticationFlow {

  final ProfileTokenStore profileTokenStore;
  final ProfileStorageRepository attemptCounterStore;
  private final RefreshTokenManager refreshTokenManager;
  final RegistrationManager2 userDeregistrar;
  private final RequestHandlerRegistry handlerProvider;

  @Inject
  public MobileAuthWithPushPinHandler(final ProfileTokenStore profileTokenStore,
      final ProfileStorageRepository attemptCounterStore,
      final RefreshTokenManager refreshTokenManager,
      final RegistrationManager2 userDeregistrar,
      final MobileAuthenticationErrorMapper mobileAuthenticationErrorMapper,
      final RequestHandlerRegistry handlerProvider,
      final DefaultOptions logProvider) {
    this.profileTokenStore = profileTokenStore;
    this.attemptCounterStore = attemptCounterStore;
    this.refreshTokenManager = refreshTokenManager;
    this.userDeregistrar = userDeregistrar;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public final void start(final MobileAuthRequest authRequest, final CustomAuthenticationFlow.Listener listener) {
    // Passes null as the earlier error.
    startAuthentication(authRequest, listener, null);
  }

  /**
   * Forwards e unchanged to the app handler's startAuthentication alongside the request and
   * counter.
   */
  public final void startAuthentication(final MobileAuthRequest authRequest, final CustomAuthenticationFlow.Listener listener,
      final MirovelMobileAuthenticationError e) {
    final MirovelMobileAuthWithPushPinRequestHandler handler = handlerProvider.getMobilePushPinHandler();
    final MirovelMobileAuthenticationRequest mobileRequest = createAuthenticationRequest(authRequest);
    final MobileAuthWithPushPinHandler self = this;
    final MirovelPinCallback pinCallback = new MirovelPinCallback() {
      @Override
      public final void acceptAuthenticationRequest(final char[] pin) {
        // The derivation result arrives on the main thread. Success and failure go to separate
        // consumers that hold this handler, the app handler and the listener.
        refreshTokenManager.deriveKeyForPin(authRequest.getUserProfile(), pin).
            observeOn(AndroidSchedulers.mainThread()).
            subscribe(new PushPinSuccessConsumer(self, authRequest, handler, listener), new PushAuthErrorConsumer(self, handler, authRequest, listener));
      }

      @Override
      public final void denyAuthenticationRequest() {
        // Finishes the app handler first, sends the negative response, then reports a 9006 error
        // to the listener.
        handler.finishAuthentication();
        self.denyRequest(authRequest);
        final AuthenticationErrorBuilder2 builder = new AuthenticationErrorBuilder2(9006)
            .withMessage("The mobile authentication request was denied by the user");
        listener.onFailure(new MirovelMobileAuthenticationError(builder));
      }
    };
    // The counter is read when the request is shown, so earlier failed attempts appear in what the
    // handler receives.
    final AuthorizationAttemptCounter attemptCounter = attemptCounterStore.getPushPinAttempts(authRequest.getUserProfile());
    final int attempts = attemptCounter.getAttempts();
    handler.startAuthentication(mobileRequest, pinCallback, new AuthenticationAttemptCounter(attemptCounter.getMaxAttempts(), attempts), e);
  }

  private static MirovelMobileAuthenticationRequest createAuthenticationRequest(final MobileAuthRequest authRequest) {
    final String message = authRequest.getMessage();
    final String typeName = authRequest.getType().getName();
    final String transactionId = authRequest.getTransactionId();
    final String signingData = authRequest.getSigningData();
    return new MirovelMobileAuthenticationRequest(message, typeName, authRequest.getUserProfile(), transactionId, signingData);
  }

  /**
   * Sends a TokenRequest with false and no key. Failure is swallowed and nothing waits for the
   * result.
   */
  final void denyRequest(final MobileAuthRequest authRequest) {

    profileTokenStore.
        sendResponse(authRequest.getUserProfile(), authRequest.getTransactionId(), new TokenRequest(authRequest.getToken(), false, null, null, null, null)).
        onErrorComplete().
        subscribe();
  }

  static void respondWithPin(final MobileAuthWithPushPinHandler self, final MobileAuthRequest authRequest,
      final MirovelMobileAuthWithPushPinRequestHandler handler, final CustomAuthenticationFlow.Listener listener, final AuthToken pinKey) {
    // Same shape as the denial, but with true and the PIN-derived key in the fourth position.
    final TokenRequest response = new TokenRequest(authRequest.getToken(), true, null, pinKey, null, null);
    self.profileTokenStore.
        sendResponse(authRequest.getUserProfile(), authRequest.getTransactionId(), response).
        andThen(self.attemptCounterStore.getPushPinAttempts(authRequest.getUserProfile()).resetAttempts()).
        observeOn(AndroidSchedulers.mainThread()).
        subscribe(new PushPinCompletionAction(handler, listener), new PushPinResponseErrorConsumer(self, authRequest, handler, listener));
  }

  static void handleResponseError(final MobileAuthWithPushPinHandler self, final MobileAuthRequest authRequest,
      final MirovelMobileAuthWithPushPinRequestHandler handler, final CustomAuthenticationFlow.Listener listener, final Throwable error) {
    // Any other error, including a ServerError of another type, ends the flow below without
    // touching the counter.
    if (error instanceof ServerError) {
      final ServerError serverError = (ServerError) error;
      // this error type goes through the attempt counter and may deregister the user
      if (serverError.getErrorType() == 100000) {
        final AuthorizationAttemptCounter attemptCounter = self.attemptCounterStore.getPushPinAttempts(authRequest.getUserProfile());
        // Increment first, then a Single built from the counter feeds DeregisterOnPinFailure.
        // AttemptCounterNotifier runs only if that completes; a deregistration error goes to
        // PushPinFailureConsumer.
        attemptCounter.incrementAttempts().
            andThen(Single.fromCallable(new ResultCallable2(attemptCounter))).
            flatMapCompletable(new DeregisterOnPinFailure(self, authRequest, serverError)).
            observeOn(AndroidSchedulers.mainThread()).
            subscribe(new AttemptCounterNotifier(handler, attemptCounter), new PushPinFailureConsumer(self, handler, listener));
        // Returning skips finishAuthentication and onFailure below, so the subscribed consumers
        // report this outcome.
        return;
      }
    }
    handler.finishAuthentication();
    listener.onFailure(MobileAuthenticationErrorMapper.toMobileAuthenticationError(error));
  }

  static void handlePinDerivationError(final MobileAuthWithPushPinHandler self, final MirovelMobileAuthWithPushPinRequestHandler handler,
      final MobileAuthRequest authRequest, final CustomAuthenticationFlow.Listener listener, final Throwable error) {
    // A failed derivation also sends a negative response to the server before the listener is
    // told.
    handler.finishAuthentication();
    self.denyRequest(authRequest);
    listener.onFailure(MobileAuthenticationErrorMapper.toMobileAuthenticationError(error));
  }

  @Override
  public final boolean isRunning() {
    return false;
  }
}
