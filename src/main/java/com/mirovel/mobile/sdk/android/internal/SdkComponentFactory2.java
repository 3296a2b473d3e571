/*
 * Dagger factory that assembles a ClientDispatcher from 37 injected providers. create() hands them
 * to the private constructor, which stores them. Each get() then builds a new dispatcher: it wraps
 * 36 providers in DoubleCheck.lazy, so their components are built only when the dispatcher first
 * asks for them, and it obtains the ConcurrentCallGuard at once. The providers pass through three
 * positional lists: the parameters of create(), the constructor's parameters and get()'s
 * arguments. The last of these must follow ClientDispatcher's constructor order.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Declared against the raw Factory type, so get() is typed to return Object, although the value it
 * returns is always a ClientDispatcher.
 */
public final class SdkComponentFactory2 implements Factory {
    /**
     * Identify each dependency by its Provider type argument rather than by the field name. For
     * example, configProvider supplies RegistrationManager and userClientProvider supplies
     * DeviceAuthenticator. This class calls get() directly only on schedulerProvider.
     */
    private final Provider<RegistrationManager> configProvider;
    private final Provider<DeviceAuthenticator> userClientProvider;
    private final Provider<AppToWebSingleSignOnManager> storageProvider;
    private final Provider<ClientInitializer> cryptoProvider;
    private final Provider<PinValidator> eventProvider;
    private final Provider<PinChanger> resourceProvider;
    private final Provider<AuthenticatorDeregistrar> sessionProvider;
    private final Provider<ImplicitAuthenticator> registrationProvider;
    private final Provider<AuthClient> keyStoreProvider;
    private final Provider<UserProfileDeregistrar2> tokenProvider;
    private final Provider<AuthenticatorRegistrationFlow> pinProvider;
    private final Provider<AuthenticatorDeregistrator2> deviceProvider;
    private final Provider<PushEnrollmentAuthenticator> logProvider;
    private final Provider<UserProfileChecker> httpProvider;
    private final Provider<MobileAuthEnroller> certProvider;
    private final Provider<MobileAuthEnrollmentChecker> mobileAuthProvider;
    /**
     * This provider sits between the two mobile-auth enrollment providers and the pending
     * mobile-auth provider. It must keep that same position in create(), in the constructor and in
     * get().
     */
    private final Provider<MobileAuthWithOtpManager> mobileAuthWithOtpManagerProvider;
    private final Provider<PendingMobileAuthManager> authenticatorProvider;
    private final Provider<ResetAppManager> accountProvider;
    private final Provider<PushTokenRefresher> networkProvider;
    private final Provider<OptionalStringProvider> dataProvider;
    /**
     * These providers and the nested-type providers that follow are handled like the rest: stored
     * here and wrapped lazily in get().
     */
    private final Provider<ProfileValidator2> sessionStoreProvider;
    private final Provider<ProviderType23> callbackProvider;
    private final Provider<SessionConfig.UserProfileProvider> handlerProvider;
    private final Provider<ProfileProvider> appProvider;
    private final Provider<OAuthClientCredentials.CredentialsProvider> clientProvider;
    private final Provider<AuthenticatorsProvider> requestProvider;
    private final Provider<AuthenticatorProvider> profileProvider;
    private final Provider<ProfileAuthenticatorsLoader> identityProvider;
    private final Provider<AuthenticatorResolver> connectorProvider;
    private final Provider<ClientValidationManager.PushAuthenticationRequestHandler> listenerProvider;
    private final Provider<AuthenticatorSelectionHandler> settingsProvider;
    private final Provider<CustomAuthenticatorSaver> serviceProvider;
    private final Provider<IdentityProviderFetcher> validatorProvider;
    private final Provider<CustomIdentityProviderRegistrar> sharedProvider;
    /**
     * StringUtils is the last lazily wrapped dependency. It must stay directly before the
     * scheduler provider in every list, because get() passes arguments by position.
     */
    private final Provider<StringUtils> factoryProvider;
    /**
     * The only dependency that get() resolves immediately rather than lazily. Its provider
     * therefore runs once on each get(), and any exception it throws comes straight out of get().
     */
    private final Provider<ConcurrentCallGuard> schedulerProvider;

    /**
     * Private, so instances come only from create(). It only stores the 37 providers and calls
     * none of them, so building this factory constructs no component.
     */
    private SdkComponentFactory2(
            Provider<RegistrationManager> configProvider,
            Provider<DeviceAuthenticator> userClientProvider,
            Provider<AppToWebSingleSignOnManager> storageProvider,
            Provider<ClientInitializer> cryptoProvider,
            Provider<PinValidator> eventProvider,
            Provider<PinChanger> resourceProvider,
            Provider<AuthenticatorDeregistrar> sessionProvider,
            Provider<ImplicitAuthenticator> registrationProvider,
            Provider<AuthClient> keyStoreProvider,
            Provider<UserProfileDeregistrar2> tokenProvider,
            Provider<AuthenticatorRegistrationFlow> pinProvider,
            Provider<AuthenticatorDeregistrator2> deviceProvider,
            Provider<PushEnrollmentAuthenticator> logProvider,
            Provider<UserProfileChecker> httpProvider,
            Provider<MobileAuthEnroller> certProvider,
            Provider<MobileAuthEnrollmentChecker> mobileAuthProvider,
            Provider<MobileAuthWithOtpManager> mobileAuthWithOtpManagerProvider,
            Provider<PendingMobileAuthManager> authenticatorProvider,
            Provider<ResetAppManager> accountProvider,
            Provider<PushTokenRefresher> networkProvider,
            Provider<OptionalStringProvider> dataProvider,
            Provider<ProfileValidator2> sessionStoreProvider,
            Provider<ProviderType23> callbackProvider,
            Provider<SessionConfig.UserProfileProvider> handlerProvider,
            Provider<ProfileProvider> appProvider,
            Provider<OAuthClientCredentials.CredentialsProvider> clientProvider,
            Provider<AuthenticatorsProvider> requestProvider,
            Provider<AuthenticatorProvider> profileProvider,
            Provider<ProfileAuthenticatorsLoader> identityProvider,
            Provider<AuthenticatorResolver> connectorProvider,
            Provider<ClientValidationManager.PushAuthenticationRequestHandler> listenerProvider,
            Provider<AuthenticatorSelectionHandler> settingsProvider,
            Provider<CustomAuthenticatorSaver> serviceProvider,
            Provider<IdentityProviderFetcher> validatorProvider,
            Provider<CustomIdentityProviderRegistrar> sharedProvider,
            Provider<StringUtils> factoryProvider,
            Provider<ConcurrentCallGuard> schedulerProvider) {
        // Plain assignments that keep each provider in the field matching its type argument. No
        // provider is invoked here.
        this.configProvider = configProvider;
        this.userClientProvider = userClientProvider;
        this.storageProvider = storageProvider;
        this.cryptoProvider = cryptoProvider;
        this.eventProvider = eventProvider;
        this.resourceProvider = resourceProvider;
        this.sessionProvider = sessionProvider;
        this.registrationProvider = registrationProvider;
        this.keyStoreProvider = keyStoreProvider;
        this.tokenProvider = tokenProvider;
        this.pinProvider = pinProvider;
        this.deviceProvider = deviceProvider;
        this.logProvider = logProvider;
        this.httpProvider = httpProvider;
        this.certProvider = certProvider;
        this.mobileAuthProvider = mobileAuthProvider;
        this.mobileAuthWithOtpManagerProvider = mobileAuthWithOtpManagerProvider;
        this.authenticatorProvider = authenticatorProvider;
        this.accountProvider = accountProvider;
        this.networkProvider = networkProvider;
        this.dataProvider = dataProvider;
        this.sessionStoreProvider = sessionStoreProvider;
        this.callbackProvider = callbackProvider;
        this.handlerProvider = handlerProvider;
        this.appProvider = appProvider;
        this.clientProvider = clientProvider;
        this.requestProvider = requestProvider;
        this.profileProvider = profileProvider;
        this.identityProvider = identityProvider;
        this.connectorProvider = connectorProvider;
        this.listenerProvider = listenerProvider;
        this.settingsProvider = settingsProvider;
        this.serviceProvider = serviceProvider;
        this.validatorProvider = validatorProvider;
        this.sharedProvider = sharedProvider;
        this.factoryProvider = factoryProvider;
        this.schedulerProvider = schedulerProvider;
    }

    /**
     * The only way to obtain an instance. All 37 type arguments differ, and Provider<A> is not
     * assignable to Provider<B>, so swapping two arguments on the way to the constructor fails to
     * compile rather than miswiring a dependency.
     */
    public static SdkComponentFactory2 create(
            Provider<RegistrationManager> configProvider,
            Provider<DeviceAuthenticator> userClientProvider,
            Provider<AppToWebSingleSignOnManager> storageProvider,
            Provider<ClientInitializer> cryptoProvider,
            Provider<PinValidator> eventProvider,
            Provider<PinChanger> resourceProvider,
            Provider<AuthenticatorDeregistrar> sessionProvider,
            Provider<ImplicitAuthenticator> registrationProvider,
            Provider<AuthClient> keyStoreProvider,
            Provider<UserProfileDeregistrar2> tokenProvider,
            Provider<AuthenticatorRegistrationFlow> pinProvider,
            Provider<AuthenticatorDeregistrator2> deviceProvider,
            Provider<PushEnrollmentAuthenticator> logProvider,
            Provider<UserProfileChecker> httpProvider,
            Provider<MobileAuthEnroller> certProvider,
            Provider<MobileAuthEnrollmentChecker> mobileAuthProvider,
            Provider<MobileAuthWithOtpManager> mobileAuthWithOtpManagerProvider,
            Provider<PendingMobileAuthManager> authenticatorProvider,
            Provider<ResetAppManager> accountProvider,
            Provider<PushTokenRefresher> networkProvider,
            Provider<OptionalStringProvider> dataProvider,
            Provider<ProfileValidator2> sessionStoreProvider,
            Provider<ProviderType23> callbackProvider,
            Provider<SessionConfig.UserProfileProvider> handlerProvider,
            Provider<ProfileProvider> appProvider,
            Provider<OAuthClientCredentials.CredentialsProvider> clientProvider,
            Provider<AuthenticatorsProvider> requestProvider,
            Provider<AuthenticatorProvider> profileProvider,
            Provider<ProfileAuthenticatorsLoader> identityProvider,
            Provider<AuthenticatorResolver> connectorProvider,
            Provider<ClientValidationManager.PushAuthenticationRequestHandler> listenerProvider,
            Provider<AuthenticatorSelectionHandler> settingsProvider,
            Provider<CustomAuthenticatorSaver> serviceProvider,
            Provider<IdentityProviderFetcher> validatorProvider,
            Provider<CustomIdentityProviderRegistrar> sharedProvider,
            Provider<StringUtils> factoryProvider,
            Provider<ConcurrentCallGuard> schedulerProvider) {
        // Returns a new factory on each call with nothing cached, so two calls with the same
        // providers give two independent factories.
        return new SdkComponentFactory2(
                configProvider,
                userClientProvider,
                storageProvider,
                cryptoProvider,
                eventProvider,
                resourceProvider,
                sessionProvider,
                registrationProvider,
                keyStoreProvider,
                tokenProvider,
                pinProvider,
                deviceProvider,
                logProvider,
                httpProvider,
                certProvider,
                mobileAuthProvider,
                mobileAuthWithOtpManagerProvider,
                authenticatorProvider,
                accountProvider,
                networkProvider,
                dataProvider,
                sessionStoreProvider,
                callbackProvider,
                handlerProvider,
                appProvider,
                clientProvider,
                requestProvider,
                profileProvider,
                identityProvider,
                connectorProvider,
                listenerProvider,
                settingsProvider,
                serviceProvider,
                validatorProvider,
                sharedProvider,
                factoryProvider,
                schedulerProvider);
    }

    /**
     * Builds a new ClientDispatcher on every call. For example, two get() calls produce two
     * dispatchers and call schedulerProvider.get() twice. Whether the two dispatchers receive the
     * same component instances depends on how each provider is scoped.
     */
    @Override
    public final Object get() {
        // DoubleCheck.lazy delays each provider's get() until the dispatcher first calls get() on
        // the matching Lazy, then keeps that value for later calls. It uses synchronized
        // double-checked locking, so concurrent first uses still produce one value per wrapper. If
        // the dispatcher never uses PinChanger, for example, resourceProvider is never called for
        // it. A failing lazy provider therefore surfaces at that first use, not during this get().
        // The arguments follow the field order, which must match the parameter order of
        // ClientDispatcher's constructor.
        return new ClientDispatcher(
                DoubleCheck.lazy(this.configProvider),
                DoubleCheck.lazy(this.userClientProvider),
                DoubleCheck.lazy(this.storageProvider),
                DoubleCheck.lazy(this.cryptoProvider),
                DoubleCheck.lazy(this.eventProvider),
                DoubleCheck.lazy(this.resourceProvider),
                DoubleCheck.lazy(this.sessionProvider),
                DoubleCheck.lazy(this.registrationProvider),
                DoubleCheck.lazy(this.keyStoreProvider),
                DoubleCheck.lazy(this.tokenProvider),
                DoubleCheck.lazy(this.pinProvider),
                DoubleCheck.lazy(this.deviceProvider),
                DoubleCheck.lazy(this.logProvider),
                DoubleCheck.lazy(this.httpProvider),
                DoubleCheck.lazy(this.certProvider),
                DoubleCheck.lazy(this.mobileAuthProvider),
                DoubleCheck.lazy(this.mobileAuthWithOtpManagerProvider),
                DoubleCheck.lazy(this.authenticatorProvider),
                DoubleCheck.lazy(this.accountProvider),
                DoubleCheck.lazy(this.networkProvider),
                DoubleCheck.lazy(this.dataProvider),
                DoubleCheck.lazy(this.sessionStoreProvider),
                DoubleCheck.lazy(this.callbackProvider),
                DoubleCheck.lazy(this.handlerProvider),
                DoubleCheck.lazy(this.appProvider),
                DoubleCheck.lazy(this.clientProvider),
                DoubleCheck.lazy(this.requestProvider),
                DoubleCheck.lazy(this.profileProvider),
                DoubleCheck.lazy(this.identityProvider),
                DoubleCheck.lazy(this.connectorProvider),
                DoubleCheck.lazy(this.listenerProvider),
                DoubleCheck.lazy(this.settingsProvider),
                DoubleCheck.lazy(this.serviceProvider),
                DoubleCheck.lazy(this.validatorProvider),
                DoubleCheck.lazy(this.sharedProvider),
                DoubleCheck.lazy(this.factoryProvider),
                this.schedulerProvider.get());
    }
}
