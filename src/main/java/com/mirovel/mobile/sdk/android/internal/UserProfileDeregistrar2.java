/*
 * Deregisters a user profile. A null profile is rejected at once. Otherwise the code checks that a
 * client registration still exists before passing the profile on to UserProfileDeregistrar. The
 * two error objects are built once in the constructor and reused on every call. The result of the
 * client check is delivered on the Android main thread, where DeregisterProfileConsumer or
 * DeregisterErrorConsumer takes over with the caller's handler.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelDeregisterUserProfileHandler;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelDeregistrationError;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;

import javax.inject.Inject;

public final class UserProfileDeregistrar2 {
    private final ClientRepository clientRepository;
    final UserProfileDeregistrar deregistrationService;
    private final MirovelDeregistrationError missingProfileError;
    private final MirovelDeregistrationError removedDeviceError;

    @Inject
    public UserProfileDeregistrar2(ClientRepository clientRepository, UserProfileDeregistrar userProfileDeregistrar, DeregistrationErrorMapper deregistrationErrorMapper) {
        this.clientRepository = clientRepository;
        this.deregistrationService = userProfileDeregistrar;
        // Both errors are created once per instance, so every failing call reports the same error
        // objects.
        final DeregistrationErrorBuilder missingProfileErrorBuilder = new DeregistrationErrorBuilder(10000);
        missingProfileErrorBuilder.withMessage("The UserProfile object can't be null");
        missingProfileError = new MirovelDeregistrationError(missingProfileErrorBuilder);
        final DeregistrationErrorBuilder removedDeviceErrorBuilder = new DeregistrationErrorBuilder(9002);
        removedDeviceErrorBuilder.withMessage("The device registration was removed from the Token Server. All locally stored data is removed from the device and the user needs to register again.");
        removedDeviceError = new MirovelDeregistrationError(removedDeviceErrorBuilder);
    }

    public final void deregister(UserProfile userProfile, MirovelDeregisterUserProfileHandler deregisterUserProfileHandler) {
        if (userProfile == null) {
            // A null profile is reported synchronously on the calling thread, and no Rx chain
            // starts.
            deregisterUserProfileHandler.onError(missingProfileError);
            return;
        }
        // Only a true result from hasClient passes the filter. A false result becomes the
        // removed-device error, which goes to DeregisterErrorConsumer on the main thread like any
        // error from hasClient.
        this.clientRepository.hasClient().filter(BooleanTruePredicate2.INSTANCE).switchIfEmpty(Single.error(this.removedDeviceError)).observeOn(AndroidSchedulers.mainThread()).subscribe(new DeregisterProfileConsumer(this, userProfile, deregisterUserProfileHandler), new DeregisterErrorConsumer(deregisterUserProfileHandler, this));
    }

    static final boolean asBoolean(Boolean isTrue) {
        // Unboxes the flag, so a null Boolean throws NullPointerException.
        return isTrue;
    }

    static void deregisterProfile(UserProfileDeregistrar2 deregistrar, UserProfile userProfile, MirovelDeregisterUserProfileHandler deregisterUserProfileHandler) {
        // Passes the profile and the caller's handler unchanged to the injected
        // UserProfileDeregistrar.
        deregistrar.deregistrationService.deregister(userProfile, deregisterUserProfileHandler);
    }
}
