/*
 * Logs out the registered client. logout asks ClientRepository.hasClient whether a client exists
 * and drops a false result with BooleanTruePredicate. It turns that empty case into the stored
 * error and delivers the outcome on the Android main thread to LogoutConsumer or
 * LogoutErrorConsumer. The static helpers give other classes in the package access to
 * logoutManager.logout and to the boolean test.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelLogoutHandler;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelLogoutError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;

import javax.inject.Inject;

public final class AuthClient {

    private final ClientRepository clientRepository;

    final LogoutManager logoutManager;

    private final MirovelLogoutError logoutError;

    @Inject
    public AuthClient(final ClientRepository clientRepository, final LogoutManager logoutManager, final LogoutErrorMapper errorMapper) {
        this.clientRepository = clientRepository;
        this.logoutManager = logoutManager;

        // The error is built once per instance with type 9002 and reused by every logout call that
        // finds no client.
        final LogoutErrorBuilder errorDetails = (new LogoutErrorBuilder(9002))
                .withMessage("The device registration was removed from the Token Server. All locally stored data is removed from the device and the user needs to register again.");
        this.logoutError = new MirovelLogoutError(errorDetails);
    }

    public final void logout(final MirovelLogoutHandler callback) {

        // Fails with logoutError when no client is registered
        clientRepository.hasClient()
                .filter(BooleanTruePredicate.INSTANCE)
                .switchIfEmpty(Single.error(logoutError))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LogoutConsumer(this, callback), new LogoutErrorConsumer(callback, this));
    }

    /**
     * Unboxing a null Boolean here throws NullPointerException.
     */
    private static final boolean isTrue(final Boolean it) {
        return it;
    }

    static void logoutWithHandler(final AuthClient authClient, final MirovelLogoutHandler handler) {
        authClient.logoutManager.logout(handler);
    }

    static boolean isTrueValue(final Boolean value) {
        return isTrue(value);
    }
}
