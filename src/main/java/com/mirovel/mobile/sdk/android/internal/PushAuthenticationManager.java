/*
 * Runs push authentication for a transaction and rejects a second request for a transaction
 * already in progress. The request flows through PushAuthenticator, then AuthFlowFunction2 for the
 * refresh-token check, and is observed on the main thread. Results go through a wrapper handler
 * that releases the transaction id before calling the caller's handler. The static helpers start a
 * custom authentication flow with a retry listener, decide which errors allow a fallback, and send
 * the request token to the profile token store.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelMobileAuthenticationHandler;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelMobileAuthenticationError;
import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;
import com.mirovel.mobile.sdk.android.model.entity.MirovelMobileAuthWithPushRequest;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class PushAuthenticationManager {

    private final PushAuthenticator pushAuthenticator;
    final RefreshTokenManager refreshTokenManager;
    final AuthRequestRouter authFlowFactory;
    final ProfileTokenStore profileTokenStore;
    final RegistrationFlow registrationFlow;
    // transaction ids of push requests that are currently being handled
    final Set<String> handledTransactionIds;

    @Inject
    public PushAuthenticationManager(final RefreshTokenManager refreshTokenManager,
                                     final AuthRequestRouter authFlowFactory,
                                     final PushAuthenticator pushAuthenticator,
                                     final ProfileTokenStore profileTokenStore,
                                     final RegistrationFlow registrationFlow,
                                     final MobileAuthenticationErrorMapper mobileAuthenticationErrorMapper,
                                     final DefaultOptions defaultOptions) {
        this.refreshTokenManager = refreshTokenManager;
        this.authFlowFactory = authFlowFactory;
        this.pushAuthenticator = pushAuthenticator;
        this.profileTokenStore = profileTokenStore;
        this.registrationFlow = registrationFlow;
        this.handledTransactionIds = new HashSet<>();
    }

    public final void authenticateWithPush(
            final MirovelMobileAuthWithPushRequest request,
            final MirovelMobileAuthenticationHandler handler) {
        // For example, if a request with id "t1" is still running when another "t1" arrives, the
        // second gets error 9029 at once, and no stream is started for it.
        if (handledTransactionIds.contains(request.getTransactionId())) {
            final AuthenticationErrorBuilder2 errorBuilder = new AuthenticationErrorBuilder2(9029)
                    .withMessage("Requested mobile authentication request is already handled.");
            handler.onError(new MirovelMobileAuthenticationError(errorBuilder));
            return;
        }

        // The id is removed only in the wrapper's onSuccess or onError, so it stays blocked until
        // one of them runs.
        handledTransactionIds.add(request.getTransactionId());

        // Wrapping the caller's handler ties release of the transaction id to the final callback,
        // whichever way the request ends.
        final MirovelMobileAuthenticationHandler wrapper = new MirovelMobileAuthenticationHandler() {
            @Override
            public final void onSuccess(CustomInfo customInfo) {
                handledTransactionIds.remove(request.getTransactionId());
                handler.onSuccess(customInfo);
            }

            @Override
            public final void onError(MirovelMobileAuthenticationError mirovelAuthenticationError) {
                handledTransactionIds.remove(request.getTransactionId());
                handler.onError(mirovelAuthenticationError);
            }
        };

        // observeOn moves delivery to the main thread, so both consumers and the wrapper run
        // there.
        pushAuthenticator
                .authenticateWithPush(request)
                .flatMap(new AuthFlowFunction2(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MobileAuthSuccessConsumer(this, wrapper),
                        new MobileAuthErrorConsumer(this, wrapper));
    }

    /**
     * Returns true for exactly five error types: 9015, 9022, 9027, 10007 and 10017. For these,
     * PushAuthenticationRetryListener falls back to the push handler source instead of reporting
     * the error.
     */
    static boolean isRetryableError(final MirovelMobileAuthenticationError mirovelMobileAuthenticationError) {
        final int errorType = mirovelMobileAuthenticationError.getErrorType();
        return errorType == 9015
                || errorType == 9022
                || errorType == 9027
                || errorType == 10007
                || errorType == 10017;
    }

    static void startCustomAuthentication(final PushAuthenticationManager manager,
                                          final MirovelMobileAuthenticationHandler handler,
                                          final MobileAuthRequest authParams) {
        // The router picks the flow from the request; that same flow object goes to the retry
        // listener, which checks isRunning() on it later.
        final CustomAuthenticationFlow customAuthFlow = manager.authFlowFactory.selectHandler(authParams);
        customAuthFlow.start(authParams, new PushAuthenticationRetryListener(manager, authParams, handler, customAuthFlow));
    }

    static void storeProfileToken(final PushAuthenticationManager manager, final MobileAuthRequest authParams) {
        final UserProfile userProfile = authParams.getUserProfile();
        final String transactionId = authParams.getTransactionId();
        // Only the request token is set; the boolean is false and the other four fields are null.
        final TokenRequest tokenEntry = new TokenRequest(authParams.getToken(), false, null, null, null, null);
        // onErrorComplete turns any failure into completion, and the bare subscribe() starts the
        // send without waiting, so this method never reports an error.
        manager.profileTokenStore.sendResponse(userProfile, transactionId, tokenEntry).onErrorComplete().subscribe();
    }
}
