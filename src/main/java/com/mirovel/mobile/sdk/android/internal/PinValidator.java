/*
 * Runs PIN validation only when a client registration exists. validatePin checks for a client,
 * turns a missing one into a fixed 9002 error, runs a Completable from PinErrorFunction, and then
 * delivers either the success action or the error consumer on the Android main thread. The static
 * helpers expose the fetcher and policy validator to those function objects.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelPinValidationHandler;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelPinValidationError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Single;

import javax.inject.Inject;

public final class PinValidator {
    final UserProfileFetcher userProfileFetcher;
    final PinPolicyValidator pinPolicyValidator;
    private final ClientRepository clientRepository;
    /**
     * Built once in the constructor and reused for every validatePin call.
     */
    private final MirovelPinValidationError error;

    @Inject
    public PinValidator(final UserProfileFetcher userProfileFetcher, final PinPolicyValidator pinPolicyValidator, final ClientRepository clientRepository, final TokenRefreshHelper tokenRefreshHelper) {
        this.userProfileFetcher = userProfileFetcher;
        this.pinPolicyValidator = pinPolicyValidator;
        this.clientRepository = clientRepository;
        this.error = new MirovelPinValidationError(new PinValidationErrorBuilder(9002)
                .setMessage("The device registration was removed from the Token Server. All locally stored data is removed from the device and the user needs to register again."));
    }

    /**
     * Example: hasClient emits false, the filter drops it, the resulting empty Maybe is replaced
     * by the 9002 error, and PinValidationErrorConsumer receives it on the main thread. With true,
     * the PinErrorFunction step must complete before PinValidationAction runs.
     */
    public final void validatePin(final char[] validatedPin, final MirovelPinValidationHandler handler) {
        clientRepository.hasClient()
                .filter(PinValidator::isTrue)
                .switchIfEmpty(Single.error(this.error))
                .flatMapCompletable(new PinErrorFunction(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PinValidationAction(this, validatedPin, handler), new PinValidationErrorConsumer(handler, this));
    }

    /**
     * Unboxes the value, so a null Boolean throws NullPointerException.
     */
    static final boolean isTrue(final Boolean value) {
        return value;
    }

    /**
     * Hands the PIN and handler to the policy validator unchanged.
     */
    static void checkPin(final PinValidator validator, final char[] pin, final MirovelPinValidationHandler handler) {
        validator.pinPolicyValidator.checkPin(pin, handler);
    }

    /**
     * Fetches the user profile and discards any emitted items, so the Completable only signals
     * completion or error.
     */
    static CompletableSource onPinError(final PinValidator validator) {
        return validator.userProfileFetcher.fetchUserProfile().ignoreElements();
    }
}
