/*
 * Turns ten injected providers into ClientSetupManager instances for Dagger. create stores the
 * providers, and get() resolves all ten in the order the ClientSetupManager constructor expects
 * and passes them on, so the factory keeps only providers and never the resolved objects.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.MirovelClientConfigModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new ClientSetupManager on every get().
 */
public final class ClientRepositoryFactory implements Factory {
    /**
     * The fields are declared in a different order from the constructor parameters; assignment is
     * by name, so the declaration order carries no meaning.
     */
    private final Provider<AuthenticatorSelector> authenticatorSelectorProvider;
    private final Provider<ClientStore2> clientStoreProvider;
    private final Provider<EcdsaKeyManager> ecdsaKeyManagerProvider;
    private final Provider<MirovelClientConfigModel> configProvider;
    private final Provider<ClaimsBuilder> claimsBuilderProvider;
    private final Provider<JwtSigner> jwtSignerProvider;
    private final Provider<JwtAssertionFactory> jwtAssertionFactoryProvider;
    private final Provider<RegistrationConflictHandler> registrationConflictHandlerProvider;
    private final Provider<ClientRegistrar> clientRegistrarProvider;
    private final Provider<ClientRepository> clientRepositoryProvider;

    /**
     * Private, so code outside the class has to go through create.
     */
    private ClientRepositoryFactory(
            final Provider<RegistrationConflictHandler> registrationConflictHandlerProvider,
            final Provider<ClientStore2> clientStoreProvider,
            final Provider<EcdsaKeyManager> ecdsaKeyManagerProvider,
            final Provider<MirovelClientConfigModel> configProvider,
            final Provider<ClaimsBuilder> claimsBuilderProvider,
            final Provider<JwtSigner> jwtSignerProvider,
            final Provider<JwtAssertionFactory> jwtAssertionFactoryProvider,
            final Provider<AuthenticatorSelector> authenticatorSelectorProvider,
            final Provider<ClientRegistrar> clientRegistrarProvider,
            final Provider<ClientRepository> clientRepositoryProvider
    ) {
        this.registrationConflictHandlerProvider = registrationConflictHandlerProvider;
        this.clientStoreProvider = clientStoreProvider;
        this.ecdsaKeyManagerProvider = ecdsaKeyManagerProvider;
        this.configProvider = configProvider;
        this.claimsBuilderProvider = claimsBuilderProvider;
        this.jwtSignerProvider = jwtSignerProvider;
        this.jwtAssertionFactoryProvider = jwtAssertionFactoryProvider;
        this.authenticatorSelectorProvider = authenticatorSelectorProvider;
        this.clientRegistrarProvider = clientRegistrarProvider;
        this.clientRepositoryProvider = clientRepositoryProvider;
    }

    /**
     * Forwards the providers unchanged in constructor order; every parameter has a different
     * generic type, so two swapped arguments fail to compile rather than wiring the wrong
     * dependency.
     */
    public static ClientRepositoryFactory create(
            final Provider<RegistrationConflictHandler> registrationConflictHandlerProvider,
            final Provider<ClientStore2> clientStoreProvider,
            final Provider<EcdsaKeyManager> ecdsaKeyManagerProvider,
            final Provider<MirovelClientConfigModel> configProvider,
            final Provider<ClaimsBuilder> claimsBuilderProvider,
            final Provider<JwtSigner> jwtSignerProvider,
            final Provider<JwtAssertionFactory> jwtAssertionFactoryProvider,
            final Provider<AuthenticatorSelector> authenticatorSelectorProvider,
            final Provider<ClientRegistrar> clientRegistrarProvider,
            final Provider<ClientRepository> clientRepositoryProvider
    ) {
        return new ClientRepositoryFactory(
                registrationConflictHandlerProvider,
                clientStoreProvider,
                ecdsaKeyManagerProvider,
                configProvider,
                claimsBuilderProvider,
                jwtSignerProvider,
                jwtAssertionFactoryProvider,
                authenticatorSelectorProvider,
                clientRegistrarProvider,
                clientRepositoryProvider
        );
    }

    /**
     * Returns Object because the class implements the raw Factory type, so the caller must cast
     * the result to ClientSetupManager.
     */
    @Override
    public final Object get() {
        // Each provider is resolved once per get() call; whether two calls share an instance of a
        // dependency depends on how that provider is scoped, not on this factory.
        final RegistrationConflictHandler registrationConflictHandler = registrationConflictHandlerProvider.get();
        final ClientStore2 clientStore2 = clientStoreProvider.get();
        final EcdsaKeyManager ecdsaKeyManager = ecdsaKeyManagerProvider.get();
        final MirovelClientConfigModel mirovelClientConfigModel = configProvider.get();
        final ClaimsBuilder claimsBuilder = claimsBuilderProvider.get();
        final JwtSigner jwtSigner = jwtSignerProvider.get();
        final JwtAssertionFactory jwtAssertionFactory = jwtAssertionFactoryProvider.get();
        final AuthenticatorSelector authenticatorSelector = authenticatorSelectorProvider.get();
        final ClientRegistrar clientRegistrar = clientRegistrarProvider.get();
        // If any get() above throws, the exception leaves this method and no ClientSetupManager is
        // built.
        final ClientRepository clientRepository = clientRepositoryProvider.get();

        // Arguments match the constructor by position, from registrationConflictHandler first to
        // clientRepository last; a new dependency must go in at the same position in the fields,
        // the constructor, create and here.
        return new ClientSetupManager(
                registrationConflictHandler,
                clientStore2,
                ecdsaKeyManager,
                mirovelClientConfigModel,
                claimsBuilder,
                jwtSigner,
                jwtAssertionFactory,
                authenticatorSelector,
                clientRegistrar,
                clientRepository
        );
    }

}
