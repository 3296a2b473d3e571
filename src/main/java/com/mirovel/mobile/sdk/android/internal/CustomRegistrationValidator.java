/*
 * Checks, when subscribed, that a custom identity provider's registration action fits the step
 * count the server reports for that provider. It emits either the action or an
 * INVALID_IDENTITY_PROVIDER error. A missing action is always rejected, a two-step action is
 * rejected only by a single-step provider, and any other action only by a two-step provider.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.action.MirovelCustomRegistrationAction;
import com.mirovel.mobile.sdk.android.handlers.action.MirovelCustomTwoStepRegistrationAction;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelRegistrationError;
import com.mirovel.mobile.sdk.android.model.MirovelCustomIdentityProvider;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

final class CustomRegistrationValidator implements SingleOnSubscribe<MirovelCustomRegistrationAction> {

    private final MirovelCustomIdentityProvider customIdentityProvider;
    private final ApiIdentityProvider apiIdentityProvider;

    public CustomRegistrationValidator(final MirovelCustomIdentityProvider customIdentityProvider, final ApiIdentityProvider apiIdentityProvider) {
        this.customIdentityProvider = customIdentityProvider;
        this.apiIdentityProvider = apiIdentityProvider;
    }

    @Override
    public final void subscribe(final SingleEmitter<MirovelCustomRegistrationAction> emitter) {
        // The action is read on each subscription, so every subscriber validates the provider's
        // current action.
        final MirovelCustomRegistrationAction action = customIdentityProvider.getRegistrationAction();

        // error stays null only when no check failed, so exactly one of onSuccess or onError is
        // called per subscription.
        MirovelRegistrationError error = null;
        if (action == null) {
            final RegistrationErrorBuilder errorBuilder = new RegistrationErrorBuilder(MirovelRegistrationError.INVALID_IDENTITY_PROVIDER)
                    .setMessage("The IdentityProvider that you tried to use is invalid. It may have an unknown class or incorrect properties, please verify whether you have supplied the correct IdentityProvider.");
            error = new MirovelRegistrationError(errorBuilder);
        } else if (action instanceof MirovelCustomTwoStepRegistrationAction) {
            final boolean singleStepIdentityProvider = apiIdentityProvider.isSingleStep();
            if (singleStepIdentityProvider) {
                final RegistrationErrorBuilder errorBuilder = new RegistrationErrorBuilder(MirovelRegistrationError.INVALID_IDENTITY_PROVIDER)
                        .setMessage(ClientErrorMessages.oneStepRegistrationMismatchMessage);
                error = new MirovelRegistrationError(errorBuilder);
            }
        } else {
            final boolean twoStepIdentityProvider = apiIdentityProvider.isTwoStep();
            if (twoStepIdentityProvider) {
                final RegistrationErrorBuilder errorBuilder = new RegistrationErrorBuilder(MirovelRegistrationError.INVALID_IDENTITY_PROVIDER)
                        .setMessage(ClientErrorMessages.twoStepRegistrationMismatchMessage);
                error = new MirovelRegistrationError(errorBuilder);
            }
        }

        if (error == null) {
            emitter.onSuccess(action);
        } else {
            emitter.onError(error);
        }
    }
}
