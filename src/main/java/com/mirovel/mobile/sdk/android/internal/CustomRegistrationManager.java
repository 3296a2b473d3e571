/*
 * Runs registration through a custom identity provider. register checks that the requested
 * provider is one of the known custom providers and hands the resolved action to
 * CustomRegistrationActionConsumer, while the static helpers handle the server's answers to the
 * init and finish steps. An init success passes control to the action's finishRegistration through
 * a CustomRegistrationActionCallback. A finish success stores the token in userProfileHolder and
 * completes the caller's callback. The package-private fields are read by the callback classes,
 * and the static helpers receive this singleton as an explicit manager argument.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.action.MirovelCustomRegistrationAction;
import com.mirovel.mobile.sdk.android.handlers.action.MirovelCustomTwoStepRegistrationAction;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelRegistrationError;
import com.mirovel.mobile.sdk.android.model.MirovelIdentityProvider;
import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class CustomRegistrationManager implements RegistrationHandler {

    private final IdentityProviderRepository identityProviderSource;
    final RegistrationService registrationRepository;
    final ErrorTransformers schedulerTransformer;
    final UserProfileHolder userProfileHolder;
    final AuthInfoRepository authInfoRepository;

    @Inject
    public CustomRegistrationManager(final IdentityProviderRepository identityProviderSource, final RegistrationService registrationRepository,
                                     final ErrorTransformers schedulerTransformer, final UserProfileHolder userProfileHolder,
                                     final AuthInfoRepository authInfoRepository, final RegistrationErrorMapper registrationErrorMapper) {
        this.identityProviderSource = identityProviderSource;
        this.registrationRepository = registrationRepository;
        this.schedulerTransformer = schedulerTransformer;
        this.userProfileHolder = userProfileHolder;
        this.authInfoRepository = authInfoRepository;
    }

    @Override
    public final void register(final UserProfile userProfile, final MirovelIdentityProvider identityProvider, final String[] scopes,
                               final RegistrationHandler.RegistrationCallback callback) {
        // The caller must pass an ApiIdentityProvider; any other implementation throws
        // ClassCastException here, before any stream is subscribed.
        final ApiIdentityProvider apiIdentityProvider = (ApiIdentityProvider) identityProvider;
        // Only a provider whose id equals the requested one passes the filter. If none matches,
        // firstOrError fails, and onErrorResumeWith replaces that failure, or any failure of the
        // provider source, with error 10020.
        identityProviderSource.observeCustomIdentityProviders()
                .filter(item -> apiIdentityProvider.getId().equals(item.getId()))
                .firstOrError()
                .onErrorResumeWith(Single.error(new MirovelRegistrationError(new RegistrationErrorBuilder(10020)
                        .setMessage("The IdentityProvider that you tried to use is invalid. It may have an unknown class or incorrect properties, please verify whether you have supplied the correct IdentityProvider."))))
                .flatMap(new CustomIdentityProviderMapper(apiIdentityProvider))
                .subscribe(new CustomRegistrationActionConsumer(this, apiIdentityProvider, userProfile, scopes, callback),
                        new RegistrationErrorForwarder(this, callback));
    }

    /**
     * Both response handlers use this when a status is neither success nor client error: code
     * 10022, with the response's status and data attached as CustomInfoDetails so the caller can
     * inspect why registration was refused.
     */
    static MirovelRegistrationError createRegistrationError(final CustomInfo customInfo) {
        return new MirovelRegistrationError(
                new RegistrationErrorBuilder(10022)
                        .setMessage("Registration with the Custom Identity Provider has failed. Please check the CustomInfo for details.")
                        .setErrorDetails(new CustomInfoDetails(customInfo))
        );
    }

    // Continues after the init step: finishes on success, asks to init again on retry, fails otherwise
    static void handleInitRegistrationResponse(final CustomRegistrationManager manager, final ApiIdentityProvider apiIdentityProvider,
                                               final UserProfile userProfile, final String[] scopes,
                                               final MirovelCustomTwoStepRegistrationAction action,
                                               final RegistrationHandler.RegistrationCallback callback,
                                               final CustomRegistrationInitResponse response) {
        // Built before branching, so the same status and data reach the action on success or
        // retry, and reach the error details on failure.
        final CustomInfo customInfo = new CustomInfo(response.getStatus(), response.getData());
        if (response.isSuccess()) {
            // The transaction id from the init response goes to the new callback in its deviceId
            // argument, so CreateProfileFunction later receives it as the device id.
            final String transactionId = response.getTransactionId();
            action.finishRegistration(new CustomRegistrationActionCallback(manager, apiIdentityProvider, userProfile, scopes,
                    transactionId, action, callback), customInfo);
            return;
        }
        // A client error does not end the flow: a fresh two-step callback lets the action run its
        // init step again, given the CustomInfo that describes the failure.
        if (response.isClientError()) {
            action.initRegistration(new CustomTwoStepRegistrationActionCallback(manager, apiIdentityProvider, userProfile, scopes,
                    action, callback), customInfo);
            return;
        }
        // Any other status ends registration with error 10022.
        callback.onError(createRegistrationError(customInfo));
    }

    // Stores the profile on success, asks to finish again on retry, fails otherwise
    static void handleFinishRegistrationResponse(final CustomRegistrationManager manager, final ApiIdentityProvider apiIdentityProvider,
                                                 final UserProfile userProfile, final String[] scopes, final String deviceId,
                                                 final MirovelCustomRegistrationAction action,
                                                 final RegistrationHandler.RegistrationCallback callback,
                                                 final CustomRegistrationCompleteResponse response) {
        final CustomInfo customInfo = new CustomInfo(response.getStatus(), response.getData());
        if (response.isSuccess()) {
            final TokenResponse oauthToken = response.getOauthToken();
            // The token is stored before onSuccess, so code run from the callback already sees
            // it.
            manager.userProfileHolder.setSession(oauthToken);
            callback.onSuccess(oauthToken, customInfo);
            return;
        }
        if (response.isClientError()) {
            // On a client error the same deviceId is reused, so a repeated finish step keeps the
            // value that came from init.
            action.finishRegistration(new CustomRegistrationActionCallback(manager, apiIdentityProvider, userProfile, scopes,
                    deviceId, action, callback), customInfo);
            return;
        }
        callback.onError(createRegistrationError(customInfo));
    }

    /**
     * Takes the manager explicitly, adds the provider id and forwards the arguments to
     * registrationRepository, returning its Single as a raw SingleSource.
     */
    static SingleSource finishRegistrationRequest(final CustomRegistrationManager manager, final ApiIdentityProvider apiIdentityProvider,
                                                  final UserProfile userProfile, final String registrationResult, final String[] scopes,
                                                  final String deviceId, final Version authInfo) {
        return manager.registrationRepository.finishRegistration(apiIdentityProvider.getId(), authInfo, userProfile, registrationResult,
                scopes, deviceId);
    }

    /**
     * The init request carries only the provider id, the auth info and the action's result;
     * profile, scopes and device id are sent only by the finish request.
     */
    static SingleSource initRegistrationRequest(final CustomRegistrationManager manager, final ApiIdentityProvider apiIdentityProvider,
                                                final String registrationResult, final Version authInfo) {
        return manager.registrationRepository.initRegistration(apiIdentityProvider.getId(), authInfo, registrationResult);
    }

}
