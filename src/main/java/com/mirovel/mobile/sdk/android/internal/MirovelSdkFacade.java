/*
 * Public entry point of the SDK. It checks that each callback handler is non-null and forwards
 * every flow and query to the ClientDispatcher. It stores request handlers in the
 * RequestHandlerRegistry and hands out HTTP clients from HttpClientProvider. Loading the class
 * re-registers the BouncyCastle provider before any instance exists. Each operation that takes a
 * handler throws IllegalArgumentException naming the handler type when it is null; other arguments
 * pass through unchecked. The facade keeps no state of its own beyond the injected collaborators.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.content.Context;
import android.net.Uri;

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
import com.mirovel.mobile.sdk.android.handlers.request.MirovelBrowserRegistrationRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.request.MirovelCreatePinRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.request.MirovelCustomAuthenticationRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.request.MirovelFingerprintAuthenticationRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.request.MirovelMobileAuthWithOtpRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.request.MirovelMobileAuthWithPushCustomRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.request.MirovelMobileAuthWithPushFingerprintRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.request.MirovelMobileAuthWithPushPinRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.request.MirovelMobileAuthWithPushRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.request.MirovelPinAuthenticationRequestHandler;
import com.mirovel.mobile.sdk.android.model.MirovelAuthenticator;
import com.mirovel.mobile.sdk.android.model.MirovelClientConfigModel;
import com.mirovel.mobile.sdk.android.model.MirovelCustomAuthenticator;
import com.mirovel.mobile.sdk.android.model.MirovelCustomIdentityProvider;
import com.mirovel.mobile.sdk.android.model.MirovelIdentityProvider;
import com.mirovel.mobile.sdk.android.model.entity.MirovelMobileAuthWithPushRequest;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import java.security.Security;
import java.util.Set;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class MirovelSdkFacade
{

  // Replace any registered "BC" provider with the bundled BouncyCastle provider
  static {
    // Removing first matters because Security.addProvider returns -1 and installs nothing when a
    // provider of the same name is already present. The new provider is appended at the end of the
    // preference list.
    Security.removeProvider("BC");
    Security.addProvider(new BouncyCastleProvider());
  }

  private final Context context;
  private final MirovelClientConfigModel configModel;
  /**
   * Receives every flow and query call below; only the request-handler setters and the HTTP client
   * getters bypass it.
   */
  private final ClientDispatcher authenticationManager;
  /**
   * Supplies the five OkHttpClient instances returned by the client getters below.
   */
  private final HttpClientProvider httpClientProvider;
  /**
   * Each request-handler setter passes its handler straight here without a null check, unlike the
   * flow methods.
   */
  private final RequestHandlerRegistry requestHandlers;


  /**
   * Injected by Dagger. The constructor only stores references, so it does no I/O and cannot fail
   * on these arguments.
   */
  @Inject
  public MirovelSdkFacade(
      Context context,
      MirovelClientConfigModel configModel,
      ClientDispatcher authenticationManager,
      HttpClientProvider httpClientProvider,
      RequestHandlerRegistry requestHandlers)
  {
    this.context = context;
    this.configModel = configModel;
    this.authenticationManager = authenticationManager;
    this.httpClientProvider = httpClientProvider;
    this.requestHandlers = requestHandlers;
  }

  public final void initialize(final MirovelInitializationHandler handler)
  {
    // A null handler fails here, on the caller's thread. For example, initialize(null) throws
    // IllegalArgumentException with the message The "MirovelInitializationHandler" param can not
    // be null.
    if (handler == null) {
      throw new IllegalArgumentException(String.format("The \"%s\" param can not be null", "MirovelInitializationHandler"));
    }
    authenticationManager.initialize(handler);
  }

  /**
   * The browser registration handler goes to the registry as given; null is not rejected here.
   */
  public final void setBrowserRegistrationRequestHandler(final MirovelBrowserRegistrationRequestHandler handler)
  {
    requestHandlers.setBrowserRegistrationHandler(handler);
  }

  /**
   * Same pattern for the PIN creation handler, stored through setCreatePinHandler.
   */
  public final void setCreatePinRequestHandler(final MirovelCreatePinRequestHandler handler)
  {
    requestHandlers.setCreatePinHandler(handler);
  }

  public final void setPinAuthenticationRequestHandler(final MirovelPinAuthenticationRequestHandler handler)
  {
    requestHandlers.setPinAuthenticationHandler(handler);
  }

  public final void setFingerprintAuthenticationRequestHandler(final MirovelFingerprintAuthenticationRequestHandler handler)
  {
    requestHandlers.setFingerprintHandler(handler);
  }

  public final void setCustomAuthenticationRequestHandler(final MirovelCustomAuthenticationRequestHandler handler)
  {
    requestHandlers.setCustomAuthenticationHandler(handler);
  }

  /**
   * The four push-related setters each call a different registry setter. The plain push handler
   * and its PIN, fingerprint and custom variants are therefore held separately.
   */
  public final void setMobileAuthWithPushRequestHandler(final MirovelMobileAuthWithPushRequestHandler handler)
  {
    requestHandlers.setMobilePushHandler(handler);
  }

  public final void setMobileAuthWithPushPinRequestHandler(final MirovelMobileAuthWithPushPinRequestHandler handler)
  {
    requestHandlers.setMobilePushPinHandler(handler);
  }

  public final void setMobileAuthWithPushFingerprintRequestHandler(final MirovelMobileAuthWithPushFingerprintRequestHandler handler)
  {
    requestHandlers.setMobilePushFingerprintHandler(handler);
  }

  public final void setMobileAuthWithPushCustomRequestHandler(final MirovelMobileAuthWithPushCustomRequestHandler handler)
  {
    requestHandlers.setMobilePushCustomHandler(handler);
  }

  /**
   * The OTP handler is forwarded to setMobileOtpHandler like the others.
   */
  public final void setMobileAuthWithOtpRequestHandler(final MirovelMobileAuthWithOtpRequestHandler handler)
  {
    requestHandlers.setMobileOtpHandler(handler);
  }

  /**
   * Returns the injected configuration instance itself, not a copy.
   */
  public final MirovelClientConfigModel getConfigModel()
  {
    return configModel;
  }

  public final Context getContext()
  {
    return context;
  }

  /**
   * Delegates to the provider's API client without auth.
   */
  public final OkHttpClient getHttpClient()
  {
    return httpClientProvider.getApiClientWithoutAuth();
  }

  /**
   * Comes from the provider's refresh client.
   */
  public final OkHttpClient getSecureHttpClient()
  {
    return httpClientProvider.getRefreshClient();
  }

  /**
   * Comes from the provider's mobile-auth client.
   */
  public final OkHttpClient getTokenHttpClient()
  {
    return httpClientProvider.getMobileAuthClient();
  }

  /**
   * Comes from the provider's push client.
   */
  public final OkHttpClient getResourceHttpClient()
  {
    return httpClientProvider.getPushClient();
  }

  /**
   * Comes from the provider's user client.
   */
  public final OkHttpClient getAnonymousHttpClient()
  {
    return httpClientProvider.getUserClient();
  }

  public final void authenticateUser(final UserProfile userProfile, final MirovelAuthenticationHandler handler)
  {
    // Only the handler is checked; a null userProfile is passed to the dispatcher unchanged.
    if (handler == null) {
      throw new IllegalArgumentException(String.format("The \"%s\" param can not be null", "MirovelAuthenticationHandler"));
    }
    authenticationManager.authenticateUser(userProfile, handler);
  }

  /**
   * Like authenticateUser, but the chosen authenticator is also forwarded unchecked to the
   * dispatcher.
   */
  public final void authenticateUserWithAuthenticator(final UserProfile userProfile, final MirovelAuthenticator authenticator, final MirovelAuthenticationHandler handler)
  {
    if (handler == null) {
      throw new IllegalArgumentException(String.format("The \"%s\" param can not be null", "MirovelAuthenticationHandler"));
    }
    authenticationManager.authenticateUserWithAuthenticator(userProfile, authenticator, handler);
  }

  public final void authenticateImplicitly(final UserProfile userProfile, final String[] scopes, final MirovelImplicitAuthenticationHandler handler)
  {
    // Scopes may be null or empty as far as this method is concerned; the array is passed on
    // without copying.
    if (handler == null) {
      throw new IllegalArgumentException(String.format("The \"%s\" param can not be null", "MirovelImplicitAuthenticationHandler"));
    }
    authenticationManager.authenticateImplicitly(userProfile, scopes, handler);
  }

  /**
   * Registration with the given identity provider and scopes; both are forwarded as given once the
   * handler check passes.
   */
  public final void registerUser(final MirovelIdentityProvider identityProvider, final String[] scopes, final MirovelRegistrationHandler handler)
  {
    if (handler == null) {
      throw new IllegalArgumentException(String.format("The \"%s\" param can not be null", "MirovelRegistrationHandler"));
    }
    authenticationManager.registerUser(identityProvider, scopes, handler);
  }

  /**
   * Device authentication takes no user profile, only the requested scopes.
   */
  public final void authenticateDevice(final String[] scopes, final MirovelDeviceAuthenticationHandler handler)
  {
    if (handler == null) {
      throw new IllegalArgumentException(String.format("The \"%s\" param can not be null", "MirovelDeviceAuthenticationHandler"));
    }
    authenticationManager.authenticateDevice(scopes, handler);
  }

  /**
   * Returns the dispatcher's answer directly, with no handler and no check on the profile.
   */
  public final boolean isUserRegistered(final UserProfile userProfile)
  {
    return authenticationManager.isUserRegistered(userProfile);
  }

  /**
   * The returned set comes straight from the dispatcher; this method neither copies nor wraps it.
   */
  public final Set<UserProfile> getUserProfiles()
  {
    return authenticationManager.getUserProfiles();
  }

  /**
   * Returns whatever profile the dispatcher reports as authenticated, unchanged.
   */
  public final UserProfile getAuthenticatedUserProfile()
  {
    return authenticationManager.getAuthenticatedUserProfile();
  }

  /**
   * Reads the dispatcher's implicit user profile.
   */
  public final UserProfile getDefaultUserProfile()
  {
    return authenticationManager.getImplicitUserProfile();
  }

  /**
   * Deregisters the given profile through the dispatcher once the handler passes the null check.
   */
  public final void deregisterUser(final UserProfile userProfile, final MirovelDeregisterUserProfileHandler handler)
  {
    if (handler == null) {
      throw new IllegalArgumentException(String.format("The \"%s\" param can not be null", "MirovelDeregisterUserProfileHandler"));
    }
    authenticationManager.deregisterUser(userProfile, handler);
  }

  /**
   * The device id is the dispatcher's client id.
   */
  public final String getDeviceId()
  {
    return authenticationManager.getClientId();
  }

  /**
   * Logout passes no profile, only the handler, to the dispatcher.
   */
  public final void logout(final MirovelLogoutHandler handler)
  {
    if (handler == null) {
      throw new IllegalArgumentException(String.format("The \"%s\" param can not be null", "MirovelLogoutHandler"));
    }
    authenticationManager.logout(handler);
  }

  /**
   * Like logout, passes only the handler.
   */
  public final void changePin(final MirovelChangePinHandler handler)
  {
    if (handler == null) {
      throw new IllegalArgumentException(String.format("The \"%s\" param can not be null", "MirovelChangePinHandler"));
    }
    authenticationManager.changePin(handler);
  }

  /**
   * The pin array is forwarded as given. This method neither copies nor clears it, so wiping it
   * stays with whoever holds the array.
   */
  public final void validatePin(final char[] pin, final MirovelPinValidationHandler handler)
  {
    if (handler == null) {
      throw new IllegalArgumentException(String.format("The \"%s\" param can not be null", "MirovelPinValidationHandler"));
    }
    authenticationManager.validatePin(pin, handler);
  }

  /**
   * The device token string is forwarded unchecked for push enrollment.
   */
  public final void enrollMobileAuthWithPush(final String deviceToken, final MirovelMobileAuthWithPushEnrollmentHandler handler)
  {
    if (handler == null) {
      throw new IllegalArgumentException(String.format("The \"%s\" param can not be null", "MirovelMobileAuthWithPushEnrollmentHandler"));
    }
    authenticationManager.enrollMobileAuthWithPush(deviceToken, handler);
  }

  /**
   * Forwards to handleMobileAuthWithPushRequest; the request object itself is not null-checked.
   */
  public final void handleMobileAuthWithPush(final MirovelMobileAuthWithPushRequest request, final MirovelMobileAuthenticationHandler handler)
  {
    if (handler == null) {
      throw new IllegalArgumentException(String.format("The \"%s\" param can not be null", "MirovelMobileAuthenticationHandler"));
    }
    authenticationManager.handleMobileAuthWithPushRequest(request, handler);
  }

  /**
   * Returns the dispatcher's authenticator set for the profile, unfiltered by this method.
   */
  public final Set<MirovelAuthenticator> getAuthenticators(final UserProfile userProfile)
  {
    return authenticationManager.getAuthenticators(userProfile);
  }


  /**
   * Available authenticators are those that can still be registered for the profile.
   */
  public final Set<MirovelAuthenticator> getRegisteredAuthenticators(final UserProfile userProfile)
  {
    // Calls the dispatcher's registered-authenticator query for the profile.
    return authenticationManager.getRegisteredAuthenticators(userProfile);
  }

  /**
   * Calls the dispatcher's available-authenticator query for the profile.
   */
  public final Set<MirovelAuthenticator> getAvailableAuthenticators(final UserProfile userProfile)
  {
    return authenticationManager.getAvailableAuthenticators(userProfile);
  }

  /**
   * Takes no profile, so the answer depends only on the dispatcher's current state.
   */
  public final MirovelAuthenticator getCurrentAuthenticator()
  {
    return authenticationManager.getAuthenticator();
  }

  /**
   * Takes no handler, so there is no callback and no null check.
   */
  public final void setPreferredAuthenticator(final MirovelAuthenticator authenticator)
  {
    authenticationManager.setPreferredAuthenticator(authenticator);
  }

  /**
   * Registering an authenticator needs a non-null handler; the authenticator itself is not
   * checked.
   */
  public final void registerAuthenticator(final MirovelAuthenticator authenticator, final MirovelAuthenticatorRegistrationHandler handler)
  {
    if (handler == null) {
      throw new IllegalArgumentException(String.format("The \"%s\" param can not be null", "MirovelAuthenticatorRegistrationHandler"));
    }
    authenticationManager.registerAuthenticator(authenticator, handler);
  }

  /**
   * Mirror of registerAuthenticator, for removal.
   */
  public final void deregisterAuthenticator(final MirovelAuthenticator authenticator, final MirovelAuthenticatorDeregistrationHandler handler)
  {
    if (handler == null) {
      throw new IllegalArgumentException(String.format("The \"%s\" param can not be null", "MirovelAuthenticatorDeregistrationHandler"));
    }
    authenticationManager.deregisterAuthenticator(authenticator, handler);
  }

  /**
   * Forwards the set to registerCustomAuthenticators; the set is neither copied nor checked for
   * null.
   */
  public final void setCustomAuthenticators(Set<MirovelCustomAuthenticator> customAuthenticators)
  {
    authenticationManager.registerCustomAuthenticators(customAuthenticators);
  }

  /**
   * Same for custom identity providers, via registerCustomIdentityProviders.
   */
  public final void setCustomIdentityProviders(Set<MirovelCustomIdentityProvider> identityProviders)
  {
    authenticationManager.registerCustomIdentityProviders(identityProviders);
  }

  /**
   * Mobile auth enrollment passes only the handler.
   */
  public final void enrollMobileAuth(final MirovelMobileAuthEnrollmentHandler handler)
  {
    if (handler == null) {
      throw new IllegalArgumentException(String.format("The \"%s\" param can not be null", "MirovelMobileAuthEnrollmentHandler"));
    }
    authenticationManager.enrollMobileAuth(handler);
  }

  /**
   * Returns the dispatcher's answer directly, without a handler.
   */
  public final boolean isMobileAuthEnrolled(final UserProfile userProfile)
  {
    return authenticationManager.isMobileAuthEnrolled(userProfile);
  }

  /**
   * Reports the dispatcher's biometric flag for the profile.
   */
  public final boolean isFingerprintEnabled(final UserProfile userProfile)
  {
    return authenticationManager.isBiometricEnabled(userProfile);
  }

  /**
   * The OTP code string goes to the dispatcher unchecked.
   */
  public final void authenticateWithOtp(final String otpCode, final MirovelMobileAuthWithOtpHandler handler)
  {
    if (handler == null) {
      throw new IllegalArgumentException(String.format("The \"%s\" param can not be null", "MirovelMobileAuthWithOtpHandler"));
    }
    authenticationManager.authenticateWithOtp(otpCode, handler);
  }

  /**
   * Forwards the new token to refreshPushToken.
   */
  public final void refreshMobileAuthPushToken(final String newDeviceToken, final MirovelRefreshMobileAuthPushTokenHandler handler)
  {
    if (handler == null) {
      throw new IllegalArgumentException(String.format("The \"%s\" param can not be null", "MirovelRefreshMobileAuthPushTokenHandler"));
    }
    authenticationManager.refreshPushToken(newDeviceToken, handler);
  }

  /**
   * Returns the dispatcher's stored device token.
   */
  public final String getPushToken()
  {
    return authenticationManager.getDeviceToken();
  }

  /**
   * Results are delivered to the handler by fetchPendingMobileAuthRequests.
   */
  public final void getPendingMobileAuthRequests(final MirovelPendingMobileAuthWithPushRequestsHandler handler)
  {
    if (handler == null) {
      throw new IllegalArgumentException(String.format("The \"%s\" param can not be null", "MirovelPendingMobileAuthWithPushRequestsHandler"));
    }
    authenticationManager.fetchPendingMobileAuthRequests(handler);
  }

  /**
   * Returns the dispatcher's identity-provider set directly.
   */
  public final Set<MirovelIdentityProvider> getIdentityProviders()
  {
    return authenticationManager.getIdentityProviders();
  }

  /**
   * Reset calls the dispatcher's resetClient with the handler.
   */
  public final void reset(final MirovelResetHandler handler)
  {
    if (handler == null) {
      throw new IllegalArgumentException(String.format("The \"%s\" param can not be null", "MirovelResetHandler"));
    }
    authenticationManager.resetClient(handler);
  }

  /**
   * The uri is forwarded as given; only the handler is validated.
   */
  public final void handleAppToWebSingleSignOn(final Uri uri, final MirovelAppToWebSingleSignOnHandler handler)
  {
    if (handler == null) {
      throw new IllegalArgumentException(String.format("The \"%s\" param can not be null", "MirovelAppToWebSingleSignOnHandler"));
    }
    authenticationManager.handleAppToWebSingleSignOn(uri, handler);
  }

  /**
   * Denial of a push request goes to denyMobileAuthRequest after the handler check.
   */
  public final void denyMobileAuthWithPush(final MirovelMobileAuthWithPushRequest mobileAuthWithPushRequest, final MirovelDenyMobileAuthWithPushRequestHandler handler)
  {
    if (handler == null) {
      throw new IllegalArgumentException(String.format("The \"%s\" param can not be null", "MirovelDenyMobileAuthWithPushRequestHandler"));
    }
    authenticationManager.denyMobileAuthRequest(mobileAuthWithPushRequest, handler);
  }
}
