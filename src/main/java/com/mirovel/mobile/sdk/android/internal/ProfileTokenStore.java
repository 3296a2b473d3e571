/*
 * Sends a token request for a profile. sendResponse lazily serializes the TokenRequest to JSON,
 * then chains function objects bound to this store and to the profile or device id, and routes any
 * error through ProfileErrorRecovery2. The static helpers hold the work these steps need: JSON
 * serialization, encrypting the payload for the profile, processing a response for a device id,
 * and removing local data on deregistration errors.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelError;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class ProfileTokenStore {

    final ErrorHandler errorHandler;

    final JsonSerializer jsonParser;

    final ProfileStore profileRepository;

    final MobileAuthCrypto tokenClient;

    @Inject
    public ProfileTokenStore(final ErrorHandler errorHandler, final MobileAuthCrypto tokenClient, final ProfileStore profileRepository, final JsonSerializer jsonParser) {
        this.errorHandler = errorHandler;
        this.tokenClient = tokenClient;
        this.profileRepository = profileRepository;
        this.jsonParser = jsonParser;
    }

    /**
     * Nothing runs until subscription because the chain starts with fromCallable. A serialization
     * failure reaches the same recovery step as later failures.
     */
    public final Completable sendResponse(final UserProfile profile, final String deviceId, final TokenRequest tokenRequest) {
        return Single.fromCallable(new TokenRequestCallable(this, tokenRequest))
                .flatMap(new ProfilePreferencesFunction(this, profile))
                .flatMapCompletable(new StringTransformFunction(this, deviceId))
                .onErrorResumeNext(new ProfileErrorRecovery2(this, profile));
    }

    /**
     * Called from TokenRequestCallable. The result is the JSON form produced by the injected
     * serializer.
     */
    static String serializeTokenRequest(final ProfileTokenStore store, final TokenRequest tokenRequest) {
        return store.jsonParser.toJson(tokenRequest);
    }

    static SingleSource sendTokenRequest(final ProfileTokenStore store, final UserProfile profile, final String payload) {
        // Sends on the computation scheduler. Failures are mapped by DisenrolledErrorMapper
        // before they reach the recovery step.
        return store.tokenClient.encrypt(profile, payload).subscribeOn(Schedulers.computation())
                .onErrorResumeNext(DisenrolledErrorMapper.INSTANCE);
    }

    // For error types 9020 and 100005 the local profile data is removed before the error is passed on
    static CompletableSource handleDeregistrationError(final ProfileTokenStore store, final UserProfile profile, final Throwable e) {
        // Errors that are not MirovelError, or that have any other error type, pass through
        // unchanged.
        Completable completable = Completable.error(e);
        if (e instanceof MirovelError) {
            // Only the numeric error type decides whether cleanup happens. The message and cause
            // are not inspected.
            int errorType = ((MirovelError) e).getErrorType();
            if (errorType == 9020 || errorType == 100005) {
                // Unregistration runs on the io scheduler, and onErrorComplete swallows any
                // failure, so the caller always receives the original error. Example: a
                // MirovelError of type 9020 first unregisters that profile id, then the chain
                // fails with that same 9020 error.
                completable = store.profileRepository.unregisterProfile(profile.getProfileId()).subscribeOn(Schedulers.io())
                        .onErrorComplete().andThen(Completable.error(e));
            }
        }
        return completable;
    }

    /**
     * Delegates to ErrorHandler.process with the device id and the response string, and returns
     * its Completable unchanged.
     */
    static CompletableSource processResponse(final ProfileTokenStore store, final String deviceId, final String response) {
        return store.errorHandler.process(deviceId, response);
    }
}
