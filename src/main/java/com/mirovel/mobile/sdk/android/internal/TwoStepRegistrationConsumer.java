/*
 * An RxJava Consumer that receives the response to a two-step registration start and hands it,
 * together with everything captured at construction, to
 * CustomRegistrationManager.handleInitRegistrationResponse. The captured items are the manager,
 * identity provider, profile, scopes, the two-step action and the registration callback.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.action.MirovelCustomTwoStepRegistrationAction;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.functions.Consumer;

final class TwoStepRegistrationConsumer implements Consumer {
    private final CustomRegistrationManager registrationManager;
    private final ApiIdentityProvider registrationContext;
    private final UserProfile userProfile;
    private final String[] scopes;
    private final MirovelCustomTwoStepRegistrationAction action;
    private final RegistrationHandler.RegistrationCallback callback;

    public final void accept(Object response) {
        // The value must be a CustomRegistrationInitResponse, or the cast throws
        // ClassCastException before the manager is called.
        CustomRegistrationManager.handleInitRegistrationResponse(this.registrationManager, this.registrationContext, this.userProfile, this.scopes, this.action, this.callback, (CustomRegistrationInitResponse)response);
    }

    public TwoStepRegistrationConsumer(CustomRegistrationManager customRegistrationManager, ApiIdentityProvider apiIdentityProvider, UserProfile userProfile, String[] scopes, MirovelCustomTwoStepRegistrationAction action, RegistrationHandler.RegistrationCallback registrationCallback) {
        this.registrationManager = customRegistrationManager;
        this.registrationContext = apiIdentityProvider;
        this.userProfile = userProfile;
        this.scopes = scopes;
        this.action = action;
        this.callback = registrationCallback;
    }
}
