/*
 * Dagger wiring for PushAuthCoordinator: create() passes ten providers by position into the
 * private constructor, which assigns each to its field by name. get() resolves every provider into
 * a local before constructing the coordinator. The fields' declaration order plays no part; only
 * the parameter order of create(), the constructor and the PushAuthCoordinator call has to agree.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that creates a new PushAuthCoordinator on every get(). It holds no cache.
 */
public final class MobileAuthFingerprintHandlerFactory implements Factory {

    /**
     * Every field holds a provider rather than a value, so each dependency is looked up again on
     * every get().
     */
    private final Provider<AuthInfoRepository> authInfoRepository;

    private final Provider<AuthenticatorRegistry> authenticatorRegistry;

    private final Provider<DefaultOptions> defaultOptions;

    private final Provider<FingerprintAuthenticator2> fingerprintAuthenticator;

    private final Provider<FingerprintTokenManager> fingerprintTokenManager;

    private final Provider<MobileAuthenticationErrorMapper> mobileAuthenticationErrorMapper;

    private final Provider<ProfileTokenStore> profileTokenStore;

    private final Provider<RequestHandlerRegistry> requestHandlerRegistry;

    private final Provider<UserDataStore2> userDataStore;

    /**
     * Typed UserProfileRepository2; it fills the eighth position in both the constructor and
     * PushAuthCoordinator's argument list.
     */
    private final Provider<UserProfileRepository2> userProfileStore;

    /**
     * Private; instances come from create(). The parameter order differs from the field
     * declaration order.
     */
    private MobileAuthFingerprintHandlerFactory(Provider<ProfileTokenStore> profileTokenStore2, Provider<FingerprintTokenManager> fingerprintTokenManager2, Provider<AuthenticatorRegistry> authenticatorRegistry2, Provider<AuthInfoRepository> authInfoRepository2, Provider<MobileAuthenticationErrorMapper> mobileAuthenticationErrorMapper2, Provider<UserDataStore2> userDataStore2, Provider<FingerprintAuthenticator2> fingerprintAuthenticator2, Provider<UserProfileRepository2> userProfileStore2, Provider<RequestHandlerRegistry> requestHandlerRegistry2, Provider<DefaultOptions> defaultOptions2) {
        // No null checks: a null provider is stored and fails only when get() calls it, with a
        // NullPointerException.
        this.profileTokenStore = profileTokenStore2;
        this.fingerprintTokenManager = fingerprintTokenManager2;
        this.authenticatorRegistry = authenticatorRegistry2;
        this.authInfoRepository = authInfoRepository2;
        this.mobileAuthenticationErrorMapper = mobileAuthenticationErrorMapper2;
        this.userDataStore = userDataStore2;
        this.fingerprintAuthenticator = fingerprintAuthenticator2;
        this.userProfileStore = userProfileStore2;
        this.requestHandlerRegistry = requestHandlerRegistry2;
        this.defaultOptions = defaultOptions2;
    }

    /**
     * Declared to return Object because the class implements the raw Factory type, so callers cast
     * to PushAuthCoordinator.
     */
    @Override
    public final Object get() {
        // All ten providers are resolved on each call, in the order PushAuthCoordinator's
        // constructor expects.
        ProfileTokenStore profileTokenStore2 = this.profileTokenStore.get();
        // Providers are called in this fixed sequence, so any side effect of one lookup happens
        // before the next.
        FingerprintTokenManager fingerprintTokenManager2 = this.fingerprintTokenManager.get();
        AuthenticatorRegistry authenticatorRegistry2 = this.authenticatorRegistry.get();
        AuthInfoRepository authInfoRepository2 = this.authInfoRepository.get();
        MobileAuthenticationErrorMapper mobileAuthenticationErrorMapper2 = this.mobileAuthenticationErrorMapper.get();
        UserDataStore2 userDataStore2 = this.userDataStore.get();
        FingerprintAuthenticator2 fingerprintAuthenticator2 = this.fingerprintAuthenticator.get();
        UserProfileRepository2 userProfileStore2 = this.userProfileStore.get();
        RequestHandlerRegistry requestHandlerRegistry2 = this.requestHandlerRegistry.get();
        DefaultOptions defaultOptions2 = this.defaultOptions.get();
        // Locals are passed in the same order they were resolved, which matches create()'s
        // parameters, so create() can forward its arguments without reordering.
        return new PushAuthCoordinator(profileTokenStore2, fingerprintTokenManager2, authenticatorRegistry2, authInfoRepository2, mobileAuthenticationErrorMapper2, userDataStore2, fingerprintAuthenticator2, userProfileStore2, requestHandlerRegistry2, defaultOptions2);
    }

    /**
     * The parameters are positional: token store, fingerprint token manager, authenticator
     * registry, auth info repository, error mapper, user data store, fingerprint authenticator,
     * profile store, handler registry and default options. Each has a distinct type, so a swapped
     * argument fails to compile.
     */
    public static MobileAuthFingerprintHandlerFactory create(Provider<ProfileTokenStore> provider, Provider<FingerprintTokenManager> provider2, Provider<AuthenticatorRegistry> provider3, Provider<AuthInfoRepository> provider4, Provider<MobileAuthenticationErrorMapper> provider5, Provider<UserDataStore2> provider6, Provider<FingerprintAuthenticator2> provider7, Provider<UserProfileRepository2> provider8, Provider<RequestHandlerRegistry> provider9, Provider<DefaultOptions> provider10) {
        // Each call yields a new factory, and the arguments go to the same positions in the
        // constructor.
        return new MobileAuthFingerprintHandlerFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10);
    }
}
