/*
 * Dagger factory whose get() creates a MobileAuthWithOtpManager2 from six providers:
 * UserProfileHolder, PushAuthenticator, ProfileTokenStore, OtpErrorMapper, RequestHandlerRegistry
 * and DefaultOptions. It is declared as Factory<Object>, so callers receive Object and must cast.
 * Each get() queries every provider once and returns a new instance.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PendingMobileAuthRequestsLoaderFactory implements Factory<Object> {
    /**
     * The fields are named for the position they take in get(), not for their type, and are
     * declared out of that order. For example, thirdProvider holds the ProfileTokenStore and
     * firstProvider holds the UserProfileHolder.
     */
    private final Provider<ProfileTokenStore> thirdProvider;
    private final Provider<DefaultOptions> sixthProvider;
    private final Provider<UserProfileHolder> firstProvider;
    private final Provider<RequestHandlerRegistry> fifthProvider;
    private final Provider<OtpErrorMapper> fourthProvider;
    private final Provider<PushAuthenticator> secondProvider;

    private PendingMobileAuthRequestsLoaderFactory(Provider<UserProfileHolder> userProfileHolderProvider, Provider<PushAuthenticator> pushAuthenticatorProvider,
                                Provider<ProfileTokenStore> profileTokenStoreProvider,
                                Provider<OtpErrorMapper> otpErrorMapperProvider, Provider<RequestHandlerRegistry> requestHandlerRegistryProvider, Provider<DefaultOptions> defaultOptionsProvider) {
        this.firstProvider = userProfileHolderProvider;
        this.secondProvider = pushAuthenticatorProvider;
        this.thirdProvider = profileTokenStoreProvider;
        this.fourthProvider = otpErrorMapperProvider;
        this.fifthProvider = requestHandlerRegistryProvider;
        this.sixthProvider = defaultOptionsProvider;
    }

    public static PendingMobileAuthRequestsLoaderFactory create(Provider<UserProfileHolder> userProfileHolderProvider, Provider<PushAuthenticator> pushAuthenticatorProvider,
                                             Provider<ProfileTokenStore> profileTokenStoreProvider, Provider<OtpErrorMapper> otpErrorMapperProvider, Provider<RequestHandlerRegistry> requestHandlerRegistryProvider, Provider<DefaultOptions> defaultOptionsProvider) {
        return new PendingMobileAuthRequestsLoaderFactory(userProfileHolderProvider, pushAuthenticatorProvider, profileTokenStoreProvider, otpErrorMapperProvider, requestHandlerRegistryProvider, defaultOptionsProvider);
    }

    @Override
    public final Object get() {
        // Passes first through sixth in order, which matches the create() parameter order:
        // UserProfileHolder first, then PushAuthenticator, ProfileTokenStore, OtpErrorMapper,
        // RequestHandlerRegistry, and DefaultOptions last.
        return new MobileAuthWithOtpManager2(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get(),
                this.fourthProvider.get(), this.fifthProvider.get(), this.sixthProvider.get());
    }
}
