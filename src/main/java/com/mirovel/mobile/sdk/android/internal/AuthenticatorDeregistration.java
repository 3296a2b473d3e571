/*
 * Deregisters a custom authenticator for a user once the user consents. deregister finds the
 * custom authenticator that matches the given one, turns it into a deregistration action and gives
 * that action a callback. On accept, the deregistrar runs with the auth state, then the
 * authenticator is removed from the user data store, and the result reaches the handler on the
 * main thread. A denial reports error 9006 and a returned exception reports 10000. The static
 * helpers report through the handler field, which holds the handler of the latest deregister call.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelAuthenticatorDeregistrationHandler;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelAuthenticatorDeregistrationError;
import com.mirovel.mobile.sdk.android.handlers.request.callback.MirovelCustomAuthDeregistrationCallback;
import com.mirovel.mobile.sdk.android.model.MirovelCustomAuthenticator;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class AuthenticatorDeregistration implements AuthenticatorDeregistrator.DeregistrationStrategy
{
    @Inject
    public AuthenticatorDeregistration(CustomAuthenticatorDeregistrar deregistrationManager, UserDataStore2 userDataStore,
                                       CustomAuthenticatorManager authenticatorManager, ErrorTransformers transformer,
                                       AuthenticatorDeregistrationErrorMapper mapper) {
        this.deregistrationManager = deregistrationManager;
        this.userDataStore = userDataStore;
        this.authenticators = authenticatorManager;
        this.transformer = transformer;
    }

    @Override
    public final void deregister(Authenticator authenticator, UserProfile userProfile, EncodedText authState,
                                 MirovelAuthenticatorDeregistrationHandler handler) {
        // These fields hold the values from the most recent deregister call; the consent callbacks
        // use the values passed to the call that started them.
        this.authenticator = authenticator;
        deregistrationHandler = handler;
        this.userProfile = userProfile;
        this.authState = authState;
        // firstOrError uses only the first matching custom authenticator. If none matches, it
        // signals NoSuchElementException, which goes to the ErrorLoggingConsumer instead of to any
        // callback method.
        Observable.fromIterable(authenticators.getCustomAuthenticators())
                .filter(new CustomAuthenticatorPredicate(authenticator))
                .firstOrError()
                .flatMap(DeregistrationActionFunction.INSTANCE)
                .subscribe(new CustomDeregistrationConsumer(new MirovelCustomAuthDeregistrationCallback() {
                    @Override
                    public final void acceptDeregistrationRequest(String request) {
                        // Server-side deregistration runs first; deregisterAuthenticator runs only if
                        // it completes, and results are observed on the main thread.
                        Completable completable = deregistrationManager.deregister(authenticator, authState)
                                .compose(transformer.completableTransformer())
                                .andThen(userDataStore.deregisterAuthenticator(authenticator,
                                        userProfile))
                                .observeOn(AndroidSchedulers.mainThread());
                        // DeregistrationCompleteAction gets the handler passed to this call. If
                        // the deregistrar fails, the data store step never runs, and that error,
                        // like a data store failure, goes to ErrorLogConsumer.
                        completable.subscribe(new DeregistrationCompleteAction(handler),
                                new ErrorLogConsumer(AuthenticatorDeregistration.this));
                    }

                    @Override
                    public final void denyDeregistrationRequest() {
                        // Code 9006 marks a user cancellation; the message text is shared with
                        // registration.
                        ErrorBuilder2 errorBuilder = new ErrorBuilder2(9006)
                                .withMessage("Authenticator registration/deregistration was cancelled by user.");
                        MirovelAuthenticatorDeregistrationError error = new MirovelAuthenticatorDeregistrationError(errorBuilder);
                        handler.onError(error);
                    }

                    @Override
                    public final void returnError(Exception exception) {
                        // Code 10000 is the generic failure, and it keeps the callback's exception
                        // as the cause.
                        ErrorBuilder2 errorBuilder = new ErrorBuilder2(10000)
                                .withMessage("A generic error occurred during authenticator registration/deregistration.")
                                .withCause(exception);
                        MirovelAuthenticatorDeregistrationError error = new MirovelAuthenticatorDeregistrationError(errorBuilder);
                        handler.onError(error);
                    }
                }), new ErrorLoggingConsumer(this));
    }

    /**
     * Compares ids with getId().equals, so a null id on current throws NullPointerException, while
     * a null id on the custom authenticator just gives false.
     */
    static boolean matchesId(Authenticator current, MirovelCustomAuthenticator authenticator) throws Throwable {
        return current.getId().equals(authenticator.getId());
    }

    /**
     * Builds the same 10000 error as returnError but reads the handler field, so it reports to the
     * handler of the most recent deregister call; before any call, that field is null.
     */
    static void onCustomAuthenticatorError(AuthenticatorDeregistration deregistration, Throwable throwable) {
        ErrorBuilder2 errorBuilder = new ErrorBuilder2(10000)
                .withMessage("A generic error occurred during authenticator registration/deregistration.")
                .withCause(throwable);
        MirovelAuthenticatorDeregistrationError error = new MirovelAuthenticatorDeregistrationError(errorBuilder);
        deregistration.deregistrationHandler.onError(error);
    }

    /**
     * The static mapper chooses the error for the throwable, which is then reported through the
     * same latest-call handler field.
     */
    static void onDeregistrationError(AuthenticatorDeregistration deregistration, Throwable throwable) {
        deregistration.deregistrationHandler.onError(AuthenticatorDeregistrationErrorMapper.mapToDeregistrationError(throwable));
    }

    EncodedText authState;
    Authenticator authenticator;
    final CustomAuthenticatorDeregistrar deregistrationManager;
    /**
     * Read by the static error helpers; each deregister call replaces it.
     */
    MirovelAuthenticatorDeregistrationHandler deregistrationHandler;
    final UserDataStore2 userDataStore;
    private final CustomAuthenticatorManager authenticators;
    final ErrorTransformers transformer;
    UserProfile userProfile;
}
