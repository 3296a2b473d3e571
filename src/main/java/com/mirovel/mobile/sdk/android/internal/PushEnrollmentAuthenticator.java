/*
 * Enrolls the user for push-based mobile authentication after checking that a client registration
 * exists and that a refresh token was given, and reports to a
 * MirovelMobileAuthWithPushEnrollmentHandler on the main thread. enrollForPush runs both checks on
 * the ClientRepository result; when both pass, PushEnrollmentConsumer receives the token and
 * handler. access$3700 passes a token and handler straight to SessionCoordinator.enroll.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelMobileAuthWithPushEnrollmentHandler;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelMobileAuthWithPushEnrollmentError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;

import javax.inject.Inject;

public final class PushEnrollmentAuthenticator {
    private final ClientRepository registrationManager;
    final SessionCoordinator tokenCoordinator;
    private final MirovelMobileAuthWithPushEnrollmentError refreshTokenNullError;
    private final MirovelMobileAuthWithPushEnrollmentError registrationRemovedError;

    @Inject
    public PushEnrollmentAuthenticator(ClientRepository clientRepository, SessionCoordinator sessionCoordinator, PushEnrollmentErrorMapper errorMapper) {
        this.registrationManager = clientRepository;
        this.tokenCoordinator = sessionCoordinator;
        // Both errors are built once here and reused for every enrollForPush call.
        this.refreshTokenNullError = new MirovelMobileAuthWithPushEnrollmentError(new PushEnrollmentError(10000).setMessage("Provided refresh token is null or empty"));
        this.registrationRemovedError = new MirovelMobileAuthWithPushEnrollmentError(new PushEnrollmentError(9002).setMessage("The device registration was removed from the Token Server. All locally stored data is removed from the device and the user needs to register again."));
    }

    static void access$3700(PushEnrollmentAuthenticator authenticator, String refreshToken, MirovelMobileAuthWithPushEnrollmentHandler mirovelMobileAuthWithPushEnrollmentHandler) {
        authenticator.tokenCoordinator.enroll(refreshToken, mirovelMobileAuthWithPushEnrollmentHandler);
    }

    /**
     * Null and "" give false; a whitespace-only token such as " " counts as present.
     */
    static final boolean isNotEmpty(String refreshToken) {
        return refreshToken != null && refreshToken.length() != 0;
    }

    static final boolean isTrue(Boolean bool) {
        return bool.booleanValue();
    }

    public final void enrollForPush(String refreshToken, MirovelMobileAuthWithPushEnrollmentHandler mirovelMobileAuthWithPushEnrollmentHandler) {
        // The registration check runs first, so with no client and a null token the 9002 error is
        // reported, not 10000; each switchIfEmpty turns a filtered-out value into its error.
        this.registrationManager.hasClient().filter(ClientPresentPredicate.INSTANCE).switchIfEmpty(Single.error(this.registrationRemovedError)).filter(new RefreshTokenPresentPredicate(refreshToken)).switchIfEmpty(Single.error(this.refreshTokenNullError)).observeOn(AndroidSchedulers.mainThread()).subscribe(new PushEnrollmentConsumer(this, refreshToken, mirovelMobileAuthWithPushEnrollmentHandler), new ErrorConsumer4(mirovelMobileAuthWithPushEnrollmentHandler, this));
    }
}
