/*
 * Runs push authentication through a custom authenticator that the app supplies. start first
 * checks that the authenticator is registered for the request's profile, then on the main thread
 * hands a MirovelMobileAuthenticationRequest to the app's handler. The handler's callback picks
 * the path. Accept runs the matching custom authenticator's action and sends its data to the
 * finisher, deny sends a refusal and reports 9006, and fallback ends with onFinish.
 * customAuthFinalize turns the finisher's response into an approval of the transaction, a
 * deregistration or a failure.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelMobileAuthenticationError;
import com.mirovel.mobile.sdk.android.handlers.request.MirovelMobileAuthWithPushCustomRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.request.callback.MirovelCustomAuthAuthenticationCallback;
import com.mirovel.mobile.sdk.android.handlers.request.callback.MirovelCustomCallback;
import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;
import com.mirovel.mobile.sdk.android.model.entity.MirovelMobileAuthenticationRequest;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

/**
 * Mobile authentication with push through a custom authenticator: the app's handler runs the
 * custom authentication, the token server checks its outcome, and the transaction is answered
 * with the access token it returns.
 */
public final class AuthenticatorOperations implements CustomAuthenticationFlow {

    /**
     * Sends the transaction response: a refusal on deny and, in customAuthFinalize, an approval
     * carrying the access token.
     */
    private final ProfileTokenStore profileTokenStore;
    private final UserProfileHolder userProfileHolder;
    private final CustomAuthenticatorManager customAuthenticatorManager;
    private final AuthenticatorRepository authenticatorRepository;
    /**
     * Used for the registration check in start and for deregistering the authenticator when the
     * server answers with a client error.
     */
    private final UserDataStore2 userDataStore;
    private final CustomAuthenticationFinisher customAuthenticationFinisher;
    private final MobileAuthenticationErrorMapper errorMapper;
    /**
     * Supplies the app's push custom handler; it is looked up each time startCustomAuthentication
     * runs rather than held.
     */
    private final RequestHandlerRegistry requestHandlerRegistry;
    /**
     * Its cached value is passed to the finisher as the assertion, alongside the data from the
     * authenticator.
     */
    private final AuthInfoRepository authInfoRepository;

    @Inject
    public AuthenticatorOperations(final ProfileTokenStore profileTokenStore, final UserProfileHolder userProfileHolder,
                                   final CustomAuthenticatorManager customAuthenticatorManager, final AuthenticatorRepository authenticatorRepository,
                                   final UserDataStore2 userDataStore, final CustomAuthenticationFinisher customAuthenticationFinisher,
                                   final MobileAuthenticationErrorMapper errorMapper, final RequestHandlerRegistry requestHandlerRegistry,
                                   final DefaultOptions defaultOptions, final AuthInfoRepository authInfoRepository) {
        this.profileTokenStore = profileTokenStore;
        this.userProfileHolder = userProfileHolder;
        this.customAuthenticatorManager = customAuthenticatorManager;
        this.authenticatorRepository = authenticatorRepository;
        this.userDataStore = userDataStore;
        this.customAuthenticationFinisher = customAuthenticationFinisher;
        this.errorMapper = errorMapper;
        this.requestHandlerRegistry = requestHandlerRegistry;
        this.authInfoRepository = authInfoRepository;
    }

    /**
     * The request's custom authenticator must be registered for its profile (10007 otherwise)
     * before the handler is asked to authenticate.
     */
    @Override
    public final void start(final MobileAuthRequest request, final CustomAuthenticationFlow.Listener listener) {
        // One Authenticator, built from the request type's name and id, serves the registration
        // check, the matching filter, the finisher and any deregistration, so all of them refer to
        // the same authenticator.
        final AuthenticatorInfo type = request.getType();
        final Authenticator authenticator = Authenticator.create(type.getName(), type.getAuthenticatorId(), true);
        // observeOn moves the outcome to the main thread, so the handler is started there and any
        // ErrorConsumer3 failure is reported there.
        userDataStore.isAuthenticatorRegistered(authenticator, request.getUserProfile())
                .flatMapCompletable(PushAuthCoordinator::requireRegistered)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> startCustomAuthentication(request, listener, authenticator), new ErrorConsumer3(this, listener));
    }

    /**
     * Always running, so a fallback to PIN (onFinish) hands the request over to the PIN flow.
     */
    @Override
    public final boolean isRunning() {
        return true;
    }

    /**
     * Called only after the registration check succeeds; request, listener and authenticator are
     * captured by the callback and by the consumers it creates.
     */
    private void startCustomAuthentication(final MobileAuthRequest request, final CustomAuthenticationFlow.Listener listener,
                                           final Authenticator authenticator) {
        final MirovelMobileAuthWithPushCustomRequestHandler handler = requestHandlerRegistry.getMobilePushCustomHandler();
        final UserProfile profile = request.getUserProfile();
        // The request passed to the app carries the message, the authenticator type name, the
        // profile, the transaction id and the signing data, in that constructor order.
        final MirovelMobileAuthenticationRequest mobileRequest = new MirovelMobileAuthenticationRequest(request.getMessage(),
                request.getType().getName(), profile, request.getTransactionId(), request.getSigningData());
        handler.startAuthentication(mobileRequest, new MirovelCustomCallback() {
            // Only the first matching custom authenticator is used; if none matches, firstOrError
            // fails with NoSuchElementException and the outer PushAuthErrorConsumer2 reports it
            // through the handler and listener.
            @Override
            public void acceptAuthenticationRequest() {
                // The authenticator's action gives the authentication data, as in AuthenticatorHelper.
                Observable.fromIterable(customAuthenticatorManager.getCustomAuthenticators())
                        .filter(new AuthenticatorFilter(authenticator))
                        .firstOrError()
                        .flatMap(CustomAuthActionMapper.INSTANCE)
                        .subscribe(action -> action.finishAuthentication(new MirovelCustomAuthAuthenticationCallback() {
                            // The data string returned by the app's action is passed to the
                            // finisher unchanged, together with the profile and the request's
                            // transaction id.
                            @Override
                            public void returnSuccess(final String data) {
                                // The token server checks the data under the client assertion;
                                // its response settles the transaction in customAuthFinalize.
                                authInfoRepository.loadCachedInfo()
                                        .flatMap(assertion -> customAuthenticationFinisher.finishAuthentication(authenticator, assertion, profile, data, request.getTransactionId()))
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new PushCustomResultConsumer(AuthenticatorOperations.this, request, listener, handler, authenticator),
                                                new PushAuthErrorConsumer2(AuthenticatorOperations.this, handler, listener));
                            }

                            @Override
                            public void returnError(final Exception exception) {
                                // The app's own failure goes to the same consumer as stream
                                // errors, called directly because no stream is involved here.
                                new PushAuthErrorConsumer2(AuthenticatorOperations.this, handler, listener).accept(exception);
                            }
                        }, null), new PushAuthErrorConsumer2(AuthenticatorOperations.this, handler, listener));
            }

            @Override
            public void denyAuthenticationRequest() {
                // As with the other push flows, the denial is sent without waiting and 9006 is
                // reported at once.
                handler.finishAuthentication();
                // The response has the approval flag false and no access token; onErrorComplete
                // drops any send failure, so the listener only sees 9006.
                profileTokenStore.sendResponse(profile, request.getTransactionId(), new TokenRequest(request.getToken(), false, null, null, null, null))
                        .onErrorComplete().subscribe();
                listener.onFailure(new MirovelMobileAuthenticationError(new AuthenticationErrorBuilder2(9006)
                        .withMessage("The mobile authentication request was denied by the user")));
            }

            @Override
            public void fallbackToPin() {
                // Fallback ends with onFinish, so no error is reported.
                handler.finishAuthentication();
                listener.onFinish();
            }
        });
    }

    /**
     * A successful response answers the transaction with the returned access token and then hands
     * the custom info to the listener; a client error status deregisters the authenticator and
     * fails with 9022, any other one with 9027 (server error status) or 10000, each carrying the
     * custom info.
     */
    final void customAuthFinalize(final MobileAuthRequest request, final CustomAuthenticationFlow.Listener listener,
                                  final MirovelMobileAuthWithPushCustomRequestHandler handler, final Authenticator authenticator,
                                  final CustomAuthenticatorResponse response) {
        // Built before branching so that every outcome below carries the same server status and
        // data.
        final CustomInfo info = new CustomInfo(response.getStatus(), response.getData());
        // The client-error check comes before the success check, so such a response always takes
        // the deregister path; deregistration failures are ignored by onErrorComplete and
        // CustomAuthFailureAction then runs on the main thread.
        if (response.isClientError()) {
            // As in AuthenticatorHelper, the refused authenticator is deregistered before 9022.
            userDataStore.deregisterAuthenticator(authenticator, request.getUserProfile())
                    .onErrorComplete()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CustomAuthFailureAction(handler, info, listener));
            return;
        }
        if (!response.isSuccess()) {
            handler.finishAuthentication();
            // For example, a server error status gives 9027, while a non-success response that is
            // neither a client nor a server error gives 10000.
            final AuthenticationErrorBuilder2 builder = new AuthenticationErrorBuilder2(response.isServerError() ? 9027 : 10000)
                    .withMessage("Custom authenticator authentication has failed. Please check the CustomInfo for details.")
                    .withErrorDetails(new CustomInfoDetails(info));
            listener.onFailure(new MirovelMobileAuthenticationError(builder));
            return;
        }
        // The approval carries the server's access token; if sending fails, PushAuthErrorConsumer2
        // reports it and onCustomInfo is not called.
        profileTokenStore.sendResponse(request.getUserProfile(), request.getTransactionId(),
                        new TokenRequest(request.getToken(), true, response.getAccessToken(), null, null, null))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                        // The handler is finished before the listener receives the custom info.
                        handler.finishAuthentication();
                    listener.onCustomInfo(info);
                }, new PushAuthErrorConsumer2(this, handler, listener));
    }
}
