/*
 * Enrolls a user profile for mobile authentication and reports whether a profile is already
 * registered. Enrollment generates a key pair on the calling thread and sends the encoded public
 * key through the repository. ProfileResultMapper then turns the reply into data that
 * ToResultFunction casts to UserRegistrationData and saves through ProfileStore. Success or
 * failure reaches the handler on the Android main thread.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelMobileAuthEnrollmentHandler;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class MobileAuthEnrollmentManager {

    private final PgpKeyEnrollmentRepository repository;
    private final ProfileStore profileStore;
    private final PinProvider pinProvider;
    private final Base64Codec keyEncoder;

    @Inject
    public MobileAuthEnrollmentManager(
            PgpKeyEnrollmentRepository repository,
            PinProvider pinProvider,
            ProfileStore profileStore,
            EnrollmentErrorMapper errorMapper,
            Base64Codec keyEncoder,
            PgpKeyGenerator pgpKeyGenerator) {
        this.repository = repository;
        this.profileStore = profileStore;
        this.pinProvider = pinProvider;
        this.keyEncoder = keyEncoder;
    }

    public final void enrollWithRsaKey(UserProfile userProfile, EncodedText mobileAuthKey, MirovelMobileAuthEnrollmentHandler handler) {
        // Key generation runs synchronously before the Rx chain is built. Its password is the char
        // array derived from the app key.
        AuthenticatorHandle key = PgpKeyGenerator.generate("RSA_KEY_IDENTITY", getPasswordChars());
        String encoded = keyEncoder.encodeNoWrap(key.getPublicKey());

        repository.enrollPgpKeys(mobileAuthKey, encoded)
                .map(new ProfileResultMapper(userProfile, key))
                .flatMapCompletable(new ToResultFunction(profileStore))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EnrollmentSuccessAction(handler), new AuthEnrollmentErrorConsumer(this, handler));
    }

    /**
     * Blocks the calling thread until the store answers, and any error is reported as not
     * enrolled.
     */
    public final boolean isEnrolled(UserProfile userProfile) {
        return profileStore.isProfileRegistered(userProfile.getProfileId())
                .onErrorReturnItem(Boolean.FALSE)
                .blockingGet();
    }

    private char[] getPasswordChars() {
        // toCharArray returns a new array on each call, so every generation gets its own copy of
        // the key characters.
        return pinProvider.getAppKey().toCharArray();
    }
}
