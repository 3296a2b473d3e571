/*
 * Dagger factory that builds a FingerprintAuthenticator from nine injected providers. create
 * stores the providers. Each get call asks every provider for an instance and passes the instances
 * to the constructor in a fixed order, so every call makes a new authenticator. Whether its
 * dependencies are shared depends on how the providers passed to create are scoped.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClientSessionFactory implements Factory {
    /**
     * Each provider feeds the constructor argument whose type matches its type parameter, whatever
     * the field is named; get passes them in the order they are declared here.
     */
    private final Provider<FingerprintTokenManager> userClientProvider;
    private final Provider<AuthenticatorRegistry> sessionProvider;
    private final Provider<AuthInfoRepository> keyRepositoryProvider;
    private final Provider<UserProfileRepository2> profileRepositoryProvider;
    private final Provider<UserDataStore2> pushAuthProvider;
    private final Provider<ProfileErrorRecovery> deregistrationProvider;
    private final Provider<ErrorTransformers> fingerprintProvider;
    private final Provider<AuthenticationErrorMapper> tokenProvider;
    private final Provider<RequestHandlerRegistry> pushStoreProvider;

    /**
     * Private so that create is the way to build the factory; the providers are only stored here
     * and are not called until get.
     */
    private ClientSessionFactory(final Provider<FingerprintTokenManager> userClientProvider,
			  final Provider<AuthenticatorRegistry> sessionProvider, final Provider<AuthInfoRepository> keyRepositoryProvider,
			  final Provider<UserProfileRepository2> profileRepositoryProvider, final Provider<UserDataStore2> pushAuthProvider,
			  final Provider<ProfileErrorRecovery> deregistrationProvider, final Provider<ErrorTransformers> fingerprintProvider,
			  final Provider<AuthenticationErrorMapper> tokenProvider, final Provider<RequestHandlerRegistry> pushStoreProvider) {
        this.userClientProvider = userClientProvider;
        this.sessionProvider = sessionProvider;
        this.keyRepositoryProvider = keyRepositoryProvider;
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.pushAuthProvider = pushAuthProvider;
        this.deregistrationProvider = deregistrationProvider;
        this.fingerprintProvider = fingerprintProvider;
        this.tokenProvider = tokenProvider;
        this.pushStoreProvider = pushStoreProvider;
    }

    /**
     * Static entry point used in place of the constructor. It makes no checks, so a null provider
     * fails only when get dereferences it.
     */
    public static ClientSessionFactory create(final Provider<FingerprintTokenManager> userClientProvider,
                                     final Provider<AuthenticatorRegistry> sessionProvider, final Provider<AuthInfoRepository> keyRepositoryProvider,
                                     final Provider<UserProfileRepository2> profileRepositoryProvider, final Provider<UserDataStore2> pushAuthProvider,
                                     final Provider<ProfileErrorRecovery> deregistrationProvider, final Provider<ErrorTransformers> fingerprintProvider,
                                     final Provider<AuthenticationErrorMapper> tokenProvider, final Provider<RequestHandlerRegistry> pushStoreProvider) {
        return new ClientSessionFactory(userClientProvider, sessionProvider, keyRepositoryProvider, profileRepositoryProvider, pushAuthProvider,
                deregistrationProvider, fingerprintProvider, tokenProvider, pushStoreProvider);
    }

    /**
     * Implements the raw Factory type, so the result is typed Object and must be cast to
     * FingerprintAuthenticator by its user. The argument order must match the
     * FingerprintAuthenticator constructor: token manager, registry, info repository, profile
     * repository, data store, error recovery, error transformers, error mapper and request handler
     * registry.
     */
    @Override
    public final Object get() {
        return new FingerprintAuthenticator(this.userClientProvider.get(), this.sessionProvider.get(), this.keyRepositoryProvider.get(),
                this.profileRepositoryProvider.get(), this.pushAuthProvider.get(), this.deregistrationProvider.get(),
                this.fingerprintProvider.get(), this.tokenProvider.get(), this.pushStoreProvider.get());
    }
}
