/*
 * Builds a Completable that reads profiles from source, maps them with a ProfileMapper5 built on
 * settings, and runs one CompletableMapper2 step for each mapped value. That step reads this
 * class's profileStore. The two static checks test a UserRegistrationData for an authenticator
 * that has keys and for a non-empty byte array.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Completable;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class ActiveSessionChecker {

    private final UserProfileRepository2 source;
    /**
     * Package-visible because CompletableMapper2 reads it directly through its owner reference.
     */
    final ProfileStore profileStore;
    private final ProfileStorageRepository settings;

    @Inject
    public ActiveSessionChecker(final UserProfileRepository2 source, final ProfileStore profileStore, final ProfileStorageRepository settings) {
        this.source = source;
        this.profileStore = profileStore;
        this.settings = settings;
    }

    public final Completable process() {
        return source.getProfiles()
            .map(new ProfileMapper5(settings))
            .flatMapCompletable(new CompletableMapper2(this));
    }

    static boolean hasValue(final UserRegistrationData input) throws Throwable {
        final AuthenticatorHandle authenticator = input.getAuthenticator();
        return authenticator != null && authenticator.hasKeys();
    }

    /**
     * A null array and a zero-length array both count as no content.
     */
    static boolean hasContent(final UserRegistrationData input) throws Throwable {
        final byte[] bytes = input.getBytes();
        return bytes != null && bytes.length > 0;
    }
}
