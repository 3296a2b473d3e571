/*
 * Routes each public SDK operation to a collaborator obtained through Dagger's Lazy, so a
 * collaborator is only built when an operation that uses it is first called. Every method that
 * takes a handler first passes it to the shared ConcurrentCallGuard. The guard returns the handler
 * to use, or null, and only a non-null result is forwarded together with the caller's other
 * arguments. Synchronous queries such as profile, authenticator and identity-provider lookups skip
 * the guard and return the collaborator's answer directly. As a @Singleton, one instance, and so
 * one guard and one set of lazily built collaborators, is shared by every user of the component.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.net.Uri;

import com.mirovel.mobile.sdk.android.internal.ClientValidationManager.PushAuthenticationRequestHandler;
import com.mirovel.mobile.sdk.android.internal.OAuthClientCredentials.CredentialsProvider;

import com.mirovel.mobile.sdk.android.handlers.MirovelAppToWebSingleSignOnHandler;
import com.mirovel.mobile.sdk.android.handlers.MirovelAuthenticationHandler;
import com.mirovel.mobile.sdk.android.handlers.MirovelAuthenticatorDeregistrationHandler;
import com.mirovel.mobile.sdk.android.handlers.MirovelAuthenticatorRegistrationHandler;
import com.mirovel.mobile.sdk.android.handlers.MirovelChangePinHandler;
import com.mirovel.mobile.sdk.android.handlers.MirovelDenyMobileAuthWithPushRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.MirovelDeregisterUserProfileHandler;
import com.mirovel.mobile.sdk.android.handlers.MirovelDeviceAuthenticationHandler;
import com.mirovel.mobile.sdk.android.handlers.MirovelImplicitAuthenticationHandler;
import com.mirovel.mobile.sdk.android.handlers.MirovelInitializationHandler;
import com.mirovel.mobile.sdk.android.handlers.MirovelLogoutHandler;
import com.mirovel.mobile.sdk.android.handlers.MirovelMobileAuthEnrollmentHandler;
import com.mirovel.mobile.sdk.android.handlers.MirovelMobileAuthWithOtpHandler;
import com.mirovel.mobile.sdk.android.handlers.MirovelMobileAuthWithPushEnrollmentHandler;
import com.mirovel.mobile.sdk.android.handlers.MirovelMobileAuthenticationHandler;
import com.mirovel.mobile.sdk.android.handlers.MirovelPendingMobileAuthWithPushRequestsHandler;
import com.mirovel.mobile.sdk.android.handlers.MirovelPinValidationHandler;
import com.mirovel.mobile.sdk.android.handlers.MirovelRefreshMobileAuthPushTokenHandler;
import com.mirovel.mobile.sdk.android.handlers.MirovelRegistrationHandler;
import com.mirovel.mobile.sdk.android.handlers.MirovelResetHandler;
import com.mirovel.mobile.sdk.android.model.MirovelAuthenticator;
import com.mirovel.mobile.sdk.android.model.MirovelCustomAuthenticator;
import com.mirovel.mobile.sdk.android.model.MirovelCustomIdentityProvider;
import com.mirovel.mobile.sdk.android.model.MirovelIdentityProvider;
import com.mirovel.mobile.sdk.android.model.entity.MirovelMobileAuthWithPushRequest;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import dagger.Lazy;

import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class ClientDispatcher {

  /**
   * Each collaborator is wrapped in Dagger's Lazy, so it is built on the first get() and the same
   * instance is returned by later get() calls; a dispatcher method that is never called never
   * builds its collaborator.
   */
  private final Lazy<RegistrationManager> registrationManager;
  private final Lazy<DeviceAuthenticator> deviceAuthenticator;
  private final Lazy<AppToWebSingleSignOnManager> appToWebSignOnManager;
  private final Lazy<ClientInitializer> clientInitializer;
  private final Lazy<PinValidator> pinValidator;
  private final Lazy<PinChanger> pinChanger;
  private final Lazy<AuthenticatorDeregistrar> authenticatorDeregistrar;
  private final Lazy<ImplicitAuthenticator> implicitAuthenticator;
  private final Lazy<AuthClient> authClient;
  private final Lazy<UserProfileDeregistrar2> profileDeregistrar;
  private final Lazy<AuthenticatorRegistrationFlow> authenticatorRegistrationFlow;
  private final Lazy<AuthenticatorDeregistrator2> authenticatorDeregistrator;
  private final Lazy<PushEnrollmentAuthenticator> pushEnrollmentAuthenticator;
  private final Lazy<UserProfileChecker> userProfileChecker;
  private final Lazy<MobileAuthEnroller> mobileAuthEnroller;
  private final Lazy<MobileAuthEnrollmentChecker> mobileAuthEnrollmentChecker;
  private final Lazy<MobileAuthWithOtpManager> mobileAuthWithOtpManager;
  private final Lazy<PendingMobileAuthManager> pendingMobileAuthManager;
  private final Lazy<ResetAppManager> resetAppManager;
  private final Lazy<PushTokenRefresher> pushTokenRefresher;
  private final Lazy<OptionalStringProvider> optionalStringProvider;
  private final Lazy<ProfileValidator2> profileValidator2;
  private final Lazy<ProviderType23> profileRepository;
  private final Lazy<SessionConfig.UserProfileProvider> userProfileProvider;
  private final Lazy<ProfileProvider> profileProvider;
  private final Lazy<CredentialsProvider> credentialsProvider;
  private final Lazy<AuthenticatorsProvider> authenticatorsProvider;
  private final Lazy<AuthenticatorProvider> authenticatorProvider;
  private final Lazy<ProfileAuthenticatorsLoader> profileAuthenticatorsLoader;
  private final Lazy<AuthenticatorResolver> authenticatorResolver;
  private final Lazy<PushAuthenticationRequestHandler> pushAuthRequestHandler;
  private final Lazy<AuthenticatorSelectionHandler> authenticatorSelectionHandler;
  private final Lazy<CustomAuthenticatorSaver> customAuthenticatorSaver;
  private final Lazy<IdentityProviderFetcher> identityProviderFetcher;
  private final Lazy<CustomIdentityProviderRegistrar> customIdentityProviderRegistrar;
  private final Lazy<StringUtils> stringUtils;
  /**
   * Held directly, not behind Lazy: every handler-taking method consults it before touching any
   * collaborator, so it is built together with the dispatcher.
   */
  private final ConcurrentCallGuard callGuard;

  /**
   * Dagger supplies all collaborators; storing the Lazy wrappers constructs none of them, so
   * creating the dispatcher does not pay for the many operations it can route.
   */
  @Inject
  public ClientDispatcher(final Lazy<RegistrationManager> registrationManager,
      final Lazy<DeviceAuthenticator> deviceAuthenticator,
      final Lazy<AppToWebSingleSignOnManager> appToWebSignOnManager,
      final Lazy<ClientInitializer> clientInitializer,
      final Lazy<PinValidator> pinValidator,
      final Lazy<PinChanger> pinChanger,
      final Lazy<AuthenticatorDeregistrar> authenticatorDeregistrar,
      final Lazy<ImplicitAuthenticator> implicitAuthenticator,
      final Lazy<AuthClient> authClient,
      final Lazy<UserProfileDeregistrar2> profileDeregistrar,
      final Lazy<AuthenticatorRegistrationFlow> authenticatorRegistrationFlow,
      final Lazy<AuthenticatorDeregistrator2> authenticatorDeregistrator,
      final Lazy<PushEnrollmentAuthenticator> pushEnrollmentAuthenticator,
      final Lazy<UserProfileChecker> userProfileChecker,
      final Lazy<MobileAuthEnroller> mobileAuthEnroller,
      final Lazy<MobileAuthEnrollmentChecker> mobileAuthEnrollmentChecker,
      final Lazy<MobileAuthWithOtpManager> mobileAuthWithOtpManager,
      final Lazy<PendingMobileAuthManager> pendingMobileAuthManager,
      final Lazy<ResetAppManager> resetAppManager,
      final Lazy<PushTokenRefresher> pushTokenRefresher,
      final Lazy<OptionalStringProvider> optionalStringProvider,
      final Lazy<ProfileValidator2> profileValidator2,
      final Lazy<ProviderType23> profileRepository,
      final Lazy<SessionConfig.UserProfileProvider> userProfileProvider,
      final Lazy<ProfileProvider> profileProvider,
      final Lazy<CredentialsProvider> credentialsProvider,
      final Lazy<AuthenticatorsProvider> authenticatorsProvider,
      final Lazy<AuthenticatorProvider> authenticatorProvider,
      final Lazy<ProfileAuthenticatorsLoader> profileAuthenticatorsLoader,
      final Lazy<AuthenticatorResolver> authenticatorResolver,
      final Lazy<PushAuthenticationRequestHandler> pushAuthRequestHandler,
      final Lazy<AuthenticatorSelectionHandler> authenticatorSelectionHandler,
      final Lazy<CustomAuthenticatorSaver> customAuthenticatorSaver,
      final Lazy<IdentityProviderFetcher> identityProviderFetcher,
      final Lazy<CustomIdentityProviderRegistrar> customIdentityProviderRegistrar,
      final Lazy<StringUtils> stringUtils,
      final ConcurrentCallGuard callGuard) {
    this.registrationManager = registrationManager;
    this.deviceAuthenticator = deviceAuthenticator;
    this.appToWebSignOnManager = appToWebSignOnManager;
    this.clientInitializer = clientInitializer;
    this.pinValidator = pinValidator;
    this.pinChanger = pinChanger;
    this.authenticatorDeregistrar = authenticatorDeregistrar;
    this.implicitAuthenticator = implicitAuthenticator;
    this.authClient = authClient;
    this.profileDeregistrar = profileDeregistrar;
    this.authenticatorRegistrationFlow = authenticatorRegistrationFlow;
    this.authenticatorDeregistrator = authenticatorDeregistrator;
    this.pushEnrollmentAuthenticator = pushEnrollmentAuthenticator;
    this.userProfileChecker = userProfileChecker;
    this.mobileAuthEnroller = mobileAuthEnroller;
    this.mobileAuthEnrollmentChecker = mobileAuthEnrollmentChecker;
    this.mobileAuthWithOtpManager = mobileAuthWithOtpManager;
    this.pendingMobileAuthManager = pendingMobileAuthManager;
    this.resetAppManager = resetAppManager;
    this.pushTokenRefresher = pushTokenRefresher;
    this.optionalStringProvider = optionalStringProvider;
    this.profileValidator2 = profileValidator2;
    this.profileRepository = profileRepository;
    this.userProfileProvider = userProfileProvider;
    this.profileProvider = profileProvider;
    this.credentialsProvider = credentialsProvider;
    this.authenticatorsProvider = authenticatorsProvider;
    this.authenticatorProvider = authenticatorProvider;
    this.profileAuthenticatorsLoader = profileAuthenticatorsLoader;
    this.authenticatorResolver = authenticatorResolver;
    this.pushAuthRequestHandler = pushAuthRequestHandler;
    this.authenticatorSelectionHandler = authenticatorSelectionHandler;
    this.customAuthenticatorSaver = customAuthenticatorSaver;
    this.identityProviderFetcher = identityProviderFetcher;
    this.customIdentityProviderRegistrar = customIdentityProviderRegistrar;
    this.stringUtils = stringUtils;
    this.callGuard = callGuard;
  }

  /**
   * Scopes are forwarded as given; the device authenticator only sees the handler the guard
   * returned, never the caller's original unless the guard hands that one back.
   */
  public void authenticateDevice(final String[] scopes, final MirovelDeviceAuthenticationHandler handler) {
    // The guard runs before any collaborator is built, so a call the guard turns away costs no
    // Lazy construction.
    final MirovelDeviceAuthenticationHandler auditedHandler = callGuard.guardDeviceAuthentication(handler);
    // A null from the guard ends the call here: the collaborator is neither built nor called, and
    // this class does not notify the handler itself.
    if (auditedHandler != null) {
      // get() builds DeviceAuthenticator on its first use through this dispatcher and reuses that
      // instance afterwards.
      deviceAuthenticator.get().authenticateDevice(scopes, auditedHandler);
    }
  }

  /**
   * Same guard-then-forward shape as the other handler-taking methods; initialization goes to
   * ClientInitializer with no further arguments.
   */
  public void initialize(final MirovelInitializationHandler handler) {
    final MirovelInitializationHandler auditedHandler = callGuard.guardInitialization(handler);
    if (auditedHandler != null) {
      clientInitializer.get().initialize(auditedHandler);
    }
  }

  /**
   * The pin array is passed by reference with no copy made here, so any change the validator makes
   * to its contents shows in the caller's array.
   */
  public void validatePin(final char[] pin, final MirovelPinValidationHandler handler) {
    final MirovelPinValidationHandler auditedHandler = callGuard.guardPinValidation(handler);
    if (auditedHandler != null) {
      pinValidator.get().validatePin(pin, auditedHandler);
    }
  }

  /**
   * No argument is checked here; the identity provider and scopes reach
   * RegistrationManager.register exactly as given.
   */
  public void registerUser(final MirovelIdentityProvider identityProvider, final String[] scopes, final MirovelRegistrationHandler handler) {
    final MirovelRegistrationHandler auditedHandler = callGuard.guardRegistration(handler);
    if (auditedHandler != null) {
      registrationManager.get().register(identityProvider, scopes, auditedHandler);
    }
  }

  public void authenticateUser(final UserProfile userProfile, final MirovelAuthenticationHandler mirovelAuthenticationHandler) {
    final MirovelAuthenticationHandler auditedHandler = callGuard.guardAuthentication(mirovelAuthenticationHandler);
    if (auditedHandler != null) {
      authenticatorDeregistrar.get().deregisterUser(userProfile, auditedHandler);
    }
  }

  public void authenticateUserWithAuthenticator(final UserProfile userProfile, final MirovelAuthenticator authenticator,
      final MirovelAuthenticationHandler mirovelAuthenticationHandler) {
    final MirovelAuthenticationHandler auditedHandler = callGuard.guardAuthentication(mirovelAuthenticationHandler);
    if (auditedHandler != null) {
      authenticatorDeregistrar.get().deregisterAuthenticator(userProfile, authenticator, auditedHandler);
    }
  }

  /**
   * Forwards profile and scopes to ImplicitAuthenticator.authenticate, guarded by the
   * implicit-authentication check rather than the one used for regular authentication.
   */
  public void authenticateImplicitly(final UserProfile userProfile, final String[] scopes, final MirovelImplicitAuthenticationHandler handler) {
    final MirovelImplicitAuthenticationHandler auditedHandler = callGuard.guardImplicitAuthentication(handler);
    if (auditedHandler != null) {
      implicitAuthenticator.get().authenticate(userProfile, scopes, auditedHandler);
    }
  }

  /**
   * Takes no PIN here; PinChanger receives only the guarded handler.
   */
  public void changePin(final MirovelChangePinHandler mirovelChangePinHandler) {
    final MirovelChangePinHandler auditedHandler = callGuard.guardChangePin(mirovelChangePinHandler);
    if (auditedHandler != null) {
      pinChanger.get().changePin(auditedHandler);
    }
  }

  /**
   * Synchronous and unguarded: answers by asking profileValidator2 whether the profile's refresh
   * token is valid.
   */
  public boolean isUserRegistered(final UserProfile userProfile) {
    return profileValidator2.get().isRefreshTokenValid(userProfile);
  }

  /**
   * The set comes straight from profileRepository, with no copy made here.
   */
  public Set<UserProfile> getUserProfiles() {
    return profileRepository.get().getProfileSet();
  }

  /**
   * Two different sources: the authenticated profile comes from the session-config provider, the
   * implicit one below from ProfileProvider.
   */
  public UserProfile getAuthenticatedUserProfile() {
    return userProfileProvider.get().getUserProfile();
  }

  public UserProfile getImplicitUserProfile() {
    return profileProvider.get().getUserProfile();
  }

  /**
   * Guarded by the deregistration check, then handed to profileDeregistrar with the profile
   * unchanged.
   */
  public void deregisterUser(final UserProfile userProfile, final MirovelDeregisterUserProfileHandler handler) {
    final MirovelDeregisterUserProfileHandler auditedHandler = callGuard.guardDeregistration(handler);
    if (auditedHandler != null) {
      profileDeregistrar.get().deregister(userProfile, auditedHandler);
    }
  }

  public String getClientId() {
    return credentialsProvider.get().getClientSecret();
  }

  /**
   * Logout takes no profile argument; AuthClient receives only the guarded handler.
   */
  public void logout(final MirovelLogoutHandler handler) {
    final MirovelLogoutHandler auditedHandler = callGuard.guardLogout(handler);
    if (auditedHandler != null) {
      authClient.get().logout(auditedHandler);
    }
  }

  /**
   * Three similar lookups use three separate collaborators: authenticatorsProvider here,
   * authenticatorProvider for registered ones and profileAuthenticatorsLoader for available ones,
   * each answer passed through with no filtering or merging here.
   */
  public Set<MirovelAuthenticator> getAuthenticators(final UserProfile userProfile) {
    return authenticatorsProvider.get().getAuthenticators(userProfile);
  }

  /**
   * Registered authenticators for the profile, taken from authenticatorProvider alone.
   */
  public Set<MirovelAuthenticator> getRegisteredAuthenticators(final UserProfile userProfile) {
    return authenticatorProvider.get().getAuthenticators(userProfile);
  }

  /**
   * Available authenticators come from profileAuthenticatorsLoader; compare with the registered
   * set above.
   */
  public Set<MirovelAuthenticator> getAvailableAuthenticators(final UserProfile userProfile) {
    return profileAuthenticatorsLoader.get().getAuthenticators(userProfile);
  }

  /**
   * Resolves without a profile argument, so the result rests entirely on state held inside
   * authenticatorResolver.
   */
  public MirovelAuthenticator getAuthenticator() {
    return authenticatorResolver.get().resolveAuthenticator();
  }

  /**
   * Unguarded and synchronous; the choice is passed straight to authenticatorSelectionHandler.
   */
  public void setPreferredAuthenticator(final MirovelAuthenticator mirovelAuthenticator) {
    authenticatorSelectionHandler.get().setPreferredAuthenticator(mirovelAuthenticator);
  }

  /**
   * The push request and the guarded handler go to ClientValidationManager's push-authentication
   * request handler.
   */
  public void handleMobileAuthWithPushRequest(final MirovelMobileAuthWithPushRequest request,
      final MirovelMobileAuthenticationHandler handler) {

    // Checked with the mobile-authentication guard; each push-related operation below follows the
    // same pattern with its own guard method.
    final MirovelMobileAuthenticationHandler auditedHandler = callGuard.guardMobileAuthentication(handler);
    if (auditedHandler != null) {
      pushAuthRequestHandler.get().handleRequest(request, auditedHandler);
    }
  }

  /**
   * Authenticator registration and deregistration below each have their own guard check and their
   * own collaborator.
   */
  public void registerAuthenticator(final MirovelAuthenticator authenticator, final MirovelAuthenticatorRegistrationHandler handler) {
    final MirovelAuthenticatorRegistrationHandler auditedHandler = callGuard.guardAuthenticatorRegistration(handler);
    if (auditedHandler != null) {
      authenticatorRegistrationFlow.get().registerAuthenticator(authenticator, auditedHandler);
    }
  }

  public void deregisterAuthenticator(final MirovelAuthenticator authenticator, final MirovelAuthenticatorDeregistrationHandler handler) {
    final MirovelAuthenticatorDeregistrationHandler auditedHandler = callGuard.guardAuthenticatorDeregistration(handler);
    if (auditedHandler != null) {
      authenticatorDeregistrator.get().deregister(authenticator, auditedHandler);
    }
  }

  /**
   * Not guarded: the set goes to customAuthenticatorSaver within this call, with no handler to
   * report back.
   */
  public void registerCustomAuthenticators(final Set<MirovelCustomAuthenticator> customAuthenticators) {
    customAuthenticatorSaver.get().saveCustomAuthenticators(customAuthenticators);
  }

  /**
   * Likewise unguarded; the providers are handed to the registrar in a single call.
   */
  public void registerCustomIdentityProviders(final Set<MirovelCustomIdentityProvider> providers) {
    customIdentityProviderRegistrar.get().registerCustomIdentityProviders(providers);
  }

  /**
   * Enrollment takes no profile here; mobileAuthEnroller gets only the guarded handler.
   */
  public void enrollMobileAuth(final MirovelMobileAuthEnrollmentHandler handler) {
    final MirovelMobileAuthEnrollmentHandler auditedHandler = callGuard.guardMobileAuthEnrollment(handler);
    if (auditedHandler != null) {
      mobileAuthEnroller.get().enroll(auditedHandler);
    }
  }

  /**
   * Answers from mobileAuthEnrollmentChecker's profile validity check, with no guard.
   */
  public boolean isMobileAuthEnrolled(final UserProfile userProfile) {
    return mobileAuthEnrollmentChecker.get().isProfileValid(userProfile);
  }

  /**
   * The device token passes unchanged to pushEnrollmentAuthenticator.enrollForPush along with the
   * guarded handler.
   */
  public void enrollMobileAuthWithPush(final String deviceToken, final MirovelMobileAuthWithPushEnrollmentHandler handler) {
    final MirovelMobileAuthWithPushEnrollmentHandler auditedHandler = callGuard.guardMobileAuthWithPushEnrollment(handler);
    if (auditedHandler != null) {
      pushEnrollmentAuthenticator.get().enrollForPush(deviceToken, auditedHandler);
    }
  }

  public boolean isBiometricEnabled(final UserProfile userProfile) {
    return userProfileChecker.get().isRegistered(userProfile);
  }

  /**
   * The OTP string is forwarded without any validation to the OTP manager.
   */
  public void authenticateWithOtp(final String mobileAuthOtp, final MirovelMobileAuthWithOtpHandler handler) {
    final MirovelMobileAuthWithOtpHandler auditedHandler = callGuard.guardMobileAuthWithOtp(handler);
    if (auditedHandler != null) {
      mobileAuthWithOtpManager.get().authenticateWithOtp(mobileAuthOtp, auditedHandler);
    }
  }

  /**
   * Reads a stored string through optionalStringProvider; nothing is fetched or validated here.
   */
  public String getDeviceToken() {
    return optionalStringProvider.get().getStoredValue();
  }

  /**
   * Pending push requests are handled by pendingMobileAuthManager, which gets only the guarded
   * handler.
   */
  public void fetchPendingMobileAuthRequests(final MirovelPendingMobileAuthWithPushRequestsHandler handler) {
    final MirovelPendingMobileAuthWithPushRequestsHandler auditedHandler = callGuard.guardPendingMobileAuthWithPushRequests(handler);
    if (auditedHandler != null) {
      pendingMobileAuthManager.get().handlePendingRequests(auditedHandler);
    }
  }

  /**
   * The new token goes to pushTokenRefresher as given, once the refresh guard yields a handler.
   */
  public void refreshPushToken(final String newToken, final MirovelRefreshMobileAuthPushTokenHandler handler) {
    final MirovelRefreshMobileAuthPushTokenHandler auditedHandler = callGuard.guardRefreshMobileAuthPushToken(handler);
    if (auditedHandler != null) {
      pushTokenRefresher.get().refreshPushToken(newToken, auditedHandler);
    }
  }

  /**
   * Synchronous lookup answered entirely by identityProviderFetcher.
   */
  public Set<MirovelIdentityProvider> getIdentityProviders() {
    return identityProviderFetcher.get().getIdentityProviders();
  }

  /**
   * The Uri is passed to AppToWebSingleSignOnManager.signIn unchanged once the guard yields a
   * handler.
   */
  public void handleAppToWebSingleSignOn(final Uri url, final MirovelAppToWebSingleSignOnHandler handler) {
    final MirovelAppToWebSingleSignOnHandler auditedHandler = callGuard.guardAppToWebSingleSignOn(handler);
    if (auditedHandler != null) {
      appToWebSignOnManager.get().signIn(url, auditedHandler);
    }
  }

  /**
   * Denial goes through the stringUtils collaborator's deny method with the request and the
   * guarded handler.
   */
  public void denyMobileAuthRequest(final MirovelMobileAuthWithPushRequest request, final MirovelDenyMobileAuthWithPushRequestHandler handler) {
    final MirovelDenyMobileAuthWithPushRequestHandler auditedHandler = callGuard.guardDenyMobileAuthWithPushRequest(handler);
    if (auditedHandler != null) {
      stringUtils.get().deny(request, auditedHandler);
    }
  }

  /**
   * Reset, like every guarded operation, does nothing when the guard returns null.
   */
  public void resetClient(final MirovelResetHandler handler) {
    final MirovelResetHandler auditedHandler = callGuard.guardReset(handler);
    if (auditedHandler != null) {
      resetAppManager.get().reset(auditedHandler);
    }
  }

}
