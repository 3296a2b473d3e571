package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.action.MirovelCustomAuthAuthenticationAction;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelAuthenticationError;
import com.mirovel.mobile.sdk.android.handlers.request.MirovelCustomAuthenticationRequestHandler;
import com.mirovel.mobile.sdk.android.model.MirovelCustomAuthenticator;
import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import javax.inject.Inject;

/**
 * Authentication with a registered custom authenticator: the app's custom authentication handler
 * asks the user, the authenticator's action returns the authentication data, and the token server
 * checks that data and returns the access token of the new session. Like the fingerprint flow, each
 * authenticate call overwrites the profile, authenticator and callback it keeps.
 */
public final class AuthenticatorHelper implements AuthenticationFlow {

    private final CustomAuthenticatorManager customAuthenticatorManager;
    private final UserProfileHolder userProfileHolder;
    private final CustomAuthenticationFinisher customAuthenticationFinisher;
    private final ErrorTransformers errorTransformers;
    private final RequestHandlerRegistry requestHandlerRegistry;
    private final AuthInfoRepository authInfoRepository;
    private final UserDataStore2 userDataStore;

    AuthenticationCallback authenticationHandler;
    private UserProfile userProfile;
    private Authenticator authenticator;

    @Inject
    public AuthenticatorHelper(final CustomAuthenticatorManager customAuthenticatorManager, final UserProfileHolder userProfileHolder,
                               final CustomAuthenticationFinisher customAuthenticationFinisher, final UserDataStore2 userDataStore,
                               final AuthenticationErrorMapper errorMapper, final ErrorTransformers errorTransformers,
                               final RequestHandlerRegistry requestHandlerRegistry, final AuthInfoRepository authInfoRepository) {
        this.customAuthenticatorManager = customAuthenticatorManager;
        this.userProfileHolder = userProfileHolder;
        this.customAuthenticationFinisher = customAuthenticationFinisher;
        this.errorTransformers = errorTransformers;
        this.requestHandlerRegistry = requestHandlerRegistry;
        this.authInfoRepository = authInfoRepository;
        this.userDataStore = userDataStore;
    }

    /**
     * True, so a fallback to PIN (onCancelled) hands the profile over to the PIN flow.
     */
    @Override
    public final boolean isRegistered() {
        return true;
    }

    /**
     * Takes the configured custom authenticator with the authenticator's id and its authentication
     * action; a missing one ends in the generic error 10000.
     */
    @Override
    public final void authenticate(final UserProfile profile, final Authenticator authenticator, final AuthenticationCallback callback) {
        this.userProfile = profile;
        this.authenticator = authenticator;
        this.authenticationHandler = callback;
        Observable.fromIterable(customAuthenticatorManager.getCustomAuthenticators())
                .filter(new AuthenticatorFilter(authenticator))
                .firstOrError()
                .flatMap(CustomAuthActionMapper.INSTANCE)
                .subscribe(new AuthenticationActionConsumer(this), new AuthErrorConsumer(callback));
    }

    /**
     * A match is decided by id alone.
     */
    static boolean matches(final Authenticator authenticator, final MirovelCustomAuthenticator customAuthenticator) {
        return authenticator.getId().equals(customAuthenticator.getId());
    }

    static void startCustomAuthentication(final AuthenticatorHelper helper, final MirovelCustomAuthAuthenticationAction action) {
        final MirovelCustomAuthenticationRequestHandler handler = helper.requestHandlerRegistry.getCustomAuthenticationHandler();
        handler.startAuthentication(helper.userProfile, new CustomAuthCallback(helper, action, handler));
    }

    /**
     * The token server checks the action's data under the client assertion. The request handler is
     * finished once the answer (or a failure) arrives, before the callback hears of it.
     */
    static void handleCustomAuthSuccess(final AuthenticatorHelper helper, final String data,
                                        final MirovelCustomAuthenticationRequestHandler handler) {
        helper.authInfoRepository.loadCachedInfo()
                .flatMap(new SessionMapper(helper, data))
                .compose(helper.errorTransformers.singleTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnEvent(new AuthenticationFinisher(handler))
                .subscribe(new ResultConsumer2(helper), new ErrorConsumer(helper));
    }

    static Single<CustomAuthenticatorResponse> resolveAuthenticator(final AuthenticatorHelper helper, final String data,
                                                                    final Version clientAssertion) {
        return helper.customAuthenticationFinisher.finishAuthentication(helper.authenticator, clientAssertion, helper.userProfile,
                data, null);
    }

    /**
     * A successful answer starts the session with the returned access token. A client error status
     * means the server no longer accepts the authenticator: it is deregistered before 9022 is
     * reported. A server error status gives 9027, anything else 10000; the CustomInfo goes along.
     */
    static void handleResult(final AuthenticatorHelper helper, final CustomAuthenticatorResponse response) {
        final CustomInfo info = new CustomInfo(response.getStatus(), response.getData());
        if (response.isSuccess()) {
            helper.userProfileHolder.setSession(new TokenResponse(null, response.getAccessToken(), null, null, null,
                    helper.userProfile.getProfileId()));
            helper.authenticationHandler.onSuccess(helper.userProfile, info);
            return;
        }
        if (response.isClientError()) {
            final MirovelAuthenticationError error = new MirovelAuthenticationError(new AuthenticationErrorBuilder(9022)
                    .setMessage("Authentication with custom authenticator has failed and the authenticator has been deregistered. "
                            + "Please check the CustomInfo for details.")
                    .setErrorDetails(new CustomInfoDetails(info)));
            helper.userDataStore.deregisterAuthenticator(helper.authenticator, helper.userProfile)
                    .onErrorComplete()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ErrorNotifier(helper, error));
            return;
        }
        helper.notifyError(new MirovelAuthenticationError(new AuthenticationErrorBuilder(response.isServerError() ? 9027 : 10000)
                .setMessage("Custom authenticator authentication has failed. Please check the CustomInfo for details.")
                .setErrorDetails(new CustomInfoDetails(info))));
    }

    static void handleError(final AuthenticatorHelper helper, final Throwable throwable) {
        helper.notifyError(AuthenticationErrorMapper.toAuthenticationError(throwable));
    }

    final void notifyError(final MirovelAuthenticationError error) {
        authenticationHandler.onFailure(error);
    }
}
