/*
 * Receives the answer of a two-step custom action at its init step. On returnSuccess the cached
 * auth info is loaded and flat-mapped through RegistrationResultFunction with the action's result.
 * The result passes through the manager's scheduler transformer and is observed on the Android
 * main thread. There TwoStepRegistrationConsumer continues the flow and
 * DeregistrationErrorForwarder reports failures. No device id is held here, because the manager
 * takes the transaction id from the init response.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.action.MirovelCustomTwoStepRegistrationAction;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelRegistrationError;
import com.mirovel.mobile.sdk.android.handlers.request.callback.MirovelCustomRegistrationCallback;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

final class CustomTwoStepRegistrationActionCallback implements MirovelCustomRegistrationCallback {

    private CustomRegistrationManager manager;
    private ApiIdentityProvider apiIdentityProvider;
    private UserProfile userProfile;
    private String[] scopes;
    private RegistrationHandler.RegistrationCallback callback;
    private MirovelCustomTwoStepRegistrationAction action;

    CustomTwoStepRegistrationActionCallback(final CustomRegistrationManager manager, final ApiIdentityProvider apiIdentityProvider,
                                            final UserProfile userProfile, final String[] scopes,
                                            final MirovelCustomTwoStepRegistrationAction action,
                                            final RegistrationHandler.RegistrationCallback callback) {
        this.manager = manager;
        this.apiIdentityProvider = apiIdentityProvider;
        this.userProfile = userProfile;
        this.scopes = scopes;
        this.action = action;
        this.callback = callback;
    }

    @Override
    public final void returnSuccess(final String registrationResult) {
        final RegistrationResultFunction registrationResultFunction = new RegistrationResultFunction(manager, apiIdentityProvider, registrationResult);
        // handleInitRegistrationResponse builds a new instance of this callback after a client
        // error, so a repeated init step gets fresh context that matches the current attempt.
        manager.authInfoRepository.loadCachedInfo()
                .flatMap(registrationResultFunction)
                .compose(manager.schedulerTransformer.singleTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TwoStepRegistrationConsumer(manager, apiIdentityProvider, userProfile, scopes, action, callback),
                        new DeregistrationErrorForwarder(manager, callback));
    }

    @Override
    public final void returnError(final Exception error) {
        // A failure inside the action sends no request: the callback gets code 10000 with the
        // exception as cause, on the thread that called returnError.
        callback.onError(
                new MirovelRegistrationError(
                        new RegistrationErrorBuilder(10000)
                                .setMessage("A generic error occurred during the registration action.")
                                .setCause(error)
                )
        );
    }
}
