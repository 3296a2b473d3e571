package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.MirovelClientConfigModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new ClientSetupManager on every get(). The field names do not state
 * their types; follow the constructor parameter types instead.
 */
public final class ClientRepositoryFactory implements Factory {
    private final Provider<AuthenticatorSelector> sessionProvider;
    private final Provider<ClientStore2> settingsProvider;
    private final Provider<EcdsaKeyManager> keystoreProvider;
    private final Provider<MirovelClientConfigModel> configProvider;
    private final Provider<ClaimsBuilder> listenerProvider;
    private final Provider<JwtSigner> callbackProvider;
    private final Provider<JwtAssertionFactory> dispatcherProvider;
    private final Provider<RegistrationConflictHandler> connectionProvider;
    private final Provider<ClientRegistrar> eventProvider;
    private final Provider<ClientRepository> resourcesProvider;

    /**
     * Parameter order differs from field declaration order and must match ClientSetupManager's
     * constructor. The RegistrationConflictHandler provider comes first and the
     * AuthenticatorSelector provider eighth.
     */
    private ClientRepositoryFactory(
            final Provider<RegistrationConflictHandler> connectionProvider,
            final Provider<ClientStore2> settingsProvider,
            final Provider<EcdsaKeyManager> keystoreProvider,
            final Provider<MirovelClientConfigModel> configProvider,
            final Provider<ClaimsBuilder> listenerProvider,
            final Provider<JwtSigner> callbackProvider,
            final Provider<JwtAssertionFactory> dispatcherProvider,
            final Provider<AuthenticatorSelector> sessionProvider,
            final Provider<ClientRegistrar> eventProvider,
            final Provider<ClientRepository> resourcesProvider
    ) {
        this.connectionProvider = connectionProvider;
        this.settingsProvider = settingsProvider;
        this.keystoreProvider = keystoreProvider;
        this.configProvider = configProvider;
        this.listenerProvider = listenerProvider;
        this.callbackProvider = callbackProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.sessionProvider = sessionProvider;
        this.eventProvider = eventProvider;
        this.resourcesProvider = resourcesProvider;
    }

    public static ClientRepositoryFactory create(
            final Provider<RegistrationConflictHandler> connectionProvider,
            final Provider<ClientStore2> settingsProvider,
            final Provider<EcdsaKeyManager> keystoreProvider,
            final Provider<MirovelClientConfigModel> configProvider,
            final Provider<ClaimsBuilder> listenerProvider,
            final Provider<JwtSigner> callbackProvider,
            final Provider<JwtAssertionFactory> dispatcherProvider,
            final Provider<AuthenticatorSelector> sessionProvider,
            final Provider<ClientRegistrar> eventProvider,
            final Provider<ClientRepository> resourcesProvider
    ) {
        return new ClientRepositoryFactory(
                connectionProvider,
                settingsProvider,
                keystoreProvider,
                configProvider,
                listenerProvider,
                callbackProvider,
                dispatcherProvider,
                sessionProvider,
                eventProvider,
                resourcesProvider
        );
    }

    @Override
    public final Object get() {
        final RegistrationConflictHandler registrationConflictHandler = connectionProvider.get();
        final ClientStore2 clientStore2 = settingsProvider.get();
        final EcdsaKeyManager ecdsaKeyManager = keystoreProvider.get();
        final MirovelClientConfigModel mirovelClientConfigModel = configProvider.get();
        final ClaimsBuilder claimsBuilder = listenerProvider.get();
        final JwtSigner jwtSigner = callbackProvider.get();
        final JwtAssertionFactory jwtAssertionFactory = dispatcherProvider.get();
        final AuthenticatorSelector authenticatorSelector = sessionProvider.get();
        final ClientRegistrar clientRegistrationService = eventProvider.get();
        final ClientRepository clientRepository = resourcesProvider.get();

        // Arguments are passed in create() order. Reordering them would only be caught where the
        // adjacent types differ.
        return new ClientSetupManager(
                registrationConflictHandler,
                clientStore2,
                ecdsaKeyManager,
                mirovelClientConfigModel,
                claimsBuilder,
                jwtSigner,
                jwtAssertionFactory,
                authenticatorSelector,
                clientRegistrationService,
                clientRepository
        );
    }

}
