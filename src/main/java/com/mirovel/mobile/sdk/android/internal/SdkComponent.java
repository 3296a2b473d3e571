package com.mirovel.mobile.sdk.android.internal;

import android.app.KeyguardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.UriMatcher;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;

import com.google.gson.Gson;
import com.mirovel.mobile.sdk.android.client.MirovelClient;
import com.mirovel.mobile.sdk.android.client.MirovelClient_MembersInjector;
import com.mirovel.mobile.sdk.android.internal.retrofit.AppToWebSingleSignOnClient;
import com.mirovel.mobile.sdk.android.internal.retrofit.ClientRegistrationClient;
import com.mirovel.mobile.sdk.android.internal.retrofit.ClientValidationClient;
import com.mirovel.mobile.sdk.android.internal.retrofit.CustomAuthenticatorClient;
import com.mirovel.mobile.sdk.android.internal.retrofit.CustomRegistrationClient;
import com.mirovel.mobile.sdk.android.internal.retrofit.ExchangePgpKeysClient;
import com.mirovel.mobile.sdk.android.internal.retrofit.MobileAuthClient;
import com.mirovel.mobile.sdk.android.internal.retrofit.OAuthClient;
import com.mirovel.mobile.sdk.android.internal.retrofit.PushEnrollmentClient;
import com.mirovel.mobile.sdk.android.internal.storage.db.DatabaseAccess;
import com.mirovel.mobile.sdk.android.internal.storage.db.DatabaseAccessFactory;
import com.mirovel.mobile.sdk.android.internal.storage.db.DatabaseMigrator;
import com.mirovel.mobile.sdk.android.internal.storage.db.DatabaseMigratorFactory;
import com.mirovel.mobile.sdk.android.model.MirovelClientConfigModel;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.net.CookieManager;
import java.security.SecureRandom;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Dagger component that wires the SDK's internal object graph and injects it into {@link MirovelClient}.
 */
public final class SdkComponent implements ClientComponent {

    /**
     * There is one provider per binding, and get() returns the field's generic type. Fields of the
     * same type (PreferenceStorage, Retrofit, RefreshTokenCipher) are told apart only by their
     * names.
     */
    private Provider<Context> contextProvider;
    private Provider<MirovelClientConfigModel> configModelProvider;
    private Provider<ConfigClient> configClientProvider;
    private Provider<DeviceInfo> deviceInfoProvider;
    private Provider<ClientConfig> clientConfigProvider;
    private Provider<DependencyProvider> dependencyProviderProvider;
    private Provider<Class> classProvider;
    private Provider<MemoryProvider> memoryProviderProvider;
    private Provider<SecureRandom> secureRandomProvider;
    private Provider<SecureRandomWrapper> secureRandomWrapperProvider;
    private Provider<Task> taskProvider;
    private Provider<Resource> resourceProvider;
    private Provider<BaseHandler> baseHandlerProvider;
    private Provider<ProvidedRequestHandler> providedRequestHandlerProvider;
    private Provider<AuthRouter> authRouterProvider;
    private Provider<DeviceIntegrityInterceptor> deviceIntegrityInterceptorProvider;
    private Provider<SingleProvider> singleProviderProvider;
    private Provider<SharedInstance> sharedInstanceProvider;
    private Provider<RequestHandler> requestHandlerProvider;
    private Provider<Profile> profileProvider;
    private Provider<RandomProvider> randomProviderProvider;
    private Provider<ProviderSet> providerSetProvider;
    private Provider<Credentials> credentialsProvider;
    private Provider<Registration> registrationProvider;
    private Provider<MemoryCache> memoryCacheProvider;
    private Provider<AuthenticationHandler> authenticationHandlerProvider;
    private Provider<DeviceConfig> deviceConfigProvider;
    private Provider<CommonService> commonServiceProvider;
    private Provider<ProviderPair> providerPairProvider;
    private Provider<ContentResolver> contentResolverProvider;
    private Provider<ContentResolverWrapper> contentResolverWrapperProvider;
    private Provider<AppInfo> appInfoProvider;
    private Provider<RequestBuilder> requestBuilderProvider;
    private Provider<UserRegistration> userRegistrationProvider;
    private Provider<EncryptedStorage> encryptedStorageProvider;
    private Provider<Singleton> singletonProvider;
    private Provider<Storage> storageProvider;
    private Provider<PreferenceStorage> modulePreferenceStorageProvider;
    private Provider<MobileAuthHandler> mobileAuthHandlerProvider;
    private Provider<ConfigModel> configModelHolderProvider;
    private Provider<CryptoHelper> cryptoHelperProvider;
    private Provider<StorageNetwork> storageNetworkProvider;
    private Provider<SecretStore> secretStoreProvider;
    private Provider<UserAuthenticator> userAuthenticatorProvider;
    private Provider<SodiumCryptoProvider> sodiumCryptoProvider;
    private Provider<DataProvider> dataProvider;
    private Provider<TokenFlow> tokenFlowProvider;
    private Provider<ErrorHandler> errorHandlerProvider;
    private Provider<PreferenceStorage> tokenPreferenceStorageProvider;
    private Provider<TokenStorage> tokenStorageProvider;
    private Provider<TokenRequestExecutor> tokenRequestExecutorProvider;
    private Provider<TokenRequestInterceptor> tokenRequestInterceptorProvider;
    private Provider<SessionState> sessionStateProvider;
    private Provider<SessionInterceptor> sessionInterceptorProvider;
    private Provider<ClientSession> clientSessionProvider;
    private Provider<ClientSessionInterceptor> clientSessionInterceptorProvider;
    private Provider<AuthorizationHeaderBuilder> authorizationHeaderBuilderProvider;
    private Provider<AuthorizationHeaderInterceptor> authorizationHeaderInterceptorProvider;
    private Provider<UserAgentSource> userAgentSourceProvider;
    private Provider<UserAgentInterceptor> userAgentInterceptorProvider;
    private Provider<InterceptorChain> interceptorChainProvider;
    private Provider<Hasher> hasherProvider;
    private Provider<TrustedCertificates> trustedCertificatesProvider;
    private Provider<TlsConfiguration> tlsConfigurationProvider;
    private Provider<TlsSocketFactory> tlsSocketFactoryProvider;
    private Provider<SslConfiguration> sslConfigurationProvider;
    private Provider<CookieManager> cookieManagerProvider;
    private Provider<SdkCookieJar> sdkCookieJarProvider;
    private Provider<HttpClientSettings> httpClientSettingsProvider;
    private Provider<HttpClientHolder> httpClientHolderProvider;
    private Provider<Gson> gsonProvider;
    /**
     * There are two Retrofit instances. registrationRetrofitProvider feeds only the client
     * registration client, which both client registration and client update use. retrofitProvider
     * feeds every other network client and the error response converter. Both are built from the
     * same cached HTTP client holder and Gson.
     */
    private Provider<Retrofit> registrationRetrofitProvider;
    private Provider<ClientRegistrationClient> clientRegistrationClientProvider;
    private Provider<Retrofit> retrofitProvider;
    private Provider<ResponseConverter<ErrorResponse>> errorResponseConverterProvider;
    private Provider<ClientRegistrationErrorMapper> clientRegistrationErrorMapperProvider;
    private Provider<ClientRegistrationErrorParser> clientRegistrationErrorParserProvider;
    private Provider<ClientRegistrationService> clientRegistrationServiceProvider;
    private Provider<ClientRegistrationExecutor> clientRegistrationExecutorProvider;
    private Provider<ClientPayloadEncryptor> clientPayloadEncryptorProvider;
    private Provider<PackageManager> packageManagerProvider;
    private Provider<AppSignatureReader> appSignatureReaderProvider;
    private Provider<AppSignatureHasher> appSignatureHasherProvider;
    private Provider<ApplicationIdentityProvider> applicationIdentityProviderProvider;
    private Provider<ClientRegistrator> clientRegistratorProvider;
    private Provider<CallbackExecutor> callbackExecutorProvider;
    private Provider<RegistrationRequestStore> registrationRequestStoreProvider;
    private Provider<UriMatcher> uriMatcherProvider;
    private Provider<UriParser> uriParserProvider;
    private Provider<DatabaseNameProvider> databaseNameProviderProvider;
    private Provider<DatabaseAccess> databaseAccessProvider;
    private Provider<UserProfileStorage> userProfileStorageProvider;
    private Provider<RefreshTokenStorage> refreshTokenStorageProvider;
    private Provider<AuthenticatorStorage> authenticatorStorageProvider;
    private Provider<DeviceIdProvider> deviceIdProviderProvider;
    private Provider<KeyStorage> keyStorageProvider;
    private Provider<MobileAuthEnrollmentStorage> mobileAuthEnrollmentStorageProvider;
    private Provider<EncryptionKeyStorage> encryptionKeyStorageProvider;
    private Provider<PreferenceStorage> devicePreferenceStorageProvider;
    private Provider<DeviceStateStore> deviceStateStoreProvider;
    private Provider<UserDataCleaner> userDataCleanerProvider;
    private Provider<StaleDataCleaner> staleDataCleanerProvider;
    private Provider<ClientValidationClient> clientValidationClientProvider;
    private Provider<ClientValidationErrorMapper> clientValidationErrorMapperProvider;
    private Provider<ClientValidationService> clientValidationServiceProvider;
    private Provider<UserDataResetter> userDataResetterProvider;
    private Provider<ClientValidationRunner> clientValidationRunnerProvider;
    private Provider<PreferenceStorage> clientPreferenceStorageProvider;
    private Provider<ClientCredentialsStore> clientCredentialsStoreProvider;
    private Provider<ClientCredentialsRepository> clientCredentialsRepositoryProvider;
    private Provider<GenericErrorMapper> genericErrorMapperProvider;
    private Provider<ClientUpdateErrorMapper> clientUpdateErrorMapperProvider;
    private Provider<ClientUpdateErrorParser> clientUpdateErrorParserProvider;
    private Provider<ClientUpdateService> clientUpdateServiceProvider;
    private Provider<ClientUpdater> clientUpdaterProvider;
    private Provider<ClientAuthenticator> clientAuthenticatorProvider;
    private Provider<OAuthClient> oAuthClientProvider;
    private Provider<OAuthErrorMapper> oAuthErrorMapperProvider;
    private Provider<TokenService> tokenServiceProvider;
    private Provider<ProfileDataCleaner> profileDataCleanerProvider;
    private Provider<ImplicitAuthenticator> implicitAuthenticatorProvider;
    private Provider<ProfileIdGenerator> profileIdGeneratorProvider;
    /**
     * Two RefreshTokenCipher providers are built from the same RefreshTokenModule, key storage and
     * encryption key storage. The pin cipher feeds only pinAuthenticatorProvider and the
     * fingerprint cipher (fingerprintRefreshTokenCipherProvider) feeds only
     * fingerprintAuthenticatorProvider. Both fields have the same type, so mixing them up still
     * compiles.
     */
    private Provider<RefreshTokenCipher> pinRefreshTokenCipherProvider;
    private Provider<PinKeyDeriver> pinKeyDeriverProvider;
    private Provider<PinKeyStore> pinKeyStoreProvider;
    private Provider<PinAuthenticator> pinAuthenticatorProvider;
    private Provider<CallGuard> callGuardProvider;
    private Provider<RegistrationUriBuilder> registrationUriBuilderProvider;
    private Provider<BrowserRegistrationHandler> browserRegistrationHandlerProvider;
    private Provider<CustomRegistrationClient> customRegistrationClientProvider;
    private Provider<CustomRegistrationErrorMapper> customRegistrationErrorMapperProvider;
    private Provider<CustomRegistrationService> customRegistrationServiceProvider;
    private Provider<CustomRegistrationHandler> customRegistrationHandlerProvider;
    private Provider<RegistrationHandlerSelector> registrationHandlerSelectorProvider;
    private Provider<UserRegistrator> userRegistratorProvider;
    private Provider<UserRegistrationHandler> userRegistrationHandlerProvider;
    private Provider<DeviceAuthenticationHandler> deviceAuthenticationHandlerProvider;
    private Provider<AppToWebSingleSignOnClient> appToWebSingleSignOnClientProvider;
    private Provider<AppToWebSingleSignOnErrorMapper> appToWebSingleSignOnErrorMapperProvider;
    private Provider<AppToWebSingleSignOnService> appToWebSingleSignOnServiceProvider;
    private Provider<AppToWebSingleSignOnInteractor> appToWebSingleSignOnInteractorProvider;
    private Provider<AppToWebSingleSignOnHandler> appToWebSingleSignOnHandlerProvider;
    private Provider<PreferenceStorage> versionPreferenceStorageProvider;
    private Provider<AppVersionStore> appVersionStoreProvider;
    private Provider<AppUpgradeDetector> appUpgradeDetectorProvider;
    private Provider<MigrationFlag> migrationFlagProvider;
    private Provider<DatabaseMigrator> databaseMigratorProvider;
    private Provider<StorageInitializer> storageInitializerProvider;
    private Provider<PreferenceStorage> legacyPreferenceStorageProvider;
    private Provider<LegacyDataReader> legacyDataReaderProvider;
    private Provider<LegacyProfileMigration> legacyProfileMigrationProvider;
    private Provider<PinMigration> pinMigrationProvider;
    private Provider<RefreshTokenCipher> fingerprintRefreshTokenCipherProvider;
    private Provider<FingerprintManager> fingerprintManagerProvider;
    private Provider<FingerprintManagerWrapper> fingerprintManagerWrapperProvider;
    private Provider<FingerprintAuthenticator> fingerprintAuthenticatorProvider;
    private Provider<FingerprintMigration> fingerprintMigrationProvider;
    private Provider<MobileAuthMigration> mobileAuthMigrationProvider;
    private Provider<AuthenticatorDataMigrator> authenticatorDataMigratorProvider;
    private Provider<PinAuthenticatorMigration> pinAuthenticatorMigrationProvider;
    private Provider<FingerprintAuthenticatorMigration> fingerprintAuthenticatorMigrationProvider;
    private Provider<KeyStorageMigration> keyStorageMigrationProvider;
    private Provider<EncryptionKeyMigration> encryptionKeyMigrationProvider;
    private Provider<StorageMigrator> storageMigratorProvider;
    private Provider<StartClientHandler> startClientHandlerProvider;
    private Provider<ClientValidationHandler> clientValidationHandlerProvider;
    private Provider<PinAttemptCounter> pinAttemptCounterProvider;
    private Provider<PinChanger> pinChangerProvider;
    private Provider<ChangePinHandler> changePinHandlerProvider;
    private Provider<KeyguardManager> keyguardManagerProvider;
    private Provider<FingerprintSupportChecker> fingerprintSupportCheckerProvider;
    private Provider<AuthenticatorRegistry> authenticatorRegistryProvider;
    private Provider<PinAuthenticationFlow> pinAuthenticationFlowProvider;
    private Provider<FingerprintAuthenticationFlow> fingerprintAuthenticationFlowProvider;
    private Provider<CustomAuthenticatorClient> customAuthenticatorClientProvider;
    private Provider<CustomAuthenticatorErrorMapper> customAuthenticatorErrorMapperProvider;
    private Provider<CustomAuthenticatorService> customAuthenticatorServiceProvider;
    private Provider<CustomAuthenticationFlow> customAuthenticationFlowProvider;
    private Provider<MobileAuthClient> mobileAuthClientProvider;
    private Provider<MobileAuthErrorMapper> mobileAuthErrorMapperProvider;
    private Provider<MobileAuthEnrollmentErrorMapper> mobileAuthEnrollmentErrorMapperProvider;
    private Provider<MobileAuthRequestErrorMapper> mobileAuthRequestErrorMapperProvider;
    private Provider<MobileAuthResponseErrorMapper> mobileAuthResponseErrorMapperProvider;
    private Provider<MobileAuthService> mobileAuthServiceProvider;
    private Provider<PgpKeyGenerator> pgpKeyGeneratorProvider;
    private Provider<PgpDecryptor> pgpDecryptorProvider;
    private Provider<MobileAuthPayloadDecryptor> mobileAuthPayloadDecryptorProvider;
    private Provider<MobileAuthRequestFetcher> mobileAuthRequestFetcherProvider;
    private Provider<MobileAuthConfirmationHandler> mobileAuthConfirmationHandlerProvider;
    private Provider<MobileAuthPinHandler> mobileAuthPinHandlerProvider;
    private Provider<MobileAuthFingerprintHandler> mobileAuthFingerprintHandlerProvider;
    private Provider<MobileAuthCustomHandler> mobileAuthCustomHandlerProvider;
    private Provider<AuthenticationFlowSelector> authenticationFlowSelectorProvider;
    private Provider<UserAuthenticationFlow> userAuthenticationFlowProvider;
    private Provider<UserAuthenticationHandler> userAuthenticationHandlerProvider;
    private Provider<UserDeregistrator> userDeregistratorProvider;
    private Provider<TokenRevoker> tokenRevokerProvider;
    private Provider<DeregistrationHandler> deregistrationHandlerProvider;
    private Provider<ImplicitAuthenticationHandler> implicitAuthenticationHandlerProvider;
    private Provider<PinVerifier> pinVerifierProvider;
    private Provider<PinVerificationHandler> pinVerificationHandlerProvider;
    private Provider<CustomAuthenticatorRegistrationService> customAuthenticatorRegistrationServiceProvider;
    private Provider<CustomAuthenticatorRegistrator> customAuthenticatorRegistratorProvider;
    private Provider<FingerprintAuthenticatorRegistrator> fingerprintAuthenticatorRegistratorProvider;
    private Provider<AuthenticatorRegistrator> authenticatorRegistratorProvider;
    private Provider<AuthenticatorRegistrationHandler> authenticatorRegistrationHandlerProvider;
    private Provider<FingerprintAuthenticatorDeregistrator> fingerprintAuthenticatorDeregistratorProvider;
    private Provider<CustomAuthenticatorDeregistrationService> customAuthenticatorDeregistrationServiceProvider;
    private Provider<CustomAuthenticatorDeregistrator> customAuthenticatorDeregistratorProvider;
    private Provider<AuthenticatorDeregistrator> authenticatorDeregistratorProvider;
    private Provider<AuthenticatorDeregistrationHandler> authenticatorDeregistrationHandlerProvider;
    private Provider<PushEnrollmentClient> pushEnrollmentClientProvider;
    private Provider<PushEnrollmentErrorMapper> pushEnrollmentErrorMapperProvider;
    private Provider<PushEnrollmentErrorParser> pushEnrollmentErrorParserProvider;
    private Provider<PushEnrollmentService> pushEnrollmentServiceProvider;
    private Provider<MobileAuthPushEnroller> mobileAuthPushEnrollerProvider;
    private Provider<PushEnrollmentHandler> pushEnrollmentHandlerProvider;
    private Provider<PushEnrollmentChecker> pushEnrollmentCheckerProvider;
    private Provider<ExchangePgpKeysClient> exchangePgpKeysClientProvider;
    private Provider<ExchangePgpKeysErrorMapper> exchangePgpKeysErrorMapperProvider;
    private Provider<ExchangePgpKeysService> exchangePgpKeysServiceProvider;
    private Provider<MobileAuthEnroller> mobileAuthEnrollerProvider;
    private Provider<MobileAuthEnrollmentHandler> mobileAuthEnrollmentHandlerProvider;
    private Provider<MobileAuthEnrollmentChecker> mobileAuthEnrollmentCheckerProvider;
    private Provider<PendingMobileAuthRequestFetcher> pendingMobileAuthRequestFetcherProvider;
    private Provider<PendingMobileAuthRequestsLoader> pendingMobileAuthRequestsLoaderProvider;
    private Provider<PendingMobileAuthRequestsHandler> pendingMobileAuthRequestsHandlerProvider;
    private Provider<MobileAuthOtpProcessor> mobileAuthOtpProcessorProvider;
    private Provider<MobileAuthOtpHandler> mobileAuthOtpHandlerProvider;
    private Provider<LogoutObservers> logoutObserversProvider;
    private Provider<LogoutHandler> logoutHandlerProvider;
    private Provider<PushTokenUpdater> pushTokenUpdaterProvider;
    private Provider<PushTokenUpdateHandler> pushTokenUpdateHandlerProvider;
    private Provider<CallbackDispatcher> callbackDispatcherProvider;
    private Provider<PinVerifierAccessor> pinVerifierAccessorProvider;
    private Provider<UserProfilesReader> userProfilesReaderProvider;
    private Provider<HttpClientSettings.SessionObserver> sessionObserverProvider;
    private Provider<ClientSessionReader> clientSessionReaderProvider;
    private Provider<AuthenticatedSession.Accessor> authenticatedSessionAccessorProvider;
    private Provider<RegisteredAuthenticatorsReader> registeredAuthenticatorsReaderProvider;
    private Provider<AllAuthenticatorsReader> allAuthenticatorsReaderProvider;
    private Provider<PreferredAuthenticatorSetter> preferredAuthenticatorSetterProvider;
    private Provider<AuthenticatedAuthenticatorsReader> authenticatedAuthenticatorsReaderProvider;
    private Provider<PgpKeyManager> pgpKeyManagerProvider;
    private Provider<MobileAuthPushPayloadProcessor> mobileAuthPushPayloadProcessorProvider;
    private Provider<MobileAuthPushHandler> mobileAuthPushHandlerProvider;
    private Provider<ClientValidationService.Callback> mobileAuthPushCallbackProvider;
    private Provider<AuthenticatorAvailabilityChecker> authenticatorAvailabilityCheckerProvider;
    private Provider<FingerprintAuthenticatorReader> fingerprintAuthenticatorReaderProvider;
    private Provider<RegistrationRequestReader> registrationRequestReaderProvider;
    private Provider<RegistrationRequestCleaner> registrationRequestCleanerProvider;
    private Provider<PendingMobileAuthRequestResolver> pendingMobileAuthRequestResolverProvider;
    private Provider<PendingMobileAuthRequestHandler> pendingMobileAuthRequestHandlerProvider;
    private Provider<ClientDispatcher> clientDispatcherProvider;

    /**
     * Builds the whole provider graph in dependency order. Each factory keeps the provider objects
     * it is handed at the moment it is created, so a field must be assigned before any later line
     * passes it on. If a line is moved above the assignment of one of its arguments, that factory
     * captures a null provider, and the failure only shows when something later calls get()
     * through it. No object is created here: every provider is lazy, and objects come into
     * existence on the first get() that reaches them, which starts in inject.
     */
    private SdkComponent(NetworkClientsModule network, RetrofitModule retrofit, SingletonModule singleton, CryptoModule crypto, RefreshTokenModule refreshToken, StorageModule storage, ClientModule client) {
        // Providers wrapped in DoubleCheck.provider create their object on the first get() and
        // return that same instance for the life of this component. The check is thread-safe, so
        // concurrent first calls still yield one instance. Providers assigned without the wrapper
        // build a new object on every get(), and state kept in such an object is not shared
        // between consumers.
        contextProvider = DoubleCheck.provider(ContextFactory.create(client));
        configModelProvider = DoubleCheck.provider(ClientConfigModelFactory.create(client));
        configClientProvider = DoubleCheck.provider(ConfigClientFactory.create(singleton));
        deviceInfoProvider = DoubleCheck.provider(DeviceInfoFactory.create());
        // The raw (Provider) casts here and below turn off generic checking at compile time. The
        // type each provider actually produces must still match what the factory expects;
        // otherwise the mismatch surfaces as a ClassCastException where the value is used, not
        // here.
        clientConfigProvider = DoubleCheck.provider(ClientConfigFactory.create(configModelProvider, (Provider) DeviceCapabilitiesFactory.create(), (Provider) deviceInfoProvider));
        dependencyProviderProvider = DoubleCheck.provider(DependencyProviderFactory.create(clientConfigProvider));
        classProvider = DoubleCheck.provider(ClassProviderFactory.create(client));
        memoryProviderProvider = DoubleCheck.provider(MemoryProviderFactory.create(classProvider));
        // This provider is left unscoped, but its only consumer is the cached
        // secureRandomWrapperProvider. That wrapper, not this provider, is what the rest of the
        // graph uses for randomness.
        secureRandomProvider = SecureRandomFactory.create(crypto);
        secureRandomWrapperProvider = DoubleCheck.provider(SecureRandomWrapperFactory.create(secureRandomProvider));
        taskProvider = DoubleCheck.provider(TaskFactory4.create(contextProvider, secureRandomWrapperProvider));
        resourceProvider = DoubleCheck.provider(ResourceFactory.create((Provider) taskProvider));
        baseHandlerProvider = DoubleCheck.provider(HandlerFactory.create(contextProvider, secureRandomWrapperProvider));
        providedRequestHandlerProvider = DoubleCheck.provider(ProvidedRequestHandlerFactory.create((Provider) baseHandlerProvider));
        authRouterProvider = DoubleCheck.provider(AuthRouterFactory.create(memoryProviderProvider, resourceProvider, providedRequestHandlerProvider));
        deviceIntegrityInterceptorProvider = DoubleCheck.provider(DeviceIntegrityInterceptorFactory.create(authRouterProvider));
        singleProviderProvider = DoubleCheck.provider(SingleProviderFactory.create(authRouterProvider));
        // Cached, so every consumer receives one shared instance whatever the factory is named. It
        // is passed to storage, key storage, device id, the legacy reader and several mobile auth
        // components.
        sharedInstanceProvider = DoubleCheck.provider(NewInstanceFactory.create());
        requestHandlerProvider = RequestHandlerFactory.create((Provider) sharedInstanceProvider);
        profileProvider = ProfileFactory2.create((Provider) DeviceCapabilitiesFactory.create());
        randomProviderProvider = DoubleCheck.provider(RandomProviderFactory.create(secureRandomWrapperProvider));
        providerSetProvider = DoubleCheck.provider(ProviderSetFactory.create((Provider) sharedInstanceProvider, secureRandomWrapperProvider, randomProviderProvider));
        credentialsProvider = DoubleCheck.provider(CredentialsFactory.create());
        registrationProvider = DoubleCheck.provider(RegistrationFactory.create(configModelProvider, profileProvider, providerSetProvider, credentialsProvider));
        memoryCacheProvider = MemoryCacheFactory.create(registrationProvider);
        authenticationHandlerProvider = DoubleCheck.provider(AuthenticationHandlerFactory3.create(authRouterProvider));
        deviceConfigProvider = DoubleCheck.provider(ClientConfigFactory2.create(configModelProvider, (Provider) DeviceCapabilitiesFactory.create(), (Provider) deviceInfoProvider));
        commonServiceProvider = DoubleCheck.provider(ServiceFactory8.create());
        providerPairProvider = DoubleCheck.provider(ProviderPairFactory.create(sharedInstanceProvider, (Provider) commonServiceProvider));
        contentResolverProvider = ContentResolverModuleFactory.create(client);
        contentResolverWrapperProvider = DoubleCheck.provider(ContentResolverFactory.create(contentResolverProvider));
        appInfoProvider = DoubleCheck.provider(AppInfoFactory.create(configModelProvider, (Provider) deviceInfoProvider, (Provider) contentResolverWrapperProvider));
        requestBuilderProvider = DoubleCheck.provider(RequestBuilderFactory.create());
        userRegistrationProvider = UserRegistrationFactory.create((Provider) requestBuilderProvider);
        encryptedStorageProvider = DoubleCheck.provider(EncryptedStorageFactory.create(appInfoProvider, secureRandomWrapperProvider, userRegistrationProvider));
        singletonProvider = DoubleCheck.provider(SingletonFactory4.create());
        storageProvider = DoubleCheck.provider(StorageFactory2.create(contextProvider, encryptedStorageProvider, (Provider) sharedInstanceProvider, singletonProvider));
        // Six PreferenceStorage providers exist: module, token, device, client, version and
        // legacy. They take the same StorageModule, storageProvider and sharedInstanceProvider but
        // come from different factories and are cached separately, so they are distinct instances.
        // Passing one of these fields where another is expected compiles but wires the wrong
        // storage.
        modulePreferenceStorageProvider = DoubleCheck.provider(ModuleProvideFactory.create(storage, storageProvider, (Provider) sharedInstanceProvider));
        mobileAuthHandlerProvider = DoubleCheck.provider(MobileAuthHandlerFactory.create(modulePreferenceStorageProvider, singletonProvider));
        configModelHolderProvider = DoubleCheck.provider(ConfigModelFactory.create(configModelProvider, (Provider) ConfigFactory.create(), (Provider) deviceInfoProvider, mobileAuthHandlerProvider));
        // Unscoped, so the token flow, storage network, client registrator and client updater each
        // receive their own CryptoHelper.
        cryptoHelperProvider = CryptoHelperFactory.create((Provider) TokenRequestFactory.create(), SingletonFactory5.create(), (Provider) commonServiceProvider);
        storageNetworkProvider = DoubleCheck.provider(StorageNetworkFactory.create((Provider) commonServiceProvider, cryptoHelperProvider));
        // Unscoped over the cached StorageNetwork. The user authenticator, client registrator and
        // client updater each get their own SecretStore, and all of them sit on that one network
        // object.
        secretStoreProvider = SecretStoreFactory.create(storageNetworkProvider);
        userAuthenticatorProvider = DoubleCheck.provider(UserAuthenticatorFactory.create(authenticationHandlerProvider, deviceConfigProvider, providerPairProvider, configModelHolderProvider, secretStoreProvider, sharedInstanceProvider));
        sodiumCryptoProvider = DoubleCheck.provider(SodiumCryptoProviderFactory.create());
        dataProvider = DataProviderFactory.create((Provider) deviceInfoProvider, (Provider) sodiumCryptoProvider, (Provider) commonServiceProvider, mobileAuthHandlerProvider);
        tokenFlowProvider = DoubleCheck.provider(TokenFlowFactory.create(configModelProvider, userAuthenticatorProvider, (Provider) sodiumCryptoProvider, (Provider) commonServiceProvider, (Provider) sharedInstanceProvider, cryptoHelperProvider, dataProvider, credentialsProvider));
        errorHandlerProvider = ErrorHandlerFactory.create(tokenFlowProvider);
        tokenPreferenceStorageProvider = DoubleCheck.provider(TokenPreferenceStorageFactory.create(storage, storageProvider, (Provider) sharedInstanceProvider));
        tokenStorageProvider = DoubleCheck.provider(TokenStorageFactory.create(tokenPreferenceStorageProvider, singletonProvider));
        tokenRequestExecutorProvider = TokenRequestExecutorFactory.create(requestHandlerProvider, memoryCacheProvider, errorHandlerProvider, credentialsProvider, tokenStorageProvider);
        tokenRequestInterceptorProvider = TokenRequestInterceptorFactory.create(tokenRequestExecutorProvider);
        // One SessionState per component. The session interceptor, token service, user data
        // cleaner and every flow and handler that takes sessionStateProvider get this instance.
        // The session observer, authenticated session accessor and authenticator readers exposed
        // through the dispatcher wrap it as well.
        sessionStateProvider = DoubleCheck.provider(SessionStateFactory.create());
        sessionInterceptorProvider = DoubleCheck.provider(SessionInterceptorFactory.create(sessionStateProvider));
        // One ClientSession per component. The client session interceptor, token service, user
        // data cleaner, token revoker and client session reader all share it.
        clientSessionProvider = DoubleCheck.provider(ClientSessionFactory.create());
        clientSessionInterceptorProvider = DoubleCheck.provider(ClientSessionInterceptorFactory.create(clientSessionProvider));
        authorizationHeaderBuilderProvider = DoubleCheck.provider(AuthorizationHeaderBuilderFactory.create());
        authorizationHeaderInterceptorProvider = AuthorizationHeaderInterceptorFactory.create(authorizationHeaderBuilderProvider);
        userAgentSourceProvider = UserAgentSourceFactory.create(client);
        userAgentInterceptorProvider = DoubleCheck.provider(UserAgentInterceptorFactory.create(userAgentSourceProvider));
        // The chain is cached, so the unscoped token request and authorization header interceptors
        // are requested only while this one instance is built. Through the token request
        // interceptor, the chain depends on token storage, credentials and the token flow, so
        // building it pulls in a large part of the authentication graph.
        interceptorChainProvider = DoubleCheck.provider(InterceptorChainFactory.create(configClientProvider, dependencyProviderProvider, deviceIntegrityInterceptorProvider, singleProviderProvider, tokenRequestInterceptorProvider, sessionInterceptorProvider, clientSessionInterceptorProvider, authorizationHeaderInterceptorProvider, userAgentInterceptorProvider, authRouterProvider));
        hasherProvider = HasherFactory.create(HashAlgorithmFactory.create(), (Provider) HexEncoderFactory.create());
        trustedCertificatesProvider = DoubleCheck.provider(TrustedCertificatesFactory.create());
        tlsConfigurationProvider = DoubleCheck.provider(TlsConfigurationFactory.create());
        // Unscoped over a cached TlsConfiguration; its only consumer is the SSL configuration on
        // the next line.
        tlsSocketFactoryProvider = TlsSocketFactoryFactory.create((Provider) tlsConfigurationProvider);
        // SslConfiguration is cached. The unscoped hasher, TLS socket factory, time provider and
        // certificate parser it takes are only requested while this one instance is built.
        sslConfigurationProvider = DoubleCheck.provider(SslConfigurationFactory.create(contextProvider, configModelProvider, hasherProvider, (Provider) trustedCertificatesProvider, (Provider) TimeProviderFactory.create(), tlsSocketFactoryProvider, CertificateParserFactory.create()));
        cookieManagerProvider = CookieManagerFactory.create(client);
        sdkCookieJarProvider = DoubleCheck.provider(SdkCookieJarFactory.create(cookieManagerProvider));
        httpClientSettingsProvider = DoubleCheck.provider(HttpClientSettingsFactory.create(client));
        // Cached and shared by both Retrofit instances and by the facade. The interceptor chain,
        // SSL configuration, cookie jar and client settings it receives are each a single cached
        // instance.
        httpClientHolderProvider = DoubleCheck.provider(HttpClientHolderFactory.create(interceptorChainProvider, sslConfigurationProvider, sdkCookieJarProvider, httpClientSettingsProvider));
        gsonProvider = DoubleCheck.provider(GsonFactory.create(client));
        registrationRetrofitProvider = DoubleCheck.provider(RegistrationRetrofitFactory.create(retrofit, configModelProvider, httpClientHolderProvider, gsonProvider));
        clientRegistrationClientProvider = DoubleCheck.provider(ClientRegistrationClientFactory.create(network, registrationRetrofitProvider));
        retrofitProvider = DoubleCheck.provider(RetrofitFactory.create(retrofit, configModelProvider, httpClientHolderProvider, gsonProvider));
        errorResponseConverterProvider = DoubleCheck.provider(ErrorResponseConverterFactory.create(retrofit, retrofitProvider));
        clientRegistrationErrorMapperProvider = DoubleCheck.provider(ClientRegistrationErrorMapperFactory.create(errorResponseConverterProvider));
        clientRegistrationErrorParserProvider = DoubleCheck.provider(ClientRegistrationErrorParserFactory.create(errorResponseConverterProvider));
        clientRegistrationServiceProvider = DoubleCheck.provider(ClientRegistrationServiceFactory.create(clientRegistrationClientProvider, (Provider) commonServiceProvider, clientRegistrationErrorMapperProvider, clientRegistrationErrorParserProvider));
        clientRegistrationExecutorProvider = DoubleCheck.provider(ClientRegistrationExecutorFactory.create((Provider) ConfigFactory.create(), clientRegistrationServiceProvider));
        clientPayloadEncryptorProvider = DoubleCheck.provider(ClientPayloadEncryptorFactory.create(configModelProvider, (Provider) sodiumCryptoProvider));
        packageManagerProvider = PackageManagerFactory.create(client);
        appSignatureReaderProvider = AppSignatureReaderFactory.create(contextProvider, packageManagerProvider, (Provider) DeviceCapabilitiesFactory.create());
        appSignatureHasherProvider = DoubleCheck.provider(AppSignatureHasherFactory.create(appSignatureReaderProvider, hasherProvider));
        applicationIdentityProviderProvider = DoubleCheck.provider(ApplicationIdentityProviderFactory.create(clientPayloadEncryptorProvider, appSignatureHasherProvider));
        clientRegistratorProvider = DoubleCheck.provider(ClientRegistratorFactory.create(clientRegistrationExecutorProvider, (Provider) sodiumCryptoProvider, cryptoHelperProvider, configModelProvider, deviceConfigProvider, providerPairProvider, secretStoreProvider, applicationIdentityProviderProvider, clientRegistrationServiceProvider, mobileAuthHandlerProvider));
        callbackExecutorProvider = DoubleCheck.provider(CallbackExecutorFactory.create());
        // Cached. The validation runner, the custom registration handler, and the registration
        // request reader and cleaner exposed through the dispatcher all receive this same store.
        registrationRequestStoreProvider = DoubleCheck.provider(RegistrationRequestStoreFactory.create());
        uriMatcherProvider = UriMatcherFactory.create(client);
        uriParserProvider = DoubleCheck.provider(UriParserFactory.create());
        databaseNameProviderProvider = DoubleCheck.provider(DatabaseNameProviderFactory.create(contextProvider));
        databaseAccessProvider = DoubleCheck.provider(DatabaseAccessFactory.create(uriMatcherProvider, (Provider) uriParserProvider, databaseNameProviderProvider));
        // The storages for user profiles, refresh tokens, authenticators and mobile auth
        // enrollments are unscoped, so each consumer gets its own object. What those objects share
        // is the cached databaseAccessProvider. The content resolver comes from the client module
        // and is itself unscoped.
        userProfileStorageProvider = UserProfileStorageFactory.create(storage, contentResolverProvider, databaseAccessProvider);
        refreshTokenStorageProvider = RefreshTokenStorageFactory.create(storage, contentResolverProvider, databaseAccessProvider);
        authenticatorStorageProvider = AuthenticatorStorageFactory.create(storage, contentResolverProvider, databaseAccessProvider);
        deviceIdProviderProvider = DoubleCheck.provider(DeviceIdProviderFactory.create((Provider) deviceInfoProvider, (Provider) sharedInstanceProvider));
        keyStorageProvider = DoubleCheck.provider(KeyStorageFactory.create((Provider) sharedInstanceProvider, (Provider) TimeProviderFactory.create(), (Provider) commonServiceProvider, singletonProvider, deviceIdProviderProvider, storageProvider));
        mobileAuthEnrollmentStorageProvider = MobileAuthEnrollmentStorageFactory.create(storage, contentResolverProvider, databaseAccessProvider);
        encryptionKeyStorageProvider = DoubleCheck.provider(EncryptionKeyStorageFactory.create(storageProvider, secureRandomWrapperProvider, (Provider) commonServiceProvider, singletonProvider));
        devicePreferenceStorageProvider = DoubleCheck.provider(DevicePreferenceStorageFactory.create(storage, storageProvider, (Provider) sharedInstanceProvider));
        deviceStateStoreProvider = DoubleCheck.provider(DeviceStateStoreFactory.create(devicePreferenceStorageProvider));
        // The cleaner is handed both session objects, the mobile auth handler, key storage, token
        // storage, the device state store and every database-backed storage. Data held in a store
        // that is not passed here cannot be reached through this cleaner.
        userDataCleanerProvider = DoubleCheck.provider(UserDataCleanerFactory.create(sessionStateProvider, clientSessionProvider, mobileAuthHandlerProvider, keyStorageProvider, userProfileStorageProvider, refreshTokenStorageProvider, authenticatorStorageProvider, mobileAuthEnrollmentStorageProvider, encryptionKeyStorageProvider, tokenStorageProvider, deviceStateStoreProvider));
        staleDataCleanerProvider = DoubleCheck.provider(StaleDataCleanerFactory.create(userProfileStorageProvider, refreshTokenStorageProvider, authenticatorStorageProvider, userDataCleanerProvider));
        clientValidationClientProvider = DoubleCheck.provider(ClientValidationClientFactory.create(network, retrofitProvider));
        clientValidationErrorMapperProvider = DoubleCheck.provider(ClientValidationErrorMapperFactory.create(errorResponseConverterProvider));
        clientValidationServiceProvider = DoubleCheck.provider(ClientValidationServiceFactory.create(clientValidationClientProvider, clientValidationErrorMapperProvider, deviceIdProviderProvider));
        userDataResetterProvider = DoubleCheck.provider(UserDataResetterFactory.create(userDataCleanerProvider));
        clientValidationRunnerProvider = DoubleCheck.provider(ClientValidationRunnerFactory.create(callbackExecutorProvider, registrationRequestStoreProvider, staleDataCleanerProvider, clientValidationServiceProvider, userDataResetterProvider, userAuthenticatorProvider));
        clientPreferenceStorageProvider = DoubleCheck.provider(ClientPreferenceStorageFactory.create(storage, storageProvider, (Provider) sharedInstanceProvider));
        clientCredentialsStoreProvider = DoubleCheck.provider(ClientCredentialsStoreFactory.create(clientPreferenceStorageProvider));
        clientCredentialsRepositoryProvider = DoubleCheck.provider(ClientCredentialsRepositoryFactory.create(clientCredentialsStoreProvider, singletonProvider));
        genericErrorMapperProvider = GenericErrorMapperFactory.create((Provider) commonServiceProvider);
        clientUpdateErrorMapperProvider = DoubleCheck.provider(ClientUpdateErrorMapperFactory.create(errorResponseConverterProvider));
        clientUpdateErrorParserProvider = DoubleCheck.provider(ClientUpdateErrorParserFactory.create(errorResponseConverterProvider));
        clientUpdateServiceProvider = DoubleCheck.provider(ClientUpdateServiceFactory.create(clientRegistrationClientProvider, (Provider) commonServiceProvider, genericErrorMapperProvider, clientUpdateErrorMapperProvider, clientUpdateErrorParserProvider));
        clientUpdaterProvider = DoubleCheck.provider(ClientUpdaterFactory.create(clientCredentialsRepositoryProvider, (Provider) sodiumCryptoProvider, cryptoHelperProvider, configModelProvider, deviceConfigProvider, providerPairProvider, secretStoreProvider, applicationIdentityProviderProvider, clientUpdateServiceProvider, userDataResetterProvider, mobileAuthHandlerProvider));
        clientAuthenticatorProvider = DoubleCheck.provider(ClientAuthenticatorFactory.create(clientRegistratorProvider, clientValidationRunnerProvider, clientUpdaterProvider, mobileAuthHandlerProvider, clientCredentialsRepositoryProvider));
        oAuthClientProvider = DoubleCheck.provider(OAuthClientFactory.create(network, retrofitProvider));
        oAuthErrorMapperProvider = DoubleCheck.provider(OAuthErrorMapperFactory.create(errorResponseConverterProvider));
        tokenServiceProvider = DoubleCheck.provider(TokenServiceFactory.create(oAuthClientProvider, sessionStateProvider, clientSessionProvider, authorizationHeaderBuilderProvider, oAuthErrorMapperProvider, TokenResponseParserFactory.create(), TokenErrorParserFactory.create()));
        profileDataCleanerProvider = DoubleCheck.provider(ProfileDataCleanerFactory.create(userDataCleanerProvider));
        implicitAuthenticatorProvider = DoubleCheck.provider(ImplicitAuthenticatorFactory.create(sessionStateProvider, userAuthenticatorProvider, tokenServiceProvider, ImplicitAuthenticationErrorFactory.create(), credentialsProvider, profileDataCleanerProvider, userDataResetterProvider));
        profileIdGeneratorProvider = DoubleCheck.provider(ProfileIdGeneratorFactory.create(randomProviderProvider, userProfileStorageProvider));
        pinRefreshTokenCipherProvider = DoubleCheck.provider(PinRefreshTokenCipherFactory.create(refreshToken, keyStorageProvider, encryptionKeyStorageProvider));
        // Unscoped; its only consumer is the cached PinKeyStore, and the hasher it takes is also
        // the one used for SSL and app signatures.
        pinKeyDeriverProvider = PinKeyDeriverFactory.create(secureRandomWrapperProvider, hasherProvider, (Provider) HexEncoderFactory.create());
        pinKeyStoreProvider = DoubleCheck.provider(PinKeyStoreFactory.create(pinKeyDeriverProvider, encryptionKeyStorageProvider));
        pinAuthenticatorProvider = DoubleCheck.provider(PinAuthenticatorFactory.create(pinRefreshTokenCipherProvider, pinKeyStoreProvider));
        // CallGuard is cached. The registration, authentication, pin change and mobile auth flows
        // receive the same instance, and so does the facade built in inject.
        callGuardProvider = DoubleCheck.provider(CallGuardFactory.create());
        registrationUriBuilderProvider = RegistrationUriBuilderFactory.create((Provider) UriEncoderFactory.create());
        browserRegistrationHandlerProvider = DoubleCheck.provider(BrowserRegistrationHandlerFactory.create(configModelProvider, userAuthenticatorProvider, mobileAuthHandlerProvider, tokenServiceProvider, randomProviderProvider, RegistrationErrorFactory.create(), callGuardProvider, (Provider) uriParserProvider, registrationUriBuilderProvider, userDataResetterProvider, profileDataCleanerProvider));
        customRegistrationClientProvider = DoubleCheck.provider(CustomRegistrationClientFactory.create(network, retrofitProvider));
        customRegistrationErrorMapperProvider = DoubleCheck.provider(CustomRegistrationErrorMapperFactory.create(errorResponseConverterProvider));
        customRegistrationServiceProvider = CustomRegistrationServiceFactory.create(customRegistrationClientProvider, customRegistrationErrorMapperProvider);
        customRegistrationHandlerProvider = DoubleCheck.provider(CustomRegistrationHandlerFactory.create(registrationRequestStoreProvider, customRegistrationServiceProvider, userDataResetterProvider, sessionStateProvider, userAuthenticatorProvider, RegistrationErrorFactory.create()));
        // Unscoped; the cached UserRegistrator is its only consumer, and it chooses between the
        // two cached registration handlers.
        registrationHandlerSelectorProvider = RegistrationHandlerSelectorFactory.create(browserRegistrationHandlerProvider, customRegistrationHandlerProvider);
        userRegistratorProvider = DoubleCheck.provider(UserRegistratorFactory.create(callbackExecutorProvider, userProfileStorageProvider, authenticatorStorageProvider, profileIdGeneratorProvider, pinAuthenticatorProvider, keyStorageProvider, registrationHandlerSelectorProvider, callGuardProvider, RegistrationErrorFactory.create()));
        userRegistrationHandlerProvider = DoubleCheck.provider(UserRegistrationHandlerFactory.create(clientAuthenticatorProvider, implicitAuthenticatorProvider, userRegistratorProvider, RegistrationErrorFactory.create()));
        deviceAuthenticationHandlerProvider = DeviceAuthenticationHandlerFactory.create(clientAuthenticatorProvider, tokenServiceProvider, userAuthenticatorProvider, DeviceAuthenticationErrorFactory.create());
        appToWebSingleSignOnClientProvider = DoubleCheck.provider(AppToWebSingleSignOnClientFactory.create(network, retrofitProvider));
        appToWebSingleSignOnErrorMapperProvider = DoubleCheck.provider(AppToWebSingleSignOnErrorMapperFactory.create(errorResponseConverterProvider));
        appToWebSingleSignOnServiceProvider = DoubleCheck.provider(AppToWebSingleSignOnServiceFactory.create(genericErrorMapperProvider, appToWebSingleSignOnClientProvider, appToWebSingleSignOnErrorMapperProvider, (Provider) uriParserProvider));
        appToWebSingleSignOnInteractorProvider = DoubleCheck.provider(AppToWebSingleSignOnInteractorFactory.create(sessionStateProvider, appToWebSingleSignOnServiceProvider, AppToWebSingleSignOnErrorFactory.create()));
        appToWebSingleSignOnHandlerProvider = DoubleCheck.provider(AppToWebSingleSignOnHandlerFactory.create(mobileAuthHandlerProvider, appToWebSingleSignOnInteractorProvider, AppToWebSingleSignOnErrorFactory.create()));
        versionPreferenceStorageProvider = DoubleCheck.provider(VersionPreferenceStorageFactory.create(storage, storageProvider, (Provider) sharedInstanceProvider));
        appVersionStoreProvider = DoubleCheck.provider(AppVersionStoreFactory.create(versionPreferenceStorageProvider));
        appUpgradeDetectorProvider = DoubleCheck.provider(AppUpgradeDetectorFactory.create(appInfoProvider, appVersionStoreProvider, (Provider) commonServiceProvider, userRegistrationProvider, secureRandomWrapperProvider));
        migrationFlagProvider = DoubleCheck.provider(MigrationFlagFactory.create());
        databaseMigratorProvider = DoubleCheck.provider(DatabaseMigratorFactory.create(databaseNameProviderProvider, databaseAccessProvider));
        // Unscoped; the cached StartClientHandler is its only consumer. It combines upgrade
        // detection, the migration flag and the database migrator with user profile storage.
        storageInitializerProvider = StorageInitializerFactory.create(appUpgradeDetectorProvider, contextProvider, (Provider) migrationFlagProvider, databaseMigratorProvider, userProfileStorageProvider);
        legacyPreferenceStorageProvider = DoubleCheck.provider(LegacyPreferenceStorageFactory.create(storage, storageProvider, (Provider) sharedInstanceProvider));
        legacyDataReaderProvider = LegacyDataReaderFactory.create(legacyPreferenceStorageProvider, (Provider) sharedInstanceProvider);
        legacyProfileMigrationProvider = DoubleCheck.provider(LegacyProfileMigrationFactory.create(legacyDataReaderProvider, userProfileStorageProvider));
        pinMigrationProvider = DoubleCheck.provider(PinMigrationFactory.create(storage, userProfileStorageProvider, pinAuthenticatorProvider));
        fingerprintRefreshTokenCipherProvider = DoubleCheck.provider(FingerprintRefreshTokenCipherFactory.create(refreshToken, keyStorageProvider, encryptionKeyStorageProvider));
        fingerprintManagerProvider = FingerprintManagerFactory.create(client);
        fingerprintManagerWrapperProvider = DoubleCheck.provider(FingerprintManagerWrapperFactory.create(fingerprintManagerProvider));
        fingerprintAuthenticatorProvider = DoubleCheck.provider(FingerprintAuthenticatorFactory.create(fingerprintRefreshTokenCipherProvider, fingerprintManagerWrapperProvider));
        fingerprintMigrationProvider = DoubleCheck.provider(FingerprintMigrationFactory.create(userProfileStorageProvider, fingerprintAuthenticatorProvider, keyStorageProvider));
        mobileAuthMigrationProvider = DoubleCheck.provider(MobileAuthMigrationFactory.create(userProfileStorageProvider, mobileAuthEnrollmentStorageProvider, keyStorageProvider));
        authenticatorDataMigratorProvider = AuthenticatorDataMigratorFactory.create(refreshTokenStorageProvider, userProfileStorageProvider, authenticatorStorageProvider, keyStorageProvider);
        pinAuthenticatorMigrationProvider = DoubleCheck.provider(PinAuthenticatorMigrationFactory.create(authenticatorDataMigratorProvider, pinAuthenticatorProvider));
        fingerprintAuthenticatorMigrationProvider = DoubleCheck.provider(FingerprintAuthenticatorMigrationFactory.create(authenticatorDataMigratorProvider, fingerprintAuthenticatorProvider));
        keyStorageMigrationProvider = DoubleCheck.provider(KeyStorageMigrationFactory.create(userProfileStorageProvider, keyStorageProvider));
        encryptionKeyMigrationProvider = DoubleCheck.provider(EncryptionKeyMigrationFactory.create(userProfileStorageProvider, keyStorageProvider, encryptionKeyStorageProvider, (Provider) KeyAliasFactory.create()));
        // Every migration step is cached and works on the same key storage and encryption key
        // storage as the live authenticators. The pin and fingerprint authenticator steps take
        // those authenticator instances directly.
        storageMigratorProvider = DoubleCheck.provider(StorageMigratorFactory.create(MigrationVersionFactory.create(), deviceStateStoreProvider, legacyProfileMigrationProvider, pinMigrationProvider, fingerprintMigrationProvider, mobileAuthMigrationProvider, pinAuthenticatorMigrationProvider, fingerprintAuthenticatorMigrationProvider, keyStorageMigrationProvider, encryptionKeyMigrationProvider));
        // The start-up path needs storage initialisation, storage migration, the client
        // authenticator and the user data cleaner, so it can only be assigned after all of them.
        startClientHandlerProvider = DoubleCheck.provider(StartClientHandlerFactory.create(storageInitializerProvider, storageMigratorProvider, clientAuthenticatorProvider, userDataCleanerProvider, StartClientErrorFactory.create()));
        // Handlers assigned without DoubleCheck, like this one, build a new handler on every
        // get(). The runners, flows and registrators they wrap are cached, so a new handler still
        // operates on the shared state.
        clientValidationHandlerProvider = ClientValidationHandlerFactory.create(clientValidationRunnerProvider, callbackExecutorProvider, mobileAuthHandlerProvider, ClientValidationErrorFactory.create());
        // One PinAttemptCounter per component. The pin changer, the pin authentication flow and
        // the fingerprint authenticator registrator all receive this same instance.
        pinAttemptCounterProvider = DoubleCheck.provider(PinAttemptCounterFactory.create());
        pinChangerProvider = DoubleCheck.provider(PinChangerFactory.create(callbackExecutorProvider, sessionStateProvider, pinAuthenticatorProvider, keyStorageProvider, userAuthenticatorProvider, tokenServiceProvider, userDataCleanerProvider, ChangePinErrorFactory.create(), callGuardProvider, userDataResetterProvider, profileDataCleanerProvider, pinAttemptCounterProvider));
        changePinHandlerProvider = ChangePinHandlerFactory.create(clientValidationRunnerProvider, pinChangerProvider, mobileAuthHandlerProvider, ChangePinErrorFactory.create());
        keyguardManagerProvider = KeyguardManagerFactory.create(client);
        fingerprintSupportCheckerProvider = DoubleCheck.provider(FingerprintSupportCheckerFactory.create(callbackExecutorProvider, authRouterProvider, fingerprintManagerProvider, keyguardManagerProvider));
        authenticatorRegistryProvider = DoubleCheck.provider(AuthenticatorRegistryFactory.create(fingerprintSupportCheckerProvider, keyStorageProvider, refreshTokenStorageProvider, authenticatorStorageProvider));
        pinAuthenticationFlowProvider = DoubleCheck.provider(PinAuthenticationFlowFactory.create(tokenServiceProvider, pinAuthenticatorProvider, userAuthenticatorProvider, keyStorageProvider, userDataCleanerProvider, AuthenticationErrorFactory.create(), profileDataCleanerProvider, userDataResetterProvider, callGuardProvider, pinAttemptCounterProvider));
        fingerprintAuthenticationFlowProvider = DoubleCheck.provider(FingerprintAuthenticationFlowFactory.create(fingerprintAuthenticatorProvider, tokenServiceProvider, userAuthenticatorProvider, userProfileStorageProvider, authenticatorStorageProvider, profileDataCleanerProvider, userDataResetterProvider, AuthenticationErrorFactory.create(), callGuardProvider));
        customAuthenticatorClientProvider = DoubleCheck.provider(CustomAuthenticatorClientFactory.create(network, retrofitProvider));
        customAuthenticatorErrorMapperProvider = DoubleCheck.provider(CustomAuthenticatorErrorMapperFactory.create(errorResponseConverterProvider));
        customAuthenticatorServiceProvider = CustomAuthenticatorServiceFactory.create(customAuthenticatorClientProvider, customAuthenticatorErrorMapperProvider);
        customAuthenticationFlowProvider = DoubleCheck.provider(CustomAuthenticationFlowFactory.create(authenticatorRegistryProvider, sessionStateProvider, customAuthenticatorServiceProvider, authenticatorStorageProvider, AuthenticationErrorFactory.create(), userDataResetterProvider, callGuardProvider, userAuthenticatorProvider));
        mobileAuthClientProvider = DoubleCheck.provider(MobileAuthClientFactory.create(network, retrofitProvider));
        mobileAuthErrorMapperProvider = DoubleCheck.provider(MobileAuthErrorMapperFactory.create(errorResponseConverterProvider));
        mobileAuthEnrollmentErrorMapperProvider = DoubleCheck.provider(MobileAuthEnrollmentErrorMapperFactory.create(errorResponseConverterProvider));
        mobileAuthRequestErrorMapperProvider = DoubleCheck.provider(MobileAuthRequestErrorMapperFactory.create(errorResponseConverterProvider));
        mobileAuthResponseErrorMapperProvider = DoubleCheck.provider(MobileAuthResponseErrorMapperFactory.create(errorResponseConverterProvider));
        mobileAuthServiceProvider = DoubleCheck.provider(MobileAuthServiceFactory.create(mobileAuthClientProvider, mobileAuthErrorMapperProvider, mobileAuthEnrollmentErrorMapperProvider, mobileAuthRequestErrorMapperProvider, mobileAuthResponseErrorMapperProvider));
        // PgpKeyGenerator and PgpDecryptor are unscoped, and their only consumer is the cached
        // MobileAuthPayloadDecryptor.
        pgpKeyGeneratorProvider = PgpKeyGeneratorFactory.create(CryptoProviderFactory.create(), secureRandomWrapperProvider);
        pgpDecryptorProvider = PgpDecryptorFactory.create(CryptoProviderFactory.create());
        mobileAuthPayloadDecryptorProvider = DoubleCheck.provider(MobileAuthPayloadDecryptorFactory.create(mobileAuthEnrollmentStorageProvider, appInfoProvider, (Provider) commonServiceProvider, pgpKeyGeneratorProvider, pgpDecryptorProvider));
        mobileAuthRequestFetcherProvider = DoubleCheck.provider(MobileAuthRequestFetcherFactory.create(mobileAuthServiceProvider, mobileAuthPayloadDecryptorProvider, mobileAuthEnrollmentStorageProvider, (Provider) sharedInstanceProvider));
        mobileAuthConfirmationHandlerProvider = DoubleCheck.provider(MobileAuthConfirmationHandlerFactory.create(mobileAuthRequestFetcherProvider, MobileAuthErrorFactory.create(), callGuardProvider, MobileAuthEventFactory.create()));
        mobileAuthPinHandlerProvider = DoubleCheck.provider(MobileAuthPinHandlerFactory.create(mobileAuthRequestFetcherProvider, keyStorageProvider, pinAuthenticatorProvider, userDataCleanerProvider, MobileAuthErrorFactory.create(), callGuardProvider, MobileAuthEventFactory.create()));
        mobileAuthFingerprintHandlerProvider = DoubleCheck.provider(MobileAuthFingerprintHandlerFactory.create(mobileAuthRequestFetcherProvider, fingerprintAuthenticatorProvider, tokenServiceProvider, userAuthenticatorProvider, MobileAuthErrorFactory.create(), authenticatorStorageProvider, fingerprintSupportCheckerProvider, userProfileStorageProvider, callGuardProvider, MobileAuthEventFactory.create()));
        mobileAuthCustomHandlerProvider = DoubleCheck.provider(MobileAuthCustomHandlerFactory.create(mobileAuthRequestFetcherProvider, sessionStateProvider, authenticatorRegistryProvider, refreshTokenStorageProvider, authenticatorStorageProvider, customAuthenticatorServiceProvider, MobileAuthErrorFactory.create(), callGuardProvider, MobileAuthEventFactory.create(), userAuthenticatorProvider));
        // Unscoped, so the cached user authentication flow and the cached push handler each get
        // their own selector. The pin, fingerprint and custom flows and the mobile auth handlers
        // inside it are shared.
        authenticationFlowSelectorProvider = AuthenticationFlowSelectorFactory.create(pinAuthenticationFlowProvider, fingerprintAuthenticationFlowProvider, customAuthenticationFlowProvider, mobileAuthConfirmationHandlerProvider, mobileAuthPinHandlerProvider, mobileAuthFingerprintHandlerProvider, mobileAuthCustomHandlerProvider);
        userAuthenticationFlowProvider = DoubleCheck.provider(UserAuthenticationFlowFactory.create(pinAuthenticatorProvider, userProfileStorageProvider, authenticatorRegistryProvider, authenticationFlowSelectorProvider, AuthenticationErrorFactory.create()));
        userAuthenticationHandlerProvider = UserAuthenticationHandlerFactory.create(clientValidationRunnerProvider, mobileAuthHandlerProvider, userAuthenticationFlowProvider, implicitAuthenticatorProvider, AuthenticationErrorFactory.create());
        userDeregistratorProvider = DoubleCheck.provider(UserDeregistratorFactory.create(userProfileStorageProvider, tokenServiceProvider, userAuthenticatorProvider, pinAuthenticatorProvider, callbackExecutorProvider, DeregistrationErrorFactory.create(), userDataResetterProvider, profileDataCleanerProvider));
        tokenRevokerProvider = DoubleCheck.provider(TokenRevokerFactory.create(clientSessionProvider, userAuthenticatorProvider, tokenServiceProvider, userDataResetterProvider, profileDataCleanerProvider));
        deregistrationHandlerProvider = DeregistrationHandlerFactory.create(clientValidationRunnerProvider, mobileAuthHandlerProvider, userDeregistratorProvider, tokenRevokerProvider, DeregistrationErrorFactory.create());
        implicitAuthenticationHandlerProvider = ImplicitAuthenticationHandlerFactory.create(mobileAuthHandlerProvider, implicitAuthenticatorProvider, ImplicitAuthenticationErrorFactory.create());
        pinVerifierProvider = DoubleCheck.provider(PinVerifierFactory.create(userProfileStorageProvider, pinAuthenticatorProvider, userAuthenticatorProvider, tokenServiceProvider, userDataCleanerProvider, PinVerificationErrorFactory.create(), userDataResetterProvider));
        pinVerificationHandlerProvider = PinVerificationHandlerFactory.create(mobileAuthHandlerProvider, pinVerifierProvider, PinVerificationErrorFactory.create());
        customAuthenticatorRegistrationServiceProvider = CustomAuthenticatorRegistrationServiceFactory.create(customAuthenticatorClientProvider, genericErrorMapperProvider, customAuthenticatorErrorMapperProvider);
        customAuthenticatorRegistratorProvider = DoubleCheck.provider(CustomAuthenticatorRegistratorFactory.create(customAuthenticatorRegistrationServiceProvider, authenticatorStorageProvider, authenticatorRegistryProvider, userDataResetterProvider, AuthenticatorRegistrationErrorFactory.create()));
        fingerprintAuthenticatorRegistratorProvider = DoubleCheck.provider(FingerprintAuthenticatorRegistratorFactory.create(userAuthenticatorProvider, tokenServiceProvider, fingerprintAuthenticatorProvider, userDataCleanerProvider, keyStorageProvider, AuthenticatorRegistrationErrorFactory.create(), pinAuthenticatorProvider, authenticatorStorageProvider, callGuardProvider, profileDataCleanerProvider, userDataResetterProvider,
                pinAttemptCounterProvider));
        authenticatorRegistratorProvider = DoubleCheck.provider(AuthenticatorRegistratorFactory.create(sessionStateProvider, authenticatorRegistryProvider, pinAuthenticatorProvider, customAuthenticatorRegistratorProvider, fingerprintAuthenticatorRegistratorProvider, AuthenticatorRegistrationErrorFactory.create()));
        authenticatorRegistrationHandlerProvider = AuthenticatorRegistrationHandlerFactory.create(clientValidationRunnerProvider, authenticatorRegistratorProvider, mobileAuthHandlerProvider, AuthenticatorRegistrationErrorFactory.create());
        fingerprintAuthenticatorDeregistratorProvider = FingerprintAuthenticatorDeregistratorFactory.create(fingerprintAuthenticatorProvider, userAuthenticatorProvider, tokenServiceProvider, authenticatorStorageProvider, userDataResetterProvider, profileDataCleanerProvider, AuthenticatorDeregistrationErrorFactory.create());
        customAuthenticatorDeregistrationServiceProvider = CustomAuthenticatorDeregistrationServiceFactory.create(customAuthenticatorClientProvider, genericErrorMapperProvider, customAuthenticatorErrorMapperProvider);
        customAuthenticatorDeregistratorProvider = DoubleCheck.provider(CustomAuthenticatorDeregistratorFactory.create(customAuthenticatorDeregistrationServiceProvider, authenticatorStorageProvider, authenticatorRegistryProvider, userDataResetterProvider, AuthenticatorDeregistrationErrorFactory.create()));
        authenticatorDeregistratorProvider = DoubleCheck.provider(AuthenticatorDeregistratorFactory.create(sessionStateProvider, authenticatorRegistryProvider, fingerprintAuthenticatorDeregistratorProvider, customAuthenticatorDeregistratorProvider, AuthenticatorDeregistrationErrorFactory.create()));
        authenticatorDeregistrationHandlerProvider = AuthenticatorDeregistrationHandlerFactory.create(mobileAuthHandlerProvider, authenticatorDeregistratorProvider, AuthenticatorDeregistrationErrorFactory.create());
        pushEnrollmentClientProvider = DoubleCheck.provider(PushEnrollmentClientFactory.create(network, retrofitProvider));
        pushEnrollmentErrorMapperProvider = DoubleCheck.provider(PushEnrollmentErrorMapperFactory.create(errorResponseConverterProvider));
        pushEnrollmentErrorParserProvider = DoubleCheck.provider(PushEnrollmentErrorParserFactory.create(errorResponseConverterProvider));
        pushEnrollmentServiceProvider = DoubleCheck.provider(PushEnrollmentServiceFactory.create(pushEnrollmentClientProvider, genericErrorMapperProvider, pushEnrollmentErrorMapperProvider, pushEnrollmentErrorParserProvider));
        mobileAuthPushEnrollerProvider = DoubleCheck.provider(MobileAuthPushEnrollerFactory.create(sessionStateProvider, pushEnrollmentServiceProvider, mobileAuthEnrollmentStorageProvider, PushEnrollmentErrorFactory.create()));
        pushEnrollmentHandlerProvider = PushEnrollmentHandlerFactory.create(mobileAuthHandlerProvider, mobileAuthPushEnrollerProvider, PushEnrollmentErrorFactory.create());
        pushEnrollmentCheckerProvider = PushEnrollmentCheckerFactory.create(mobileAuthPushEnrollerProvider);
        exchangePgpKeysClientProvider = DoubleCheck.provider(ExchangePgpKeysClientFactory.create(network, retrofitProvider));
        exchangePgpKeysErrorMapperProvider = DoubleCheck.provider(ExchangePgpKeysErrorMapperFactory.create(errorResponseConverterProvider));
        exchangePgpKeysServiceProvider = DoubleCheck.provider(ExchangePgpKeysServiceFactory.create(exchangePgpKeysClientProvider, genericErrorMapperProvider, exchangePgpKeysErrorMapperProvider));
        mobileAuthEnrollerProvider = DoubleCheck.provider(MobileAuthEnrollerFactory.create(exchangePgpKeysServiceProvider, appInfoProvider, mobileAuthEnrollmentStorageProvider, MobileAuthEnrollmentErrorFactory.create(), (Provider) commonServiceProvider, PgpKeyConfigFactory.create()));
        mobileAuthEnrollmentHandlerProvider = MobileAuthEnrollmentHandlerFactory.create(sessionStateProvider, mobileAuthHandlerProvider, mobileAuthEnrollerProvider, MobileAuthEnrollmentErrorFactory.create());
        mobileAuthEnrollmentCheckerProvider = MobileAuthEnrollmentCheckerFactory.create(mobileAuthEnrollerProvider);
        pendingMobileAuthRequestFetcherProvider = DoubleCheck.provider(PendingMobileAuthRequestFetcherFactory.create(mobileAuthServiceProvider, mobileAuthPayloadDecryptorProvider, userProfileStorageProvider, mobileAuthEnrollmentStorageProvider, mobileAuthHandlerProvider, (Provider) sharedInstanceProvider, userDataResetterProvider));
        pendingMobileAuthRequestsLoaderProvider = DoubleCheck.provider(PendingMobileAuthRequestsLoaderFactory.create(sessionStateProvider, pendingMobileAuthRequestFetcherProvider, mobileAuthRequestFetcherProvider, PendingMobileAuthErrorFactory.create(), callGuardProvider, MobileAuthEventFactory.create()));
        pendingMobileAuthRequestsHandlerProvider = PendingMobileAuthRequestsHandlerFactory.create(mobileAuthHandlerProvider, (Provider) commonServiceProvider, (Provider) sharedInstanceProvider, pendingMobileAuthRequestsLoaderProvider, PendingMobileAuthErrorFactory.create());
        mobileAuthOtpProcessorProvider = DoubleCheck.provider(MobileAuthOtpProcessorFactory.create(mobileAuthServiceProvider, userAuthenticatorProvider, MobileAuthOtpErrorFactory.create(), userDataResetterProvider));
        mobileAuthOtpHandlerProvider = MobileAuthOtpHandlerFactory.create(mobileAuthHandlerProvider, mobileAuthOtpProcessorProvider, MobileAuthOtpErrorFactory.create());
        logoutObserversProvider = DoubleCheck.provider(LogoutObserversFactory.create());
        logoutHandlerProvider = LogoutHandlerFactory.create(mobileAuthHandlerProvider, clientValidationRunnerProvider, implicitAuthenticatorProvider, tokenRevokerProvider, logoutObserversProvider, LogoutErrorFactory.create());
        pushTokenUpdaterProvider = DoubleCheck.provider(PushTokenUpdaterFactory.create(pushEnrollmentServiceProvider, userAuthenticatorProvider, mobileAuthEnrollmentStorageProvider, userDataResetterProvider, PushTokenUpdateErrorFactory.create()));
        pushTokenUpdateHandlerProvider = PushTokenUpdateHandlerFactory.create(pushTokenUpdaterProvider, mobileAuthHandlerProvider, PushTokenUpdateErrorFactory.create());
        callbackDispatcherProvider = CallbackDispatcherFactory.create(mobileAuthHandlerProvider);
        pinVerifierAccessorProvider = PinVerifierAccessorFactory.create(pinVerifierProvider);
        userProfilesReaderProvider = UserProfilesReaderFactory.create(userProfileStorageProvider);
        sessionObserverProvider = SessionObserverFactory.create(sessionStateProvider);
        clientSessionReaderProvider = ClientSessionReaderFactory.create(clientSessionProvider);
        authenticatedSessionAccessorProvider = AuthenticatedSessionAccessorFactory.create(sessionStateProvider);
        registeredAuthenticatorsReaderProvider = RegisteredAuthenticatorsReaderFactory.create(authenticatorRegistryProvider);
        allAuthenticatorsReaderProvider = AllAuthenticatorsReaderFactory.create(authenticatorRegistryProvider);
        preferredAuthenticatorSetterProvider = PreferredAuthenticatorSetterFactory.create(authenticatorRegistryProvider);
        authenticatedAuthenticatorsReaderProvider = AuthenticatedAuthenticatorsReaderFactory.create(sessionStateProvider, authenticatorRegistryProvider);
        pgpKeyManagerProvider = DoubleCheck.provider(PgpKeyManagerFactory.create(crypto, mobileAuthEnrollmentStorageProvider, appInfoProvider, (Provider) commonServiceProvider, CryptoProviderFactory.create(), PgpKeyConfigFactory.create()));
        mobileAuthPushPayloadProcessorProvider = DoubleCheck.provider(MobileAuthPushPayloadProcessorFactory.create(mobileAuthServiceProvider, pgpKeyManagerProvider, mobileAuthPayloadDecryptorProvider, mobileAuthEnrollmentStorageProvider, (Provider) contentResolverWrapperProvider, mobileAuthHandlerProvider, (Provider) deviceInfoProvider, (Provider) sharedInstanceProvider));
        mobileAuthPushHandlerProvider = DoubleCheck.provider(MobileAuthPushHandlerFactory.create(pinAuthenticatorProvider, authenticationFlowSelectorProvider, pendingMobileAuthRequestFetcherProvider, mobileAuthRequestFetcherProvider, mobileAuthPushPayloadProcessorProvider, MobileAuthErrorFactory.create(), MobileAuthEventFactory.create()));
        // Unscoped wrapper over the cached push handler; every get() builds a new callback around
        // the same handler.
        mobileAuthPushCallbackProvider = MobileAuthPushCallbackFactory.create(mobileAuthPushHandlerProvider);
        authenticatorAvailabilityCheckerProvider = AuthenticatorAvailabilityCheckerFactory.create(sessionStateProvider, authenticatorRegistryProvider);
        fingerprintAuthenticatorReaderProvider = FingerprintAuthenticatorReaderFactory.create(authenticatorRegistryProvider);
        registrationRequestReaderProvider = RegistrationRequestReaderFactory.create(registrationRequestStoreProvider);
        registrationRequestCleanerProvider = RegistrationRequestCleanerFactory.create(registrationRequestStoreProvider);
        pendingMobileAuthRequestResolverProvider = DoubleCheck.provider(PendingMobileAuthRequestResolverFactory.create(mobileAuthRequestFetcherProvider, pendingMobileAuthRequestFetcherProvider, MobileAuthEventFactory.create(), PendingMobileAuthResultFactory.create()));
        PendingMobileAuthRequestHandlerFactory pendingRequestHandlerFactory;
        // The same factory object is stored in the field and kept in a local, and the local is
        // what ClientDispatcherFactory receives. It is unscoped, so every get() on it builds a new
        // handler over the one cached resolver.
        pendingMobileAuthRequestHandlerProvider = pendingRequestHandlerFactory = PendingMobileAuthRequestHandlerFactory.create(pendingMobileAuthRequestResolverProvider);
        // The single cached entry point. It receives every handler, checker, reader and accessor
        // provider, which is why it has to be assigned last. The logout observers provider is
        // passed both here and to the logout handler, and since it is cached both see one
        // instance.
        clientDispatcherProvider = DoubleCheck.provider(ClientDispatcherFactory.create(userRegistrationHandlerProvider, deviceAuthenticationHandlerProvider, appToWebSingleSignOnHandlerProvider, startClientHandlerProvider, clientValidationHandlerProvider, changePinHandlerProvider, userAuthenticationHandlerProvider, deregistrationHandlerProvider, implicitAuthenticationHandlerProvider, pinVerificationHandlerProvider, authenticatorRegistrationHandlerProvider, authenticatorDeregistrationHandlerProvider, pushEnrollmentHandlerProvider,
                pushEnrollmentCheckerProvider, mobileAuthEnrollmentHandlerProvider, mobileAuthEnrollmentCheckerProvider, pendingMobileAuthRequestsHandlerProvider, mobileAuthOtpHandlerProvider, logoutHandlerProvider, pushTokenUpdateHandlerProvider, callbackDispatcherProvider, pinVerifierAccessorProvider, userProfilesReaderProvider, sessionObserverProvider, clientSessionReaderProvider, authenticatedSessionAccessorProvider, registeredAuthenticatorsReaderProvider, allAuthenticatorsReaderProvider, preferredAuthenticatorSetterProvider, authenticatedAuthenticatorsReaderProvider, mobileAuthPushCallbackProvider,
                authenticatorAvailabilityCheckerProvider, fingerprintAuthenticatorReaderProvider, registrationRequestReaderProvider, registrationRequestCleanerProvider, pendingRequestHandlerFactory, logoutObserversProvider));
    }

    /**
     * Each builder produces a separate component with its own cached instances. Two components
     * therefore have separate sessions, stores and HTTP clients.
     */
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public final void inject(MirovelClient mirovelClient) {
        // Each call builds a new MirovelSdkFacade. All five arguments come from cached providers,
        // so facades from repeated calls on one component share the context, config model,
        // dispatcher, HTTP client holder and call guard. The first call instantiates everything
        // reachable from these five providers, which is most of the graph, because the dispatcher
        // depends on every handler.
        MirovelClient_MembersInjector.injectSdkClient(mirovelClient, new MirovelSdkFacade(contextProvider.get(), configModelProvider.get(), clientDispatcherProvider.get(), httpClientHolderProvider.get(), callGuardProvider.get()));
    }

    /**
     * Modules that are not set are created with their default constructors; the client module is required.
     */
    public static final class Builder {

        /**
         * The only module that must be supplied. It provides the context, config model, Class,
         * content resolver, package manager, URI matcher, fingerprint and keyguard managers,
         * cookie manager, Gson, HTTP client settings and user agent source.
         */
        private ClientModule module;
        private NetworkClientsModule network;
        private RetrofitModule retrofit;
        private SingletonModule singleton;
        private CryptoModule crypto;
        private RefreshTokenModule refreshToken;
        private StorageModule storage;

        private Builder() {
        }

        /**
         * Preconditions.checkNotNull throws NullPointerException on null, so a missing module
         * fails here rather than during build(). Calling this again replaces the earlier module.
         */
        public final Builder module(ClientModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * This builder has no setters for the network, retrofit, singleton, crypto, refresh token
         * and storage modules, so those are always the default instances created here. They are
         * stored in the builder's fields, so a second build() on the same builder reuses them and
         * still creates a new component.
         */
        public final ClientComponent build() {
            if (network == null) {
                this.network = new NetworkClientsModule();
            }
            if (retrofit == null) {
                this.retrofit = new RetrofitModule();
            }
            if (singleton == null) {
                this.singleton = new SingletonModule();
            }
            if (crypto == null) {
                this.crypto = new CryptoModule();
            }
            if (refreshToken == null) {
                this.refreshToken = new RefreshTokenModule();
            }
            if (this.storage == null) {
                this.storage = new StorageModule();
            }
            // Throws IllegalStateException when module(...) was never called. The default modules
            // above are created first, so they stay in the builder even when this check fails.
            Preconditions.checkBuilderRequirement(module, ClientModule.class);
            // The argument order must match the private constructor, which takes the client module
            // last.
            return new SdkComponent(network, retrofit, singleton, crypto, refreshToken, storage, module);
        }
    }
}
