/*
 * An RxJava Consumer that receives a custom registration action and starts the matching step,
 * handing it a callback that carries the registration context. Two-step actions start with
 * initRegistration and a CustomTwoStepRegistrationActionCallback. Any other action goes straight
 * to finishRegistration with a CustomRegistrationActionCallback. Both callbacks get the same
 * manager, identity provider, profile, scopes and registration callback.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.action.MirovelCustomRegistrationAction;
import com.mirovel.mobile.sdk.android.handlers.action.MirovelCustomTwoStepRegistrationAction;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.functions.Consumer;

final class CustomRegistrationActionConsumer implements Consumer {
    private final CustomRegistrationManager registrationManager;
    private final ApiIdentityProvider identityProvider;
    private final UserProfile userProfile;
    private final String[] scopes;
    private final RegistrationHandler.RegistrationCallback callback;

    public final void accept(Object action) {
        // Any emitted value that is not a MirovelCustomRegistrationAction fails here with
        // ClassCastException.
        final MirovelCustomRegistrationAction registrationAction = (MirovelCustomRegistrationAction)action;
        // Two-step actions are routed to initRegistration instead of finishRegistration. In both
        // calls the second argument passed to the action is null.
        if (registrationAction instanceof MirovelCustomTwoStepRegistrationAction) {
            ((MirovelCustomTwoStepRegistrationAction)registrationAction).initRegistration(new CustomTwoStepRegistrationActionCallback(registrationManager, identityProvider, userProfile, scopes, (MirovelCustomTwoStepRegistrationAction)registrationAction, callback), null);
        }
        else {
            // The one-step callback receives null in the position after scopes, followed by the
            // action and the registration callback.
            registrationAction.finishRegistration(new CustomRegistrationActionCallback(registrationManager, identityProvider, userProfile, scopes, null, registrationAction, callback), null);
        }
    }

    public CustomRegistrationActionConsumer(CustomRegistrationManager customRegistrationManager, ApiIdentityProvider apiIdentityProvider, UserProfile userProfile, String[] scopes, RegistrationHandler.RegistrationCallback registrationCallback) {
        this.registrationManager = customRegistrationManager;
        this.identityProvider = apiIdentityProvider;
        this.userProfile = userProfile;
        this.scopes = scopes;
        this.callback = registrationCallback;
    }
}
