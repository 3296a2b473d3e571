/*
 * Receives the answer of a custom registration action at the finish step and turns it into either
 * a profile-creation request or a registration error for the waiting callback. On returnSuccess
 * the cached auth info is loaded and flat-mapped through CreateProfileFunction with the action's
 * result string. The result then passes through the manager's scheduler transformer and is
 * observed on the Android main thread, so ProfileSuccessConsumer and RegistrationErrorConsumer5
 * run there. The fields only hold the context given to the constructor, so both consumers get the
 * same manager, provider, profile, scopes, device id, action and callback.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.action.MirovelCustomRegistrationAction;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelRegistrationError;
import com.mirovel.mobile.sdk.android.handlers.request.callback.MirovelCustomRegistrationCallback;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

final class CustomRegistrationActionCallback implements MirovelCustomRegistrationCallback {

    private CustomRegistrationManager manager;
    private ApiIdentityProvider apiIdentityProvider;
    private UserProfile userProfile;
    private String[] scopes;
    private RegistrationHandler.RegistrationCallback callback;
    private MirovelCustomRegistrationAction action;
    private String deviceId;

    CustomRegistrationActionCallback(final CustomRegistrationManager manager, final ApiIdentityProvider apiIdentityProvider,
                                     final UserProfile userProfile, final String[] scopes, final String deviceId,
                                     final MirovelCustomRegistrationAction action, final RegistrationHandler.RegistrationCallback callback) {
        this.manager = manager;
        this.apiIdentityProvider = apiIdentityProvider;
        this.userProfile = userProfile;
        this.scopes = scopes;
        this.deviceId = deviceId;
        this.action = action;
        this.callback = callback;
    }

    @Override
    public final void returnSuccess(final String registrationResult) {
        final CreateProfileFunction profileFunction = new CreateProfileFunction(manager, apiIdentityProvider, userProfile,
                registrationResult, scopes, deviceId);
        // The cached auth info must load first because CreateProfileFunction receives it as its
        // input. An error from loading or from the request goes to RegistrationErrorConsumer5, and
        // nothing reaches ProfileSuccessConsumer.
        manager.authInfoRepository.loadCachedInfo()
                .flatMap(profileFunction)
                .compose(manager.schedulerTransformer.singleTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProfileSuccessConsumer(manager, apiIdentityProvider, userProfile, scopes, deviceId, action, callback),
                        new RegistrationErrorConsumer5(manager, callback));
    }

    @Override
    public final void returnError(final Exception error) {
        // A failure inside the action sends no request: its exception becomes the cause of a
        // GENERAL_ERROR, reported straight to the callback on the thread that called returnError.
        callback.onError(
                new MirovelRegistrationError(
                        new RegistrationErrorBuilder(MirovelRegistrationError.GENERAL_ERROR)
                                .setMessage("A generic error occurred during the registration action.")
                                .setCause(error)
                )
        );
    }
}
