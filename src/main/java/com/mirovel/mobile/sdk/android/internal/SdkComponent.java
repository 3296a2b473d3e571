/*
 * Builds the SDK's internal object graph and hands its top to a client object through inject().
 * The Builder takes one required client module, fills six other modules with defaults, and calls
 * the private constructor. The constructor turns module bindings and factories into Provider
 * fields, wiring each new provider to providers assigned earlier. Most are wrapped in DoubleCheck,
 * which gives one lazily created instance per component; the rest get no caching from this class.
 * Context, config, crypto and storage feed the HTTP interceptors, TLS setup and Retrofit clients,
 * which feed services, flows and handlers that converge on one dispatcher.
 */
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
import com.mirovel.mobile.sdk.android.internal.storage.db.StorageUris;
import com.mirovel.mobile.sdk.android.internal.storage.db.StorageUrisFactory;
import com.mirovel.mobile.sdk.android.internal.storage.db.ContentProviderInitializer;
import com.mirovel.mobile.sdk.android.internal.storage.db.ContentProviderInitializerFactory;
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
     * Every field holds a Provider, not an instance, and is assigned in the constructor; inject()
     * reads five of them. When tracing a dependency, go by the generic type, because it is what
     * get() returns. This one yields the Android Context from the client module, cached per
     * component.
     */
    private Provider<Context> contextProvider;
    /**
     * The cached config model reaches the user-agent provider, the claims builder, the OAuth
     * config factory, the message exchange interceptor, the pinning SSL context, both Retrofit
     * bindings, client setup and update, browser registration and the app id provider, and it is
     * also passed to the facade.
     */
    private Provider<MirovelClientConfigModel> configModelProvider;
    private Provider<ConfigClient> configClientProvider;
    private Provider<DeviceInfo> deviceInfoProvider;
    /**
     * UserAgentProvider is built from the config model, device capabilities and DeviceInfo. It
     * feeds only the HeaderInterceptor, which in turn goes into the interceptor chain.
     */
    private Provider<UserAgentProvider> clientConfigProvider;
    private Provider<HeaderInterceptor> dependencyProviderProvider;
    private Provider<Class> classProvider;
    private Provider<SecurityFlags> memoryProviderProvider;
    /**
     * Comes from the crypto module and is not cached. The reseeding wrapper is its only consumer
     * in this graph, so no other provider takes a SecureRandom directly.
     */
    private Provider<SecureRandom> secureRandomProvider;
    /**
     * One cached ReseedingSecureRandom serves the token refresher, the security checker, the
     * random string generator, the HTTP message mapper, the data cipher, the security settings
     * storage, the AES cipher, the key cipher and the PGP encryptor. All of them draw from this
     * single generator.
     */
    private Provider<ReseedingSecureRandom> secureRandomWrapperProvider;
    private Provider<TokenRefresher> taskProvider;
    private Provider<CachedProfileFlag> resourceProvider;
    private Provider<DeviceSecurityChecker> baseHandlerProvider;
    private Provider<SessionRegistry> providedRequestHandlerProvider;
    /**
     * AccessManager is the shared input behind both device integrity interceptors and
     * AuthStateProvider. It is also passed straight to the interceptor chain and the fingerprint
     * support checker.
     */
    private Provider<AccessManager> authRouterProvider;
    private Provider<DeviceIntegrityInterceptor> deviceIntegrityInterceptorProvider;
    private Provider<DeviceIntegrityInterceptor2> singleProviderProvider;
    /**
     * The GsonSerializer is cached and passed to close to twenty providers, among them every
     * PreferenceStorage binding, the key store and the mobile auth fetchers, so all of them share
     * one serializer.
     */
    private Provider<GsonSerializer> sharedInstanceProvider;
    private Provider<ProxyResponseInterceptor> requestHandlerProvider;
    private Provider<AesGcmEncryptor> profileProvider;
    private Provider<RandomStringGenerator> randomProviderProvider;
    private Provider<HttpMessageMapper> providerSetProvider;
    /**
     * A cached ByteArrayStore is handed to the message exchange interceptor, the payload
     * encryption handshaker, the authenticating interceptor and the logout manager. All four
     * therefore receive the same store.
     */
    private Provider<ByteArrayStore> credentialsProvider;
    private Provider<MessageExchangeInterceptor> registrationProvider;
    private Provider<ProtectedResponseInterceptor> memoryCacheProvider;
    private Provider<AuthStateProvider> authenticationHandlerProvider;
    private Provider<ClaimsBuilder> deviceConfigProvider;
    /**
     * A cached Base64Encoder with no inputs. It is among the most widely passed providers,
     * reaching crypto helpers, storage, error mapping and PGP handling.
     */
    private Provider<Base64Encoder> commonServiceProvider;
    private Provider<JwtSigner> providerPairProvider;
    private Provider<ContentResolver> contentResolverProvider;
    private Provider<DeviceIdProvider> contentResolverWrapperProvider;
    private Provider<PinProvider> appInfoProvider;
    private Provider<SecretKeyGenerator> requestBuilderProvider;
    private Provider<PasswordKeyDeriver> userRegistrationProvider;
    private Provider<InternalDataCipher> encryptedStorageProvider;
    private Provider<EmptyInjectable> singletonProvider;
    private Provider<SharedPreferencesProvider> storageProvider;
    /**
     * Six PreferenceStorage fields are built from the storage module with the same three inputs
     * but through different factory methods. Each has its own DoubleCheck, so nothing in this
     * class makes them share an instance. They back, in turn, the client repository, the payload
     * encryption manager, the previous-version store, the client credentials store, the salt store
     * and the legacy profile reader.
     */
    private Provider<PreferenceStorage> modulePreferenceStorageProvider;
    /**
     * The cached ClientRepository is read by nearly every public handler factory below. It also
     * reaches the data cleaner, the OAuth config factory, the data provider, client setup and
     * update, and push payload processing.
     */
    private Provider<ClientRepository> mobileAuthHandlerProvider;
    private Provider<OAuthConfigFactory> configModelHolderProvider;
    private Provider<EcdsaKeyManager> cryptoHelperProvider;
    private Provider<SignedPairProvider> storageNetworkProvider;
    private Provider<JwtAssertionFactory> secretStoreProvider;
    /**
     * AuthInfoRepository is cached. The same instance reaches the token handshaker, the validation
     * runner, the logout manager, the registration handlers and every authentication,
     * registration, deregistration, OTP and push-token flow that lists it.
     */
    private Provider<AuthInfoRepository> userAuthenticatorProvider;
    private Provider<SodiumCryptoProvider> sodiumCryptoProvider;
    private Provider<DataProvider> dataProvider;
    private Provider<PayloadEncryptionHandshaker> tokenFlowProvider;
    private Provider<ErrorPredicateChecker> errorHandlerProvider;
    private Provider<PreferenceStorage> tokenPreferenceStorageProvider;
    private Provider<PayloadEncryptionManager> tokenStorageProvider;
    private Provider<AuthenticatingInterceptor> tokenRequestExecutorProvider;
    private Provider<AuthenticatingInterceptorProxy> tokenRequestInterceptorProvider;
    /**
     * UserProfileHolder has no inputs and is cached. The state header interceptor, the token
     * service, the registration and authentication flows and several dispatcher accessors all see
     * one instance.
     */
    private Provider<UserProfileHolder> sessionStateProvider;
    private Provider<AuthStateHeaderInterceptor> sessionInterceptorProvider;
    /**
     * UserSessionStore is cached and shared by the access token interceptor, the token service,
     * the data cleaner, the token revoker and the session reader accessor.
     */
    private Provider<UserSessionStore> clientSessionProvider;
    private Provider<AccessTokenInterceptor> clientSessionInterceptorProvider;
    private Provider<ProfileHolder> authorizationHeaderBuilderProvider;
    private Provider<AuthHeaderInterceptor> authorizationHeaderInterceptorProvider;
    private Provider<FlagProvider> userAgentSourceProvider;
    private Provider<ReadyStateInterceptor> userAgentInterceptorProvider;
    /**
     * The single cached HttpInterceptors holds every interceptor binding built above it. It is
     * consumed only by the HTTP client holder.
     */
    private Provider<HttpInterceptors> interceptorChainProvider;
    private Provider<DigestCalculator> hasherProvider;
    private Provider<KeyManagerProvider> trustedCertificatesProvider;
    private Provider<TrustManagerProvider> tlsConfigurationProvider;
    private Provider<TrustManagerFactory2> tlsSocketFactoryProvider;
    private Provider<CertificatePinningSslContext> sslConfigurationProvider;
    private Provider<CookieManager> cookieManagerProvider;
    private Provider<CookieJarProvider> sdkCookieJarProvider;
    private Provider<SessionConfig> httpClientSettingsProvider;
    /**
     * One cached HTTP client holder backs both Retrofit bindings and is also passed to the facade
     * in inject().
     */
    private Provider<HttpClientProvider> httpClientHolderProvider;
    /**
     * This Gson comes from the client module and is used only by the two Retrofit bindings. The
     * GsonSerializer above is a separate binding with its own instance.
     */
    private Provider<Gson> gsonProvider;
    /**
     * Two Retrofit bindings with identical inputs come from different factory methods. This one
     * serves only ClientRegistrationClient, and the other one serves every remaining REST client.
     */
    private Provider<Retrofit> registrationRetrofitProvider;
    private Provider<ClientRegistrationClient> clientRegistrationClientProvider;
    private Provider<Retrofit> retrofitProvider;
    /**
     * One parser built from the general Retrofit is the input of every response error mapper,
     * including the registration mappers, even though registration calls use the registration
     * Retrofit.
     */
    private Provider<ErrorBodyParser<OAuthErrorResponse>> errorResponseConverterProvider;
    private Provider<AppRegistrationErrorMapper> clientRegistrationErrorMapperProvider;
    private Provider<ClientRegistrationErrorMapper> clientRegistrationErrorParserProvider;
    private Provider<ClientRegistrar> clientRegistrationServiceProvider;
    private Provider<RegistrationConflictHandler> clientRegistrationExecutorProvider;
    private Provider<AndroidAppIdProvider> clientPayloadEncryptorProvider;
    private Provider<PackageManager> packageManagerProvider;
    private Provider<AppSignaturesProvider> appSignatureReaderProvider;
    private Provider<AppSignatureSource> appSignatureHasherProvider;
    private Provider<AuthenticatorSelector> applicationIdentityProviderProvider;
    private Provider<ClientSetupManager> clientRegistratorProvider;
    private Provider<PinPolicyValidator> callbackExecutorProvider;
    /**
     * A cached repository with no inputs, held jointly by the validation runner, the custom
     * registration manager and the fetcher and registrar accessors given to the dispatcher.
     */
    private Provider<IdentityProviderRepository> registrationRequestStoreProvider;
    private Provider<UriMatcher> uriMatcherProvider;
    private Provider<DefaultUriFactory> uriParserProvider;
    private Provider<DatabaseAuthorityProvider> databaseNameProviderProvider;
    /**
     * Combines the uncached UriMatcher, the cached URI factory and the context-derived database
     * authority. The four content-resolver repositories and the ContentProviderInitializer all use
     * this one StorageUris.
     */
    private Provider<StorageUris> databaseAccessProvider;
    /**
     * These four repositories are unscoped. This component keeps no single instance of them,
     * unlike the cached stores around them.
     */
    private Provider<UserProfileRepository2> userProfileStorageProvider;
    private Provider<AuthenticatorRepository> refreshTokenStorageProvider;
    private Provider<UserDataStore2> authenticatorStorageProvider;
    private Provider<ExpiringCache> deviceIdProviderProvider;
    private Provider<ProfileStorageRepository> keyStorageProvider;
    private Provider<ProfileStore> mobileAuthEnrollmentStorageProvider;
    private Provider<SecuritySettingsStorage> encryptionKeyStorageProvider;
    private Provider<PreferenceStorage> devicePreferenceStorageProvider;
    private Provider<PreviousVersionStore> deviceStateStoreProvider;
    /**
     * RegistrationManager2 aggregates eleven stores and is what most cleanup paths reach, either
     * directly or through the wrappers declared after it.
     */
    private Provider<RegistrationManager2> userDataCleanerProvider;
    private Provider<UserProfileRegistrationFetcher> staleDataCleanerProvider;
    private Provider<ClientValidationClient> clientValidationClientProvider;
    private Provider<RetrofitErrorMapper> clientValidationErrorMapperProvider;
    private Provider<ClientValidationManager> clientValidationServiceProvider;
    /**
     * A cached wrapper over the aggregate cleaner. It reaches validation, client update, the
     * logout manager, both registration handlers, the PIN, fingerprint and custom flows,
     * deregistration, pending requests, OTP and push token update.
     */
    private Provider<ErrorTransformers> userDataResetterProvider;
    /**
     * UserProfileFetcher is an input of the public handlers for validation, PIN change, user
     * authentication, deregistration, authenticator registration and logout.
     */
    private Provider<UserProfileFetcher> clientValidationRunnerProvider;
    private Provider<PreferenceStorage> clientPreferenceStorageProvider;
    private Provider<ClientCredentialsProvider> clientCredentialsStoreProvider;
    private Provider<UserRepository> clientCredentialsRepositoryProvider;
    /**
     * Unscoped and built only from the Base64 encoder. It goes to the client update, single
     * sign-on, custom authenticator registration and deregistration, push enrollment and PGP key
     * exchange services.
     */
    private Provider<BasicAuthHeaderFactory> genericErrorMapperProvider;
    private Provider<ClientErrorMapper> clientUpdateErrorMapperProvider;
    private Provider<HandshakeErrorMapper> clientUpdateErrorParserProvider;
    private Provider<ClientRegistrationService> clientUpdateServiceProvider;
    private Provider<AuthFlowInteractor> clientUpdaterProvider;
    private Provider<ProfileStreamProvider> clientAuthenticatorProvider;
    private Provider<OAuthClient> oAuthClientProvider;
    private Provider<ErrorMapper2> oAuthErrorMapperProvider;
    /**
     * AuthenticatorRegistry calls OAuthClient. It receives the same session holders and
     * ProfileHolder that the header interceptors were built from, so both read one instance of
     * each.
     */
    private Provider<AuthenticatorRegistry> tokenServiceProvider;
    private Provider<ProfileErrorRecovery> profileDataCleanerProvider;
    private Provider<LogoutManager> implicitAuthenticatorProvider;
    private Provider<UserProfileRepository3> profileIdGeneratorProvider;
    /**
     * This UserKeyStore and the one declared further down come from different refresh token module
     * factories that take the same two inputs. This one feeds RefreshTokenManager, and the other
     * feeds FingerprintTokenManager.
     */
    private Provider<UserKeyStore> pinRefreshTokenCipherProvider;
    private Provider<AesCipher> pinKeyDeriverProvider;
    private Provider<PinVerifier> pinKeyStoreProvider;
    /**
     * The cached RefreshTokenManager is shared by user registration, PIN migration and change,
     * every PIN-based flow, the fingerprint registrator, the authenticator registrar and the push
     * handler.
     */
    private Provider<RefreshTokenManager> pinAuthenticatorProvider;
    /**
     * RequestHandlerRegistry has no inputs and is cached. Browser and user registration, PIN
     * change, every authentication flow, the four mobile auth handlers, fingerprint registration
     * and the pending request loader share it, and the facade receives the same instance.
     */
    private Provider<RequestHandlerRegistry> callGuardProvider;
    private Provider<ClientIdBuilder> registrationUriBuilderProvider;
    private Provider<BrowserRegistrationHandler> browserRegistrationHandlerProvider;
    private Provider<CustomRegistrationClient> customRegistrationClientProvider;
    private Provider<ExceptionErrorMapper> customRegistrationErrorMapperProvider;
    private Provider<RegistrationService> customRegistrationServiceProvider;
    private Provider<CustomRegistrationManager> customRegistrationHandlerProvider;
    private Provider<AuthStrategyResolver> registrationHandlerSelectorProvider;
    private Provider<UserRegistrationManager> userRegistratorProvider;
    private Provider<RegistrationManager> userRegistrationHandlerProvider;
    private Provider<DeviceAuthenticator> deviceAuthenticationHandlerProvider;
    private Provider<AppToWebSingleSignOnClient> appToWebSingleSignOnClientProvider;
    private Provider<SdkErrorMapper> appToWebSingleSignOnErrorMapperProvider;
    private Provider<AppToWebSingleSignOnManager2> appToWebSingleSignOnServiceProvider;
    private Provider<AppToWebSingleSignOnInteractor> appToWebSingleSignOnInteractorProvider;
    private Provider<AppToWebSingleSignOnManager> appToWebSingleSignOnHandlerProvider;
    private Provider<PreferenceStorage> versionPreferenceStorageProvider;
    private Provider<SaltStore> appVersionStoreProvider;
    private Provider<KeyCipher> appUpgradeDetectorProvider;
    private Provider<SqlCipherDatabaseOpener> migrationFlagProvider;
    private Provider<ContentProviderInitializer> databaseMigratorProvider;
    private Provider<ConfigLoader> storageInitializerProvider;
    private Provider<PreferenceStorage> legacyPreferenceStorageProvider;
    private Provider<UserProfileRepository> legacyDataReaderProvider;
    private Provider<KeyRevocationTask> legacyProfileMigrationProvider;
    private Provider<ProfileRemover2> pinMigrationProvider;
    private Provider<UserKeyStore> fingerprintRefreshTokenCipherProvider;
    private Provider<FingerprintManager> fingerprintManagerProvider;
    private Provider<FingerprintHelper> fingerprintManagerWrapperProvider;
    private Provider<FingerprintTokenManager> fingerprintAuthenticatorProvider;
    private Provider<ProfileSynchronizer> fingerprintMigrationProvider;
    private Provider<ActiveSessionChecker> mobileAuthMigrationProvider;
    private Provider<RegistrationUseCase> authenticatorDataMigratorProvider;
    private Provider<DeregistrationUseCase> pinAuthenticatorMigrationProvider;
    private Provider<LogoutUseCase> fingerprintAuthenticatorMigrationProvider;
    private Provider<AuthenticatorManager> keyStorageMigrationProvider;
    private Provider<KeyManager2> encryptionKeyMigrationProvider;
    private Provider<MigrationRunner> storageMigratorProvider;
    private Provider<ClientInitializer> startClientHandlerProvider;
    private Provider<PinValidator> clientValidationHandlerProvider;
    /**
     * A cached counter with no inputs, shared by the PIN change flow, the PIN authentication flow
     * and the fingerprint registrator, so all three observe one count.
     */
    private Provider<SingletonService> pinAttemptCounterProvider;
    private Provider<ChangePinFlow> pinChangerProvider;
    private Provider<PinChanger> changePinHandlerProvider;
    private Provider<KeyguardManager> keyguardManagerProvider;
    private Provider<FingerprintAuthenticator2> fingerprintSupportCheckerProvider;
    /**
     * CustomAuthenticatorManager is the hub for authenticator state. The custom and push-custom
     * flows, the authentication session, the registrars, the deregistrators and six dispatcher
     * accessors all read this one instance.
     */
    private Provider<CustomAuthenticatorManager> authenticatorRegistryProvider;
    private Provider<PinAuthenticator> pinAuthenticationFlowProvider;
    private Provider<FingerprintAuthenticator> fingerprintAuthenticationFlowProvider;
    private Provider<CustomAuthenticatorClient> customAuthenticatorClientProvider;
    private Provider<HttpErrorMapper> customAuthenticatorErrorMapperProvider;
    private Provider<CustomAuthenticationFinisher> customAuthenticatorServiceProvider;
    private Provider<AuthenticatorHelper> customAuthenticationFlowProvider;
    private Provider<MobileAuthClient> mobileAuthClientProvider;
    private Provider<MobileAuthErrorMapper> mobileAuthErrorMapperProvider;
    private Provider<RegistrationRequestErrorMapper> mobileAuthEnrollmentErrorMapperProvider;
    private Provider<HttpErrorMapper2> mobileAuthRequestErrorMapperProvider;
    private Provider<ClientErrorMapper> mobileAuthResponseErrorMapperProvider;
    private Provider<ErrorHandler> mobileAuthServiceProvider;
    private Provider<PgpEncryptor> pgpKeyGeneratorProvider;
    private Provider<PgpDecryptor> pgpDecryptorProvider;
    private Provider<MobileAuthCrypto> mobileAuthPayloadDecryptorProvider;
    /**
     * ProfileTokenStore feeds the four mobile auth handlers, the pending request loader, the push
     * handler and the pending request resolver.
     */
    private Provider<ProfileTokenStore> mobileAuthRequestFetcherProvider;
    private Provider<MobileAuthHandler> mobileAuthConfirmationHandlerProvider;
    private Provider<MobileAuthWithPushPinHandler> mobileAuthPinHandlerProvider;
    private Provider<PushAuthCoordinator> mobileAuthFingerprintHandlerProvider;
    private Provider<AuthenticatorOperations> mobileAuthCustomHandlerProvider;
    /**
     * Unscoped router over seven authentication flows; UserAuthenticator2 and the push handler
     * consume it.
     */
    private Provider<AuthRequestRouter> authenticationFlowSelectorProvider;
    private Provider<UserAuthenticator2> userAuthenticationFlowProvider;
    private Provider<AuthenticatorDeregistrar> userAuthenticationHandlerProvider;
    private Provider<ImplicitAuthenticationCoordinator> userDeregistratorProvider;
    private Provider<ProfileRemover> tokenRevokerProvider;
    private Provider<ImplicitAuthenticator> deregistrationHandlerProvider;
    private Provider<AuthClient> implicitAuthenticationHandlerProvider;
    private Provider<UserProfileDeregistrar> pinVerifierProvider;
    private Provider<UserProfileDeregistrar2> pinVerificationHandlerProvider;
    private Provider<UserRegistrationService> customAuthenticatorRegistrationServiceProvider;
    private Provider<CustomAuthenticatorRegistrator> customAuthenticatorRegistratorProvider;
    private Provider<AuthenticatorRegistrationManager> fingerprintAuthenticatorRegistratorProvider;
    private Provider<AuthenticatorRegistrar> authenticatorRegistratorProvider;
    private Provider<AuthenticatorRegistrationFlow> authenticatorRegistrationHandlerProvider;
    private Provider<FingerprintDeregistrar> fingerprintAuthenticatorDeregistratorProvider;
    private Provider<CustomAuthenticatorDeregistrar> customAuthenticatorDeregistrationServiceProvider;
    private Provider<AuthenticatorDeregistration> customAuthenticatorDeregistratorProvider;
    private Provider<AuthenticatorDeregistrator> authenticatorDeregistratorProvider;
    private Provider<AuthenticatorDeregistrator2> authenticatorDeregistrationHandlerProvider;
    private Provider<PushEnrollmentClient> pushEnrollmentClientProvider;
    private Provider<TokenErrorMapper2> pushEnrollmentErrorMapperProvider;
    private Provider<ClientErrorMapper3> pushEnrollmentErrorParserProvider;
    private Provider<ClientStore> pushEnrollmentServiceProvider;
    private Provider<SessionCoordinator> mobileAuthPushEnrollerProvider;
    private Provider<PushEnrollmentAuthenticator> pushEnrollmentHandlerProvider;
    private Provider<UserProfileChecker> pushEnrollmentCheckerProvider;
    private Provider<ExchangePgpKeysClient> exchangePgpKeysClientProvider;
    private Provider<TokenErrorMapper> exchangePgpKeysErrorMapperProvider;
    private Provider<PgpKeyEnrollmentRepository> exchangePgpKeysServiceProvider;
    private Provider<MobileAuthEnrollmentManager> mobileAuthEnrollerProvider;
    private Provider<MobileAuthEnroller> mobileAuthEnrollmentHandlerProvider;
    private Provider<MobileAuthEnrollmentChecker> mobileAuthEnrollmentCheckerProvider;
    private Provider<PushAuthenticator> pendingMobileAuthRequestFetcherProvider;
    private Provider<MobileAuthWithOtpManager2> pendingMobileAuthRequestsLoaderProvider;
    private Provider<MobileAuthWithOtpManager> pendingMobileAuthRequestsHandlerProvider;
    private Provider<PendingPushAuthRequestsManager> mobileAuthOtpProcessorProvider;
    private Provider<PendingMobileAuthManager> mobileAuthOtpHandlerProvider;
    /**
     * The same cached ConcurrentCallGuard goes both to the logout handler and directly to the
     * dispatcher, so the two share one observer list.
     */
    private Provider<ConcurrentCallGuard> logoutObserversProvider;
    private Provider<ResetAppManager> logoutHandlerProvider;
    private Provider<AuthManager> pushTokenUpdaterProvider;
    private Provider<PushTokenRefresher> pushTokenUpdateHandlerProvider;
    /**
     * The accessor providers from here to the end are unscoped and thin. Each wraps one or two
     * cached providers and exists to be handed to the dispatcher.
     */
    private Provider<OptionalStringProvider> callbackDispatcherProvider;
    private Provider<ProfileValidator2> pinVerifierAccessorProvider;
    private Provider<ProviderType23> userProfilesReaderProvider;
    private Provider<SessionConfig.UserProfileProvider> sessionObserverProvider;
    private Provider<ProfileProvider> clientSessionReaderProvider;
    private Provider<OAuthClientCredentials.CredentialsProvider> authenticatedSessionAccessorProvider;
    private Provider<AuthenticatorsProvider> registeredAuthenticatorsReaderProvider;
    private Provider<AuthenticatorProvider> allAuthenticatorsReaderProvider;
    private Provider<ProfileAuthenticatorsLoader> preferredAuthenticatorSetterProvider;
    private Provider<AuthenticatorResolver> authenticatedAuthenticatorsReaderProvider;
    private Provider<PgpSigner> pgpKeyManagerProvider;
    private Provider<RegistrationFlow> mobileAuthPushPayloadProcessorProvider;
    private Provider<PushAuthenticationManager> mobileAuthPushHandlerProvider;
    private Provider<ClientValidationManager.PushAuthenticationRequestHandler> mobileAuthPushCallbackProvider;
    private Provider<AuthenticatorSelectionHandler> authenticatorAvailabilityCheckerProvider;
    private Provider<CustomAuthenticatorSaver> fingerprintAuthenticatorReaderProvider;
    private Provider<IdentityProviderFetcher> registrationRequestReaderProvider;
    private Provider<CustomIdentityProviderRegistrar> registrationRequestCleanerProvider;
    private Provider<PushRequestDenier> pendingMobileAuthRequestResolverProvider;
    private Provider<StringUtils> pendingMobileAuthRequestHandlerProvider;
    private Provider<ClientDispatcher> clientDispatcherProvider;

    /**
     * Builds every provider in dependency order. Each create call receives fields assigned by
     * earlier statements, and a field read before its own assignment would be passed as null, so a
     * new binding must sit below everything it needs and above every consumer. Module parameters
     * are used only during wiring and are not stored. DoubleCheck.provider gives a binding one
     * instance per component, created on the first get() under double-checked locking; a bare
     * factory gets no caching here.
     */
    private SdkComponent(NetworkClientsModule network, RetrofitModule retrofit, SingletonModule singleton, CryptoModule crypto, RefreshTokenModule refreshToken, StorageModule storage, ClientModule client) {
        // Both values come from the client module and are cached, so every consumer below gets the
        // same Context and config model as the facade does.
        contextProvider = DoubleCheck.provider(ContextFactory.create(client));
        configModelProvider = DoubleCheck.provider(ClientConfigModelFactory.create(client));
        // This is the only use of the singleton module, and its ConfigClient goes solely into the
        // interceptor chain.
        configClientProvider = DoubleCheck.provider(ConfigClientFactory.create(singleton));
        // DeviceInfo is cached and shared by the user-agent provider, the claims builder, app
        // info, the OAuth config factory, the data provider, the device id cache and the push
        // payload processor.
        deviceInfoProvider = DoubleCheck.provider(DeviceInfoFactory.getInstance());
        // The raw (Provider) casts let a provider be passed where the factory declares another
        // type parameter. The compiler skips the check, so a mismatch would surface as a
        // ClassCastException only when a consumer uses the value.
        // DeviceCapabilitiesFactory.getInstance() is fetched at each use and never wrapped in
        // DoubleCheck.
        clientConfigProvider = DoubleCheck.provider(ClientConfigFactory.create(configModelProvider, (Provider) DeviceCapabilitiesFactory.getInstance(), (Provider) deviceInfoProvider));
        dependencyProviderProvider = DoubleCheck.provider(DependencyProviderFactory.create(clientConfigProvider));
        classProvider = DoubleCheck.provider(SecurityControllerClassFactory.create(client));
        // The client module supplies a raw Class, and ClassBasedFactory turns it into the cached
        // SecurityFlags that the access manager consumes.
        memoryProviderProvider = DoubleCheck.provider((Provider) ClassBasedFactory.create(classProvider));
        secureRandomProvider = SecureRandomFactory.create(crypto);
        secureRandomWrapperProvider = DoubleCheck.provider(ReseedingSecureRandomFactory.create(secureRandomProvider));
        taskProvider = DoubleCheck.provider(TaskFactory4.create(contextProvider, secureRandomWrapperProvider));
        resourceProvider = DoubleCheck.provider(ResourceFactory.create((Provider) taskProvider));
        baseHandlerProvider = DoubleCheck.provider(HandlerFactory.create(contextProvider, secureRandomWrapperProvider));
        providedRequestHandlerProvider = DoubleCheck.provider(ProvidedRequestHandlerFactory.create((Provider) baseHandlerProvider));
        // The access manager can only be built after SecurityFlags, the cached profile flag from
        // the token refresher, and the session registry from the security checker exist; all three
        // depend on the context or the reseeding random.
        authRouterProvider = DoubleCheck.provider(AuthRouterFactory.create(memoryProviderProvider, resourceProvider, providedRequestHandlerProvider));
        deviceIntegrityInterceptorProvider = DoubleCheck.provider(DeviceIntegrityInterceptorFactory.create(authRouterProvider));
        singleProviderProvider = DoubleCheck.provider(SingleProviderFactory.create(authRouterProvider));
        sharedInstanceProvider = DoubleCheck.provider(NewInstanceFactory.getInstance());
        // Unscoped, so each get() goes back to RequestHandlerFactory; the token request executor
        // is its only consumer.
        requestHandlerProvider = RequestHandlerFactory.create((Provider) sharedInstanceProvider);
        // The AesGcmEncryptor is unscoped, takes only device capabilities, and is consumed solely
        // by the message exchange interceptor.
        profileProvider = ProfileFactory2.create((Provider) DeviceCapabilitiesFactory.getInstance());
        randomProviderProvider = DoubleCheck.provider(RandomProviderFactory.create(secureRandomWrapperProvider));
        providerSetProvider = DoubleCheck.provider(ProviderSetFactory.create((Provider) sharedInstanceProvider, secureRandomWrapperProvider, randomProviderProvider));
        credentialsProvider = DoubleCheck.provider(CredentialsFactory.create());
        registrationProvider = DoubleCheck.provider(RegistrationFactory.create(configModelProvider, profileProvider, providerSetProvider, credentialsProvider));
        // Unscoped, but it receives a provider that always returns the one cached
        // MessageExchangeInterceptor, so any new wrapper still shares that interceptor.
        memoryCacheProvider = MemoryCacheFactory.create(registrationProvider);
        authenticationHandlerProvider = DoubleCheck.provider(AuthenticationHandlerFactory3.create(authRouterProvider));
        deviceConfigProvider = DoubleCheck.provider(ClientConfigFactory2.create(configModelProvider, (Provider) DeviceCapabilitiesFactory.getInstance(), (Provider) deviceInfoProvider));
        commonServiceProvider = DoubleCheck.provider(ServiceFactory8.getInstance());
        providerPairProvider = DoubleCheck.provider(ProviderPairFactory.create(sharedInstanceProvider, (Provider) commonServiceProvider));
        // The ContentResolver comes straight from the client module without caching. The device id
        // provider wraps it once, while the four repository factories take the raw provider.
        contentResolverProvider = ContentResolverModuleFactory.create(client);
        contentResolverWrapperProvider = DoubleCheck.provider(ContentResolverFactory.create(contentResolverProvider));
        appInfoProvider = DoubleCheck.provider(AppInfoFactory.create(configModelProvider, (Provider) deviceInfoProvider, (Provider) contentResolverWrapperProvider));
        requestBuilderProvider = DoubleCheck.provider(RequestBuilderFactory.getInstance());
        userRegistrationProvider = UserRegistrationFactory.create((Provider) requestBuilderProvider);
        encryptedStorageProvider = DoubleCheck.provider(EncryptedStorageFactory.create(appInfoProvider, secureRandomWrapperProvider, userRegistrationProvider));
        singletonProvider = DoubleCheck.provider(SingletonFactory4.getInstance());
        // SharedPreferencesProvider joins the context, the internal data cipher, the serializer
        // and EmptyInjectable. It is the common base of all six PreferenceStorage bindings, the
        // key store and the security settings storage.
        storageProvider = DoubleCheck.provider(StorageFactory2.create(contextProvider, encryptedStorageProvider, (Provider) sharedInstanceProvider, singletonProvider));
        modulePreferenceStorageProvider = DoubleCheck.provider(ModuleProvideFactory.create(storage, storageProvider, (Provider) sharedInstanceProvider));
        mobileAuthHandlerProvider = DoubleCheck.provider(MobileAuthHandlerFactory.create(modulePreferenceStorageProvider, singletonProvider));
        configModelHolderProvider = DoubleCheck.provider(ConfigModelFactory.create(configModelProvider, (Provider) ConfigFactory.getInstance(), (Provider) deviceInfoProvider, mobileAuthHandlerProvider));
        // EcdsaKeyManager is unscoped. TokenRequestFactory.create() and
        // SingletonFactory5.getInstance() are passed inline rather than kept in fields. Its
        // consumers are the signed pair provider, the payload encryption handshaker,
        // ClientSetupManager and AuthFlowInteractor.
        cryptoHelperProvider = CryptoHelperFactory.create((Provider) TokenRequestFactory.create(), SingletonFactory5.getInstance(), (Provider) commonServiceProvider);
        storageNetworkProvider = DoubleCheck.provider(StorageNetworkFactory.create((Provider) commonServiceProvider, cryptoHelperProvider));
        // The unscoped JwtAssertionFactory depends only on the cached signed pair provider; auth
        // info, client setup and client update use it.
        secretStoreProvider = SecretStoreFactory.create(storageNetworkProvider);
        // Six inputs meet here: the auth state, the claims builder, the JWT signer, the OAuth
        // config, the assertion factory and the serializer. All six must already be assigned,
        // which is why this statement follows the OAuth config chain.
        userAuthenticatorProvider = DoubleCheck.provider(UserAuthenticatorFactory.create(authenticationHandlerProvider, deviceConfigProvider, providerPairProvider, configModelHolderProvider, secretStoreProvider, sharedInstanceProvider));
        sodiumCryptoProvider = DoubleCheck.provider(SodiumCryptoProviderFactory.create());
        dataProvider = DataProviderFactory.create((Provider) deviceInfoProvider, (Provider) sodiumCryptoProvider, (Provider) commonServiceProvider, mobileAuthHandlerProvider);
        // The handshaker takes eight providers, among them the same ByteArrayStore and
        // EcdsaKeyManager provider used elsewhere. Its only consumer is the unscoped
        // ErrorPredicateChecker on the next statement.
        tokenFlowProvider = DoubleCheck.provider(PayloadEncryptionHandshakerFactory.create(configModelProvider, userAuthenticatorProvider, (Provider) sodiumCryptoProvider, (Provider) commonServiceProvider, (Provider) sharedInstanceProvider, cryptoHelperProvider, dataProvider, credentialsProvider));
        errorHandlerProvider = ErrorHandlerFactory.create(tokenFlowProvider);
        tokenPreferenceStorageProvider = DoubleCheck.provider(ModuleProvidesFactory.create(storage, storageProvider, (Provider) sharedInstanceProvider));
        tokenStorageProvider = DoubleCheck.provider(ServiceFactory3.create(tokenPreferenceStorageProvider, singletonProvider));
        // Both this interceptor and the proxy over it are unscoped. The cached chain receives the
        // proxy's provider, so how often a new interceptor is built depends on how often the chain
        // calls get().
        tokenRequestExecutorProvider = PinFlowFactory.create(requestHandlerProvider, memoryCacheProvider, errorHandlerProvider, credentialsProvider, tokenStorageProvider);
        tokenRequestInterceptorProvider = AuthenticatingInterceptorProxyFactory.create(tokenRequestExecutorProvider);
        sessionStateProvider = DoubleCheck.provider(DeviceInfoFactory3.create());
        sessionInterceptorProvider = DoubleCheck.provider(ClientFactory2.create(sessionStateProvider));
        clientSessionProvider = DoubleCheck.provider(UserStoreFactory.create());
        clientSessionInterceptorProvider = DoubleCheck.provider(SigningSessionFactory.create(clientSessionProvider));
        authorizationHeaderBuilderProvider = DoubleCheck.provider(ProfileHolderFactory.getInstance());
        // The auth header interceptor is unscoped over the cached ProfileHolder, the same holder
        // the token service receives.
        authorizationHeaderInterceptorProvider = ProviderAuthWrapperFactory.create(authorizationHeaderBuilderProvider);
        // FlagProvider comes from the client module uncached; only the ReadyStateInterceptor
        // depends on it.
        userAgentSourceProvider = ManagerFactory2.create(client);
        userAgentInterceptorProvider = DoubleCheck.provider(ClientModuleFactory.create(userAgentSourceProvider));
        // Ten providers become one HttpInterceptors: the config client, the header interceptor,
        // both device integrity interceptors, the authenticating proxy, the three session and auth
        // header interceptors, the ready-state interceptor and the access manager.
        interceptorChainProvider = DoubleCheck.provider(HttpInterceptorProviderFactory.create(configClientProvider, dependencyProviderProvider, deviceIntegrityInterceptorProvider, singleProviderProvider, tokenRequestInterceptorProvider, sessionInterceptorProvider, clientSessionInterceptorProvider, authorizationHeaderInterceptorProvider, userAgentInterceptorProvider, authRouterProvider));
        // DigestCalculator is unscoped and built from two factories that take no inputs. It is
        // shared as a provider by the pinning SSL context, the app signature source and the AES
        // cipher.
        hasherProvider = ConfirmActionFactory.create(RequestInstanceFactory.getInstance(), (Provider) ClientInstanceFactory.getInstance());
        trustedCertificatesProvider = DoubleCheck.provider(SessionInstanceFactory.getInstance());
        tlsConfigurationProvider = DoubleCheck.provider(TrustManagerProviderFactory.getInstance());
        tlsSocketFactoryProvider = ClientStoreFactory.create((Provider) tlsConfigurationProvider);
        // The pinning SSL context draws on the context, the config model, the digest provider, the
        // key and trust manager providers and two factories with no inputs. Being cached, it gives
        // the HTTP client holder one SSL setup per component.
        sslConfigurationProvider = DoubleCheck.provider(SslPinningFactory.create(contextProvider, configModelProvider, hasherProvider, (Provider) trustedCertificatesProvider, (Provider) ManagerFactory4.getInstance(), tlsSocketFactoryProvider, SingletonFactory3.getInstance()));
        // The CookieManager is unscoped from the client module, and the cached cookie jar on the
        // next statement is its only consumer.
        cookieManagerProvider = CookieManagerFactory.create(client);
        sdkCookieJarProvider = DoubleCheck.provider(CookieManagerProviderFactory.create(cookieManagerProvider));
        httpClientSettingsProvider = DoubleCheck.provider(ComponentProviderFactory.create(client));
        // The holder joins the interceptor chain, the SSL context, the cookie jar and the
        // SessionConfig settings. A change to any of these inputs affects every Retrofit client
        // built here and the facade alike.
        httpClientHolderProvider = DoubleCheck.provider(HttpClientHolderFactory.create(interceptorChainProvider, sslConfigurationProvider, sdkCookieJarProvider, httpClientSettingsProvider));
        gsonProvider = DoubleCheck.provider(GsonFactory.create(client));
        registrationRetrofitProvider = DoubleCheck.provider(DcrRetrofitFactory.create(retrofit, configModelProvider, httpClientHolderProvider, gsonProvider));
        // ClientRegistrationClient serves both the initial registration service and the client
        // update service, so both go through the registration Retrofit.
        clientRegistrationClientProvider = DoubleCheck.provider(ClientRegistrationClientFactory.create(network, registrationRetrofitProvider));
        retrofitProvider = DoubleCheck.provider(RetrofitFactory.create(retrofit, configModelProvider, httpClientHolderProvider, gsonProvider));
        // Inputs for the registration, validation, update, OAuth, custom registration, single
        // sign-on, custom authenticator, mobile auth, push enrollment and PGP exchange error
        // mappers all come from this single parser.
        errorResponseConverterProvider = DoubleCheck.provider(ApiServiceFactory.create(retrofit, retrofitProvider));
        clientRegistrationErrorMapperProvider = DoubleCheck.provider(CertificateListFactory.create(errorResponseConverterProvider));
        clientRegistrationErrorParserProvider = DoubleCheck.provider(ClientRegistrationErrorParserFactory.create(errorResponseConverterProvider));
        // ClientRegistrar gets the registration client, the Base64 encoder and two error mappers.
        // The conflict handler wraps it together with a config factory that takes no inputs, and
        // ClientSetupManager receives both.
        clientRegistrationServiceProvider = DoubleCheck.provider(RegistrationHandlerFactory2.create(clientRegistrationClientProvider, (Provider) commonServiceProvider, clientRegistrationErrorMapperProvider, clientRegistrationErrorParserProvider));
        clientRegistrationExecutorProvider = DoubleCheck.provider(RegistrationConflictHandlerFactory.create((Provider) ConfigFactory.getInstance(), clientRegistrationServiceProvider));
        clientPayloadEncryptorProvider = DoubleCheck.provider(ClientConfigFactory3.create(configModelProvider, (Provider) sodiumCryptoProvider));
        packageManagerProvider = PackageManagerFactory.create(client);
        // AppSignaturesProvider is unscoped and reads through the uncached PackageManager
        // provider. Only the cached signature source consumes it, together with the digest
        // provider.
        appSignatureReaderProvider = DeviceInfoFactory2.create(contextProvider, packageManagerProvider, (Provider) DeviceCapabilitiesFactory.getInstance());
        appSignatureHasherProvider = DoubleCheck.provider(CacheFactory2.create(appSignatureReaderProvider, hasherProvider));
        // The raw cast adapts the factory's result type to AuthenticatorSelector. The selector
        // combines the app id provider, built from the config model and sodium crypto, with the
        // app signature source. Client setup and client update both receive it.
        applicationIdentityProviderProvider = DoubleCheck.provider((Provider) ApplicationIdentityProviderFactory.create(clientPayloadEncryptorProvider, appSignatureHasherProvider));
        // ClientSetupManager takes ten providers, and its inputs largely mirror those of
        // AuthFlowInteractor further down. Both share the sodium crypto, ECDSA key manager, config
        // model, claims builder, JWT signer, assertion factory, app identity selector and client
        // repository. They differ in the registration executor and service on one side, versus the
        // credentials repository, update service and data resetter on the other.
        clientRegistratorProvider = DoubleCheck.provider(ClientRepositoryFactory.create(clientRegistrationExecutorProvider, (Provider) sodiumCryptoProvider, cryptoHelperProvider, configModelProvider, deviceConfigProvider, providerPairProvider, secretStoreProvider, applicationIdentityProviderProvider, clientRegistrationServiceProvider, mobileAuthHandlerProvider));
        callbackExecutorProvider = DoubleCheck.provider(TaskFactory3.getInstance());
        registrationRequestStoreProvider = DoubleCheck.provider(StatelessFactory.getInstance());
        uriMatcherProvider = UriMatcherFactory.create(client);
        uriParserProvider = DoubleCheck.provider(UriFactoryProvider.getInstance());
        databaseNameProviderProvider = DoubleCheck.provider(ContextFactory2.create(contextProvider));
        databaseAccessProvider = DoubleCheck.provider(StorageUrisFactory.create(uriMatcherProvider, (Provider) uriParserProvider, databaseNameProviderProvider));
        // All four repository factories take the storage module, the raw ContentResolver provider
        // and StorageUris, and none is wrapped in DoubleCheck.
        userProfileStorageProvider = DatabaseStorageFactory.create(storage, contentResolverProvider, databaseAccessProvider);
        refreshTokenStorageProvider = ContentStorageFactory.create(storage, contentResolverProvider, databaseAccessProvider);
        authenticatorStorageProvider = StorageGatewayFactory.create(storage, contentResolverProvider, databaseAccessProvider);
        // An ExpiringCache built from DeviceInfo and the serializer. It is cached and shared by
        // the key store and the client validation manager.
        deviceIdProviderProvider = DoubleCheck.provider(UserClientFactory2.create((Provider) deviceInfoProvider, (Provider) sharedInstanceProvider));
        // The key store is cached and gathers the serializer, an inputless manager factory, the
        // Base64 encoder, EmptyInjectable, the device id cache and the shared preferences base.
        keyStorageProvider = DoubleCheck.provider(ServiceFactory11.create((Provider) sharedInstanceProvider, (Provider) ManagerFactory4.getInstance(), (Provider) commonServiceProvider, singletonProvider, deviceIdProviderProvider, storageProvider));
        mobileAuthEnrollmentStorageProvider = StorageProvidesFactory.create(storage, contentResolverProvider, databaseAccessProvider);
        encryptionKeyStorageProvider = DoubleCheck.provider(AuthServiceFactory.create(storageProvider, secureRandomWrapperProvider, (Provider) commonServiceProvider, singletonProvider));
        devicePreferenceStorageProvider = DoubleCheck.provider(ServiceFactory10.create(storage, storageProvider, (Provider) sharedInstanceProvider));
        deviceStateStoreProvider = DoubleCheck.provider(PinServiceFactory.create(devicePreferenceStorageProvider));
        // Eleven stores are aggregated: the two session holders, the client repository, the key
        // store, the four repositories, the security settings storage, the payload encryption
        // manager and the previous-version store. A store can be listed here only if its field is
        // assigned earlier in the constructor.
        userDataCleanerProvider = DoubleCheck.provider(ServiceAggregatorFactory.create(sessionStateProvider, clientSessionProvider, mobileAuthHandlerProvider, keyStorageProvider, userProfileStorageProvider, refreshTokenStorageProvider, authenticatorStorageProvider, mobileAuthEnrollmentStorageProvider, encryptionKeyStorageProvider, tokenStorageProvider, deviceStateStoreProvider));
        // Reuses three of those repositories plus the aggregate itself; the validation runner is
        // its only consumer.
        staleDataCleanerProvider = DoubleCheck.provider(CompositeServiceFactory.create(userProfileStorageProvider, refreshTokenStorageProvider, authenticatorStorageProvider, userDataCleanerProvider));
        clientValidationClientProvider = DoubleCheck.provider(ClientValidationClientFactory.create(network, retrofitProvider));
        clientValidationErrorMapperProvider = DoubleCheck.provider(ErrorMapperFactory.create(errorResponseConverterProvider));
        clientValidationServiceProvider = DoubleCheck.provider(ClientValidatorFactory.create(clientValidationClientProvider, clientValidationErrorMapperProvider, deviceIdProviderProvider));
        userDataResetterProvider = DoubleCheck.provider(ProviderWrapperFactory.create(userDataCleanerProvider));
        // The runner combines the callback executor, the identity provider repository, the stale
        // data fetcher, the validation manager, the resetter and auth info. That is why it comes
        // after the validation chain.
        clientValidationRunnerProvider = DoubleCheck.provider(OperationFactory.create(callbackExecutorProvider, registrationRequestStoreProvider, staleDataCleanerProvider, clientValidationServiceProvider, userDataResetterProvider, userAuthenticatorProvider));
        clientPreferenceStorageProvider = DoubleCheck.provider(ServiceFactory7.create(storage, storageProvider, (Provider) sharedInstanceProvider));
        clientCredentialsStoreProvider = DoubleCheck.provider(UserStorageFactory.create(clientPreferenceStorageProvider));
        clientCredentialsRepositoryProvider = DoubleCheck.provider(ClientCredentialsRepositoryFactory.create(clientCredentialsStoreProvider, singletonProvider));
        genericErrorMapperProvider = ConnectionProvider.create((Provider) commonServiceProvider);
        clientUpdateErrorMapperProvider = DoubleCheck.provider(ProvidedStorageFactory.create(errorResponseConverterProvider));
        clientUpdateErrorParserProvider = DoubleCheck.provider(HandshakeErrorMapperFactory.create(errorResponseConverterProvider));
        // The update service takes the registration client rather than a client built on the
        // general Retrofit, plus the Base64 encoder and three error mappers.
        clientUpdateServiceProvider = DoubleCheck.provider(ClientRegistrationFactory.create(clientRegistrationClientProvider, (Provider) commonServiceProvider, genericErrorMapperProvider, clientUpdateErrorMapperProvider, clientUpdateErrorParserProvider));
        clientUpdaterProvider = DoubleCheck.provider(ComponentFactory.create(clientCredentialsRepositoryProvider, (Provider) sodiumCryptoProvider, cryptoHelperProvider, configModelProvider, deviceConfigProvider, providerPairProvider, secretStoreProvider, applicationIdentityProviderProvider, clientUpdateServiceProvider, userDataResetterProvider, mobileAuthHandlerProvider));
        // ProfileStreamProvider ties together client setup, validation and update with the client
        // and credentials repositories. The user registration handler, DeviceAuthenticator and
        // ClientInitializer depend on it.
        clientAuthenticatorProvider = DoubleCheck.provider(SessionFactory2.create(clientRegistratorProvider, clientValidationRunnerProvider, clientUpdaterProvider, mobileAuthHandlerProvider, clientCredentialsRepositoryProvider));
        oAuthClientProvider = DoubleCheck.provider(OAuthClientFactory.create(network, retrofitProvider));
        oAuthErrorMapperProvider = DoubleCheck.provider(LocalStorageFactory.create(errorResponseConverterProvider));
        // DefaultInstanceFactory.create() and SingletonFactory2.create() are created inline at
        // this call and not kept anywhere else in the component.
        tokenServiceProvider = DoubleCheck.provider(TokenServiceFactory.create(oAuthClientProvider, sessionStateProvider, clientSessionProvider, authorizationHeaderBuilderProvider, oAuthErrorMapperProvider, DefaultInstanceFactory.create(), SingletonFactory2.create()));
        profileDataCleanerProvider = DoubleCheck.provider(ProfileErrorHandlerFactory.create(userDataCleanerProvider));
        // The logout manager uses the session holder, auth info, the token service, the shared
        // ByteArrayStore and both cleanup wrappers. FactoryProvider.create() is passed inline.
        implicitAuthenticatorProvider = DoubleCheck.provider(AuthenticatorFactory.create(sessionStateProvider, userAuthenticatorProvider, tokenServiceProvider, FactoryProvider.create(), credentialsProvider, profileDataCleanerProvider, userDataResetterProvider));
        profileIdGeneratorProvider = DoubleCheck.provider(UserProfileRepository3Factory.create(randomProviderProvider, userProfileStorageProvider));
        pinRefreshTokenCipherProvider = DoubleCheck.provider(FingerprintRefreshTokenFactory.create(refreshToken, keyStorageProvider, encryptionKeyStorageProvider));
        // The AesCipher is unscoped and built from the reseeding random, the digest provider and a
        // factory with no inputs. PinVerifier pairs it with the security settings storage, and
        // RefreshTokenManager then combines that with the UserKeyStore above.
        pinKeyDeriverProvider = PushHandlerFactory.create(secureRandomWrapperProvider, hasherProvider, (Provider) ClientInstanceFactory.getInstance());
        pinKeyStoreProvider = DoubleCheck.provider(SessionFactory3.create(pinKeyDeriverProvider, encryptionKeyStorageProvider));
        pinAuthenticatorProvider = DoubleCheck.provider(PinAuthenticatorFactory.create(pinRefreshTokenCipherProvider, pinKeyStoreProvider));
        callGuardProvider = DoubleCheck.provider(SessionTokenFactory.create());
        registrationUriBuilderProvider = ProviderFactory5.create((Provider) LocaleProviderFactory.create());
        // Browser registration takes eleven inputs, among them the client id builder. That builder
        // is unscoped and built around an inline LocaleProviderFactory.
        browserRegistrationHandlerProvider = DoubleCheck.provider(BrowserRegistrationHandlerFactory.create(configModelProvider, userAuthenticatorProvider, mobileAuthHandlerProvider, tokenServiceProvider, randomProviderProvider, SingletonFactory.getInstance(), callGuardProvider, (Provider) uriParserProvider, registrationUriBuilderProvider, userDataResetterProvider, profileDataCleanerProvider));
        customRegistrationClientProvider = DoubleCheck.provider(CustomRegistrationClientFactory.create(network, retrofitProvider));
        customRegistrationErrorMapperProvider = DoubleCheck.provider(ExceptionMapperFactory.create(errorResponseConverterProvider));
        customRegistrationServiceProvider = RegistrationServiceFactory.create(customRegistrationClientProvider, customRegistrationErrorMapperProvider);
        customRegistrationHandlerProvider = DoubleCheck.provider(ManagerFactory3.create(registrationRequestStoreProvider, customRegistrationServiceProvider, userDataResetterProvider, sessionStateProvider, userAuthenticatorProvider, SingletonFactory.getInstance()));
        // The unscoped resolver takes the browser and custom registration managers;
        // UserRegistrationManager is its only consumer.
        registrationHandlerSelectorProvider = LocalStorageFactory2.create(browserRegistrationHandlerProvider, customRegistrationHandlerProvider);
        userRegistratorProvider = DoubleCheck.provider(PresenterFactory.create(callbackExecutorProvider, userProfileStorageProvider, authenticatorStorageProvider, profileIdGeneratorProvider, pinAuthenticatorProvider, keyStorageProvider, registrationHandlerSelectorProvider, callGuardProvider, SingletonFactory.getInstance()));
        userRegistrationHandlerProvider = DoubleCheck.provider(UserRegistrationHandlerFactory.create(clientAuthenticatorProvider, implicitAuthenticatorProvider, userRegistratorProvider, SingletonFactory.getInstance()));
        // DeviceAuthenticator is unscoped over the cached client authenticator, the token service,
        // auth info and an in-memory store factory.
        deviceAuthenticationHandlerProvider = TaskFactory.create(clientAuthenticatorProvider, tokenServiceProvider, userAuthenticatorProvider, InMemoryStoreFactory.getInstance());
        appToWebSingleSignOnClientProvider = DoubleCheck.provider(AppToWebSingleSignOnClientFactory.create(network, retrofitProvider));
        appToWebSingleSignOnErrorMapperProvider = DoubleCheck.provider(ProviderFactory.create(errorResponseConverterProvider));
        appToWebSingleSignOnServiceProvider = DoubleCheck.provider(AppToWebSingleSignOnServiceFactory.create(genericErrorMapperProvider, appToWebSingleSignOnClientProvider, appToWebSingleSignOnErrorMapperProvider, (Provider) uriParserProvider));
        appToWebSingleSignOnInteractorProvider = DoubleCheck.provider(AppToWebSingleSignOnInteractorFactory.create(sessionStateProvider, appToWebSingleSignOnServiceProvider, AppToWebSingleSignOnErrorFactory.create()));
        appToWebSingleSignOnHandlerProvider = DoubleCheck.provider(AppToWebSingleSignOnHandlerFactory.create(mobileAuthHandlerProvider, appToWebSingleSignOnInteractorProvider, AppToWebSingleSignOnErrorFactory.create()));
        versionPreferenceStorageProvider = DoubleCheck.provider(ServiceModuleFactory.create(storage, storageProvider, (Provider) sharedInstanceProvider));
        appVersionStoreProvider = DoubleCheck.provider(PayloadFactory.create(versionPreferenceStorageProvider));
        // KeyCipher draws on app info, the salt store, the Base64 encoder, the password key
        // deriver and the reseeding random.
        appUpgradeDetectorProvider = DoubleCheck.provider(RequestHandlerFactory2.create(appInfoProvider, appVersionStoreProvider, (Provider) commonServiceProvider, userRegistrationProvider, secureRandomWrapperProvider));
        migrationFlagProvider = DoubleCheck.provider(SqlCipherOpenerFactory.getInstance());
        databaseMigratorProvider = DoubleCheck.provider(ContentProviderInitializerFactory.create(databaseNameProviderProvider, databaseAccessProvider));
        // ConfigLoader is unscoped and combines KeyCipher, the context, the database opener, the
        // ContentProviderInitializer and the profile repository; ClientInitializer is its only
        // consumer.
        storageInitializerProvider = StorageFactory.create(appUpgradeDetectorProvider, contextProvider, (Provider) migrationFlagProvider, databaseMigratorProvider, userProfileStorageProvider);
        legacyPreferenceStorageProvider = DoubleCheck.provider(ProviderModuleFactory.create(storage, storageProvider, (Provider) sharedInstanceProvider));
        legacyDataReaderProvider = SessionFactory.create(legacyPreferenceStorageProvider, (Provider) sharedInstanceProvider);
        legacyProfileMigrationProvider = DoubleCheck.provider(KeyRevocationTaskFactory.create(legacyDataReaderProvider, userProfileStorageProvider));
        pinMigrationProvider = DoubleCheck.provider(ProvideAuthenticatorFactory.create(storage, userProfileStorageProvider, pinAuthenticatorProvider));
        // Uses a different refresh token module factory from the other UserKeyStore, but the same
        // key store and security settings storage as inputs.
        fingerprintRefreshTokenCipherProvider = DoubleCheck.provider(RefreshTokenFactory.create(refreshToken, keyStorageProvider, encryptionKeyStorageProvider));
        fingerprintManagerProvider = FingerprintManagerFactory.create(client);
        fingerprintManagerWrapperProvider = DoubleCheck.provider(FingerprintHelperFactory.create(fingerprintManagerProvider));
        fingerprintAuthenticatorProvider = DoubleCheck.provider(FingerprintAuthenticatorFactory.create(fingerprintRefreshTokenCipherProvider, fingerprintManagerWrapperProvider));
        fingerprintMigrationProvider = DoubleCheck.provider(AuthFlowFactory.create(userProfileStorageProvider, fingerprintAuthenticatorProvider, keyStorageProvider));
        mobileAuthMigrationProvider = DoubleCheck.provider(HandlerFactory4.create(userProfileStorageProvider, mobileAuthEnrollmentStorageProvider, keyStorageProvider));
        authenticatorDataMigratorProvider = ComposedServiceFactory.create(refreshTokenStorageProvider, userProfileStorageProvider, authenticatorStorageProvider, keyStorageProvider);
        pinAuthenticatorMigrationProvider = DoubleCheck.provider(DeregistrationUseCaseFactory.create(authenticatorDataMigratorProvider, pinAuthenticatorProvider));
        fingerprintAuthenticatorMigrationProvider = DoubleCheck.provider(DependencyFactory.create(authenticatorDataMigratorProvider, fingerprintAuthenticatorProvider));
        keyStorageMigrationProvider = DoubleCheck.provider(KeyStorageMigrationFactory.create(userProfileStorageProvider, keyStorageProvider));
        encryptionKeyMigrationProvider = DoubleCheck.provider(KeyManagerFactory2.create(userProfileStorageProvider, keyStorageProvider, encryptionKeyStorageProvider, (Provider) SessionStoreFactory.create()));
        // The migration runner takes the previous-version store and eight migration steps, in the
        // factory's parameter order. Which step runs first is decided inside MigrationRunner, not
        // here.
        storageMigratorProvider = DoubleCheck.provider(RegistrationServiceFactory2.create(ProfileCacheFactory.getInstance(), deviceStateStoreProvider, legacyProfileMigrationProvider, pinMigrationProvider, fingerprintMigrationProvider, mobileAuthMigrationProvider, pinAuthenticatorMigrationProvider, fingerprintAuthenticatorMigrationProvider, keyStorageMigrationProvider, encryptionKeyMigrationProvider));
        // ClientInitializer combines the storage ConfigLoader, the migration runner, the client
        // authenticator and the data cleaner, so it needs the whole storage and migration chain
        // built first.
        startClientHandlerProvider = DoubleCheck.provider(DeregistrationManagerFactory.create(storageInitializerProvider, storageMigratorProvider, clientAuthenticatorProvider, userDataCleanerProvider, ResponseParserFactory.create()));
        clientValidationHandlerProvider = PinValidatorFactory.create(clientValidationRunnerProvider, callbackExecutorProvider, mobileAuthHandlerProvider, MobileAuthHandlerFactory2.getInstance());
        // The counter has no inputs and is cached. It must be assigned before the PIN change, PIN
        // authentication and fingerprint registration providers that share it.
        pinAttemptCounterProvider = DoubleCheck.provider(SingletonFactory7.getInstance());
        pinChangerProvider = DoubleCheck.provider(UserServiceFactory.create(callbackExecutorProvider, sessionStateProvider, pinAuthenticatorProvider, keyStorageProvider, userAuthenticatorProvider, tokenServiceProvider, userDataCleanerProvider, TokenFactory.create(), callGuardProvider, userDataResetterProvider, profileDataCleanerProvider, pinAttemptCounterProvider));
        changePinHandlerProvider = ProfileManagerFactory.create(clientValidationRunnerProvider, pinChangerProvider, mobileAuthHandlerProvider, TokenFactory.create());
        keyguardManagerProvider = KeyguardManagerFactory.create(client);
        // The fingerprint support checker combines the callback executor, the access manager and
        // the uncached fingerprint and keyguard managers from the client module.
        fingerprintSupportCheckerProvider = DoubleCheck.provider(FingerprintSupportCheckerFactory.create(callbackExecutorProvider, authRouterProvider, fingerprintManagerProvider, keyguardManagerProvider));
        // The registry joins the fingerprint support checker with the key store and the
        // refresh-token and authenticator repositories.
        authenticatorRegistryProvider = DoubleCheck.provider(AuthenticatorRegistryFactory.create(fingerprintSupportCheckerProvider, keyStorageProvider, refreshTokenStorageProvider, authenticatorStorageProvider));
        pinAuthenticationFlowProvider = DoubleCheck.provider(AuthenticationHandlerFactory2.create(tokenServiceProvider, pinAuthenticatorProvider, userAuthenticatorProvider, keyStorageProvider, userDataCleanerProvider, ObjectFactory2.getInstance(), profileDataCleanerProvider, userDataResetterProvider, callGuardProvider, pinAttemptCounterProvider));
        fingerprintAuthenticationFlowProvider = DoubleCheck.provider(ClientSessionFactory.create(fingerprintAuthenticatorProvider, tokenServiceProvider, userAuthenticatorProvider, userProfileStorageProvider, authenticatorStorageProvider, profileDataCleanerProvider, userDataResetterProvider, ObjectFactory2.getInstance(), callGuardProvider));
        customAuthenticatorClientProvider = DoubleCheck.provider(CustomAuthenticatorClientFactory.create(network, retrofitProvider));
        customAuthenticatorErrorMapperProvider = DoubleCheck.provider(ManagerFactory.create(errorResponseConverterProvider));
        customAuthenticatorServiceProvider = CustomAuthenticatorServiceFactory.create(customAuthenticatorClientProvider, customAuthenticatorErrorMapperProvider);
        customAuthenticationFlowProvider = DoubleCheck.provider(CustomAuthenticationFlowFactory.create(authenticatorRegistryProvider, sessionStateProvider, customAuthenticatorServiceProvider, authenticatorStorageProvider, ObjectFactory2.getInstance(), userDataResetterProvider, callGuardProvider, userAuthenticatorProvider));
        mobileAuthClientProvider = DoubleCheck.provider(MobileAuthClientFactory.create(network, retrofitProvider));
        mobileAuthErrorMapperProvider = DoubleCheck.provider(AuthErrorMapperFactory.create(errorResponseConverterProvider));
        mobileAuthEnrollmentErrorMapperProvider = DoubleCheck.provider(RegistrationErrorMapperFactory.create(errorResponseConverterProvider));
        mobileAuthRequestErrorMapperProvider = DoubleCheck.provider(MobileAuthRequestErrorMapperFactory.create(errorResponseConverterProvider));
        mobileAuthResponseErrorMapperProvider = DoubleCheck.provider(WrapperFactory.create(errorResponseConverterProvider));
        // The mobile auth ErrorHandler combines MobileAuthClient with four separate error mappers,
        // all built from the shared parser.
        mobileAuthServiceProvider = DoubleCheck.provider(AuthServiceFactory2.create(mobileAuthClientProvider, mobileAuthErrorMapperProvider, mobileAuthEnrollmentErrorMapperProvider, mobileAuthRequestErrorMapperProvider, mobileAuthResponseErrorMapperProvider));
        pgpKeyGeneratorProvider = PgpKeyGeneratorFactory.create((Provider) CryptoProviderFactory.getInstance(), secureRandomWrapperProvider);
        pgpDecryptorProvider = PgpDecryptorFactory.create((Provider) CryptoProviderFactory.getInstance());
        // MobileAuthCrypto uses the enrollment repository, app info, the Base64 encoder and the
        // unscoped PGP encryptor and decryptor. Both of those take the same CryptoProviderFactory
        // instance.
        mobileAuthPayloadDecryptorProvider = DoubleCheck.provider(MobileAuthPayloadDecryptorFactory.create(mobileAuthEnrollmentStorageProvider, appInfoProvider, (Provider) commonServiceProvider, pgpKeyGeneratorProvider, pgpDecryptorProvider));
        mobileAuthRequestFetcherProvider = DoubleCheck.provider(PushAuthenticatorFactory.create(mobileAuthServiceProvider, mobileAuthPayloadDecryptorProvider, mobileAuthEnrollmentStorageProvider, (Provider) sharedInstanceProvider));
        mobileAuthConfirmationHandlerProvider = DoubleCheck.provider(MobileAuthConfirmationHandlerFactory.create(mobileAuthRequestFetcherProvider, MobileAuthErrorFactory.create(), callGuardProvider, ServiceFactory12.getInstance()));
        mobileAuthPinHandlerProvider = DoubleCheck.provider(MobileAuthPinHandlerFactory.create(mobileAuthRequestFetcherProvider, keyStorageProvider, pinAuthenticatorProvider, userDataCleanerProvider, MobileAuthErrorFactory.create(), callGuardProvider, ServiceFactory12.getInstance()));
        mobileAuthFingerprintHandlerProvider = DoubleCheck.provider(MobileAuthFingerprintHandlerFactory.create(mobileAuthRequestFetcherProvider, fingerprintAuthenticatorProvider, tokenServiceProvider, userAuthenticatorProvider, MobileAuthErrorFactory.create(), authenticatorStorageProvider, fingerprintSupportCheckerProvider, userProfileStorageProvider, callGuardProvider, ServiceFactory12.getInstance()));
        mobileAuthCustomHandlerProvider = DoubleCheck.provider(MobileAuthCustomHandlerFactory.create(mobileAuthRequestFetcherProvider, sessionStateProvider, authenticatorRegistryProvider, refreshTokenStorageProvider, authenticatorStorageProvider, customAuthenticatorServiceProvider, MobileAuthErrorFactory.create(), callGuardProvider, ServiceFactory12.getInstance(), userAuthenticatorProvider));
        // The router is unscoped over the PIN, fingerprint and custom flows and the four mobile
        // auth handlers. UserAuthenticator2 and the push handler consume it.
        authenticationFlowSelectorProvider = ServiceFactory9.create(pinAuthenticationFlowProvider, fingerprintAuthenticationFlowProvider, customAuthenticationFlowProvider, mobileAuthConfirmationHandlerProvider, mobileAuthPinHandlerProvider, mobileAuthFingerprintHandlerProvider, mobileAuthCustomHandlerProvider);
        userAuthenticationFlowProvider = DoubleCheck.provider(AuthSessionFactory.create(pinAuthenticatorProvider, userProfileStorageProvider, authenticatorRegistryProvider, authenticationFlowSelectorProvider, ObjectFactory2.getInstance()));
        // The unscoped handler wraps the validation runner, the client repository, the
        // authentication session and the logout manager, together with the ObjectFactory2 instance
        // that the flows also take.
        userAuthenticationHandlerProvider = UserAuthenticationHandlerFactory.create(clientValidationRunnerProvider, mobileAuthHandlerProvider, userAuthenticationFlowProvider, implicitAuthenticatorProvider, ObjectFactory2.getInstance());
        userDeregistratorProvider = DoubleCheck.provider(ServiceFactory6.create(userProfileStorageProvider, tokenServiceProvider, userAuthenticatorProvider, pinAuthenticatorProvider, callbackExecutorProvider, HandlerFactory3.getInstance(), userDataResetterProvider, profileDataCleanerProvider));
        tokenRevokerProvider = DoubleCheck.provider(CustomRegistrationActionFactory.create(clientSessionProvider, userAuthenticatorProvider, tokenServiceProvider, userDataResetterProvider, profileDataCleanerProvider));
        deregistrationHandlerProvider = DeregistrationHandlerFactory.create(clientValidationRunnerProvider, mobileAuthHandlerProvider, userDeregistratorProvider, tokenRevokerProvider, HandlerFactory3.getInstance());
        implicitAuthenticationHandlerProvider = AuthClientFactory.create(mobileAuthHandlerProvider, implicitAuthenticatorProvider, FactoryProvider.create());
        pinVerifierProvider = DoubleCheck.provider(AuthFlowManagerFactory.create(userProfileStorageProvider, pinAuthenticatorProvider, userAuthenticatorProvider, tokenServiceProvider, userDataCleanerProvider, HandlerFactory2.create(), userDataResetterProvider));
        pinVerificationHandlerProvider = AuthenticatorServiceFactory.create(mobileAuthHandlerProvider, pinVerifierProvider, HandlerFactory2.create());
        customAuthenticatorRegistrationServiceProvider = (Provider) CustomAuthenticatorFactory2.create(customAuthenticatorClientProvider, genericErrorMapperProvider, customAuthenticatorErrorMapperProvider);
        customAuthenticatorRegistratorProvider = DoubleCheck.provider(CustomAuthenticatorRegistratorFactory.create(customAuthenticatorRegistrationServiceProvider, authenticatorStorageProvider, authenticatorRegistryProvider, userDataResetterProvider, PrimitiveFactory.create()));
        // The raw cast adapts the factory's result type. The fingerprint registrator needs twelve
        // providers, which is why it comes after both authenticators, the token service and the
        // attempt counter.
        fingerprintAuthenticatorRegistratorProvider = DoubleCheck.provider((Provider) FingerprintAuthenticatorRegistratorFactory.create(userAuthenticatorProvider, tokenServiceProvider, fingerprintAuthenticatorProvider, userDataCleanerProvider, keyStorageProvider, PrimitiveFactory.create(), pinAuthenticatorProvider, authenticatorStorageProvider, callGuardProvider, profileDataCleanerProvider, userDataResetterProvider,
                pinAttemptCounterProvider));
        // AuthenticatorRegistrar combines the session holder, the registry, the PIN authenticator,
        // and the custom and fingerprint registrators with a PrimitiveFactory instance.
        authenticatorRegistratorProvider = DoubleCheck.provider(AuthenticatorRegistratorFactory.create(sessionStateProvider, authenticatorRegistryProvider, pinAuthenticatorProvider, customAuthenticatorRegistratorProvider, fingerprintAuthenticatorRegistratorProvider, PrimitiveFactory.create()));
        authenticatorRegistrationHandlerProvider = AuthenticatorRegistrationHandlerFactory.create(clientValidationRunnerProvider, authenticatorRegistratorProvider, mobileAuthHandlerProvider, PrimitiveFactory.create());
        fingerprintAuthenticatorDeregistratorProvider = FingerprintAuthenticatorDeregistratorFactory.create(fingerprintAuthenticatorProvider, userAuthenticatorProvider, tokenServiceProvider, authenticatorStorageProvider, userDataResetterProvider, profileDataCleanerProvider, AuthenticatorDeregistrationErrorFactory.getInstance());
        customAuthenticatorDeregistrationServiceProvider = CustomAuthenticatorDeregistrationServiceFactory.create(customAuthenticatorClientProvider, genericErrorMapperProvider, customAuthenticatorErrorMapperProvider);
        customAuthenticatorDeregistratorProvider = DoubleCheck.provider(CustomAuthenticatorDeregistratorFactory.create(customAuthenticatorDeregistrationServiceProvider, authenticatorStorageProvider, authenticatorRegistryProvider, userDataResetterProvider, AuthenticatorDeregistrationErrorFactory.getInstance()));
        // Mirrors the registrar: the session holder, the registry and the fingerprint and custom
        // deregistrators, plus the deregistration error factory instance.
        authenticatorDeregistratorProvider = DoubleCheck.provider(AuthenticatorDeregistratorFactory.create(sessionStateProvider, authenticatorRegistryProvider, fingerprintAuthenticatorDeregistratorProvider, customAuthenticatorDeregistratorProvider, AuthenticatorDeregistrationErrorFactory.getInstance()));
        authenticatorDeregistrationHandlerProvider = AuthenticatorDeregistrationHandlerFactory.create(mobileAuthHandlerProvider, authenticatorDeregistratorProvider, AuthenticatorDeregistrationErrorFactory.getInstance());
        pushEnrollmentClientProvider = DoubleCheck.provider(PushEnrollmentClientFactory.create(network, retrofitProvider));
        pushEnrollmentErrorMapperProvider = DoubleCheck.provider(CacheFactory.create(errorResponseConverterProvider));
        pushEnrollmentErrorParserProvider = DoubleCheck.provider(ErrorMapperFactory2.create(errorResponseConverterProvider));
        pushEnrollmentServiceProvider = DoubleCheck.provider(PushEnrollmentFactory.create(pushEnrollmentClientProvider, genericErrorMapperProvider, pushEnrollmentErrorMapperProvider, pushEnrollmentErrorParserProvider));
        // SessionCoordinator combines the session holder, the push enrollment service and the
        // enrollment repository. Both the push enrollment handler and the unscoped checker on the
        // following statements wrap this one cached coordinator.
        mobileAuthPushEnrollerProvider = DoubleCheck.provider(SessionCoordinatorFactory.create(sessionStateProvider, pushEnrollmentServiceProvider, mobileAuthEnrollmentStorageProvider, PushEnrollmentErrorFactory.getInstance()));
        pushEnrollmentHandlerProvider = PushEnrollmentHandlerFactory.create(mobileAuthHandlerProvider, mobileAuthPushEnrollerProvider, PushEnrollmentErrorFactory.getInstance());
        pushEnrollmentCheckerProvider = SingleSignOnServiceFactory.create(mobileAuthPushEnrollerProvider);
        exchangePgpKeysClientProvider = DoubleCheck.provider(ExchangePgpKeysClientFactory.create(network, retrofitProvider));
        exchangePgpKeysErrorMapperProvider = DoubleCheck.provider(TokenErrorMapperFactory.create(errorResponseConverterProvider));
        exchangePgpKeysServiceProvider = DoubleCheck.provider(ExchangePgpKeysServiceFactory.create(exchangePgpKeysClientProvider, genericErrorMapperProvider, exchangePgpKeysErrorMapperProvider));
        // The enroller uses the PGP key exchange service, app info, the enrollment repository, the
        // Base64 encoder and a key config instance.
        mobileAuthEnrollerProvider = DoubleCheck.provider(MobileAuthEnrollerFactory.create(exchangePgpKeysServiceProvider, appInfoProvider, mobileAuthEnrollmentStorageProvider, MobileAuthEnrollmentErrorFactory.create(), (Provider) commonServiceProvider, PgpKeyConfigFactory.getInstance()));
        mobileAuthEnrollmentHandlerProvider = MobileAuthEnrollmentHandlerFactory.create(sessionStateProvider, mobileAuthHandlerProvider, mobileAuthEnrollerProvider, MobileAuthEnrollmentErrorFactory.create());
        // The raw cast adapts the factory's result type. The checker is unscoped over the cached
        // enroller.
        mobileAuthEnrollmentCheckerProvider = (Provider) SingleProviderFactory2.create(mobileAuthEnrollerProvider);
        pendingMobileAuthRequestFetcherProvider = DoubleCheck.provider(PendingMobileAuthRequestFetcherFactory.create(mobileAuthServiceProvider, mobileAuthPayloadDecryptorProvider, userProfileStorageProvider, mobileAuthEnrollmentStorageProvider, mobileAuthHandlerProvider, (Provider) sharedInstanceProvider, userDataResetterProvider));
        // The raw cast adapts the factory's result type. The loader joins the session holder, both
        // request fetchers, the call guard and two inputless instances.
        pendingMobileAuthRequestsLoaderProvider = DoubleCheck.provider((Provider) PendingMobileAuthRequestsLoaderFactory.create(sessionStateProvider, pendingMobileAuthRequestFetcherProvider, mobileAuthRequestFetcherProvider, PendingMobileAuthErrorFactory.getInstance(), callGuardProvider, ServiceFactory12.getInstance()));
        pendingMobileAuthRequestsHandlerProvider = PendingMobileAuthRequestsHandlerFactory.create(mobileAuthHandlerProvider, (Provider) commonServiceProvider, (Provider) sharedInstanceProvider, pendingMobileAuthRequestsLoaderProvider, PendingMobileAuthErrorFactory.getInstance());
        mobileAuthOtpProcessorProvider = DoubleCheck.provider(MobileAuthOtpProcessorFactory.create(mobileAuthServiceProvider, userAuthenticatorProvider, AuthHandlerFactory.getInstance(), userDataResetterProvider));
        mobileAuthOtpHandlerProvider = MobileAuthOtpHandlerFactory.create(mobileAuthHandlerProvider, mobileAuthOtpProcessorProvider, AuthHandlerFactory.getInstance());
        logoutObserversProvider = DoubleCheck.provider(ErrorHandlerFactory2.getInstance());
        // The logout handler is unscoped and combines the client repository, the validation
        // runner, the logout manager, the token revoker, the shared observers and an inputless
        // instance.
        logoutHandlerProvider = SessionManagerFactory.create(mobileAuthHandlerProvider, clientValidationRunnerProvider, implicitAuthenticatorProvider, tokenRevokerProvider, logoutObserversProvider, ServiceFactory2.getInstance());
        pushTokenUpdaterProvider = DoubleCheck.provider(ServiceFactory.create(pushEnrollmentServiceProvider, userAuthenticatorProvider, mobileAuthEnrollmentStorageProvider, userDataResetterProvider, PushTokenUpdateErrorFactory.getInstance()));
        pushTokenUpdateHandlerProvider = PushTokenUpdateHandlerFactory.create(pushTokenUpdaterProvider, mobileAuthHandlerProvider, PushTokenUpdateErrorFactory.getInstance());
        callbackDispatcherProvider = ProviderWrapperFactory2.create(mobileAuthHandlerProvider);
        pinVerifierAccessorProvider = PinVerifierAccessorFactory.create(pinVerifierProvider);
        userProfilesReaderProvider = ProviderType23Factory.create(userProfileStorageProvider);
        sessionObserverProvider = ActionFactory.create(sessionStateProvider);
        clientSessionReaderProvider = ProvidedWrapperFactory.create(clientSessionProvider);
        authenticatedSessionAccessorProvider = ProviderFactory4.create(sessionStateProvider);
        registeredAuthenticatorsReaderProvider = TokenStorageFactory.create(authenticatorRegistryProvider);
        allAuthenticatorsReaderProvider = ProviderBoundFactory.create(authenticatorRegistryProvider);
        preferredAuthenticatorSetterProvider = ProviderFactory3.create(authenticatorRegistryProvider);
        authenticatedAuthenticatorsReaderProvider = AuthenticatedAuthenticatorsReaderFactory.create(sessionStateProvider, authenticatorRegistryProvider);
        // Apart from SecureRandom, this is the only use of the crypto module. The PgpSigner it
        // builds is consumed only by the push payload processor.
        pgpKeyManagerProvider = DoubleCheck.provider(PgpKeyManagerFactory.create(crypto, mobileAuthEnrollmentStorageProvider, appInfoProvider, (Provider) commonServiceProvider, (Provider) CryptoProviderFactory.getInstance(), PgpKeyConfigFactory.getInstance()));
        mobileAuthPushPayloadProcessorProvider = DoubleCheck.provider(CompositeFactory.create(mobileAuthServiceProvider, pgpKeyManagerProvider, mobileAuthPayloadDecryptorProvider, mobileAuthEnrollmentStorageProvider, (Provider) contentResolverWrapperProvider, mobileAuthHandlerProvider, (Provider) deviceInfoProvider, (Provider) sharedInstanceProvider));
        // PushAuthenticationManager combines the PIN authenticator, the authentication router,
        // both request fetchers and the payload processor.
        mobileAuthPushHandlerProvider = DoubleCheck.provider(MobileAuthPushHandlerFactory.create(pinAuthenticatorProvider, authenticationFlowSelectorProvider, pendingMobileAuthRequestFetcherProvider, mobileAuthRequestFetcherProvider, mobileAuthPushPayloadProcessorProvider, MobileAuthErrorFactory.create(), ServiceFactory12.getInstance()));
        mobileAuthPushCallbackProvider = CustomAuthHandlerFactory.create(mobileAuthPushHandlerProvider);
        authenticatorAvailabilityCheckerProvider = AuthenticatorAvailabilityCheckerFactory.create(sessionStateProvider, authenticatorRegistryProvider);
        fingerprintAuthenticatorReaderProvider = FingerprintAuthenticatorReaderFactory.create(authenticatorRegistryProvider);
        registrationRequestReaderProvider = ProvidedServiceFactory.create(registrationRequestStoreProvider);
        registrationRequestCleanerProvider = UserFetcherFactory.create(registrationRequestStoreProvider);
        // The resolver takes both request fetchers and two inputless instances, and is cached so
        // the handler that wraps it always receives one instance.
        pendingMobileAuthRequestResolverProvider = DoubleCheck.provider(PendingMobileAuthRequestResolverFactory.create(mobileAuthRequestFetcherProvider, pendingMobileAuthRequestFetcherProvider, ServiceFactory12.getInstance(), InstanceFactory2.getInstance()));
        // The field is what ClientDispatcherFactory receives. It is unscoped, so every get() on it
        // builds a new handler over the one cached resolver.
        pendingMobileAuthRequestHandlerProvider = ObjectFactory.create(pendingMobileAuthRequestResolverProvider);
        // The dispatcher gets every handler, checker and accessor provider built above, together
        // with the observers. Being cached, it gives each component one dispatcher, which inject()
        // hands to the facade.
        clientDispatcherProvider = DoubleCheck.provider(SdkComponentFactory2.create(userRegistrationHandlerProvider, deviceAuthenticationHandlerProvider, appToWebSingleSignOnHandlerProvider, startClientHandlerProvider, clientValidationHandlerProvider, changePinHandlerProvider, userAuthenticationHandlerProvider, deregistrationHandlerProvider, implicitAuthenticationHandlerProvider, pinVerificationHandlerProvider, authenticatorRegistrationHandlerProvider, authenticatorDeregistrationHandlerProvider, pushEnrollmentHandlerProvider,
                pushEnrollmentCheckerProvider, mobileAuthEnrollmentHandlerProvider, mobileAuthEnrollmentCheckerProvider, pendingMobileAuthRequestsHandlerProvider, mobileAuthOtpHandlerProvider, logoutHandlerProvider, pushTokenUpdateHandlerProvider, callbackDispatcherProvider, pinVerifierAccessorProvider, userProfilesReaderProvider, sessionObserverProvider, clientSessionReaderProvider, authenticatedSessionAccessorProvider, registeredAuthenticatorsReaderProvider, allAuthenticatorsReaderProvider, preferredAuthenticatorSetterProvider, authenticatedAuthenticatorsReaderProvider, mobileAuthPushCallbackProvider,
                authenticatorAvailabilityCheckerProvider, fingerprintAuthenticatorReaderProvider, registrationRequestReaderProvider, registrationRequestCleanerProvider, pendingMobileAuthRequestHandlerProvider, logoutObserversProvider));
    }

    /**
     * The only way to create this component, since its constructor is private.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * The component keeps no reference to the client object it fills.
     */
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
         * Only the client module can be set on this builder; build() fills the other module
         * fields.
         */
        private ClientModule module;
        private NetworkClientsModule network;
        private RetrofitModule retrofit;
        private SingletonModule singleton;
        private CryptoModule crypto;
        private RefreshTokenModule refreshToken;
        private StorageModule storage;

        /**
         * Private, so builder() is the only entry point.
         */
        private Builder() {
        }

        /**
         * A null module is rejected at once with a NullPointerException from checkNotNull, not
         * later in build().
         */
        public final Builder clientModule(ClientModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * The defaults are written into the builder's fields. A second build() on the same builder
         * therefore reuses those module objects, yet it still produces a separate component with
         * its own DoubleCheck caches, and so its own instances.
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
            // Throws IllegalStateException if clientModule() was never called. The check runs
            // before the constructor, so no provider is created in that case.
            Preconditions.checkBuilderRequirement(module, ClientModule.class);
            // The client module is passed last, matching the constructor's parameter order rather
            // than the field order.
            return new SdkComponent(network, retrofit, singleton, crypto, refreshToken, storage, module);
        }
    }
}
