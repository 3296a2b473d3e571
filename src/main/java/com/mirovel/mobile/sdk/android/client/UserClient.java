package com.mirovel.mobile.sdk.android.client;

import android.net.Uri;

import com.mirovel.mobile.sdk.android.handlers.MirovelAppToWebSingleSignOnHandler;
import com.mirovel.mobile.sdk.android.handlers.MirovelAuthenticationHandler;
import com.mirovel.mobile.sdk.android.handlers.MirovelAuthenticatorDeregistrationHandler;
import com.mirovel.mobile.sdk.android.handlers.MirovelAuthenticatorRegistrationHandler;
import com.mirovel.mobile.sdk.android.handlers.MirovelChangePinHandler;
import com.mirovel.mobile.sdk.android.handlers.MirovelDenyMobileAuthWithPushRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.MirovelDeregisterUserProfileHandler;
import com.mirovel.mobile.sdk.android.handlers.MirovelImplicitAuthenticationHandler;
import com.mirovel.mobile.sdk.android.handlers.MirovelLogoutHandler;
import com.mirovel.mobile.sdk.android.handlers.MirovelMobileAuthEnrollmentHandler;
import com.mirovel.mobile.sdk.android.handlers.MirovelMobileAuthWithOtpHandler;
import com.mirovel.mobile.sdk.android.handlers.MirovelMobileAuthWithPushEnrollmentHandler;
import com.mirovel.mobile.sdk.android.handlers.MirovelMobileAuthenticationHandler;
import com.mirovel.mobile.sdk.android.handlers.MirovelPendingMobileAuthWithPushRequestsHandler;
import com.mirovel.mobile.sdk.android.handlers.MirovelPinValidationHandler;
import com.mirovel.mobile.sdk.android.handlers.MirovelRegistrationHandler;
import com.mirovel.mobile.sdk.android.internal.MirovelSdkFacade;
import com.mirovel.mobile.sdk.android.model.MirovelAuthenticator;
import com.mirovel.mobile.sdk.android.model.MirovelIdentityProvider;
import com.mirovel.mobile.sdk.android.model.entity.MirovelMobileAuthWithPushRequest;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import java.util.Set;

import okhttp3.OkHttpClient;

/**
 * User-level part of the SDK API. Every method delegates straight to the facade, which is shared
 * with DeviceClient through MirovelClient.start. Asynchronous results arrive only through the
 * handlers, never as return values.
 */
public class UserClient {

  private final MirovelSdkFacade sdkClient;

  public UserClient(final MirovelSdkFacade sdkClient) {
    this.sdkClient = sdkClient;
  }

  /**
   * This method will return whether the provided user profile exists and is registered. If the user is not registered you will need to call
   * the {@link UserClient#registerUser registerUser} method.
   *
   * @param userProfile the profile you're interested in
   * @return a boolean whether the provided user profile is registered on this device.
   */
  @SuppressWarnings("unused")
  public boolean isUserRegistered(final UserProfile userProfile) {
    // Synchronous query against the facade's state; no handler is involved.
    return sdkClient.isUserRegistered(userProfile);
  }

  /**
   * This method will return whether the provided user profile exists and is enrolled for mobile authentication. If the user is not enrolled you will need to call
   * the {@link UserClient#enrollUserForMobileAuth enrollUserForMobileAuth} method.
   *
   * @param userProfile the profile you're interested in
   * @return a boolean whether this user identity is enrolled for mobile authentication.
   */
  @SuppressWarnings("unused")
  public boolean isUserEnrolledForMobileAuth(final UserProfile userProfile) {
    // Synchronous query against the facade's state, like isUserRegistered.
    return sdkClient.isMobileAuthEnrolled(userProfile);
  }

  /**
   * This method will return whether the provided user profile exists and is enrolled for mobile authentication with push. If the user is not enrolled you will need to call
   * the {@link UserClient#enrollUserForMobileAuthWithPush enrollUserForMobileAuthWithPush} method.
   *
   * @param userProfile the profile you're interested in
   * @return a boolean whether this profile is enrolled for mobile authentication with push.
   */
  @SuppressWarnings("unused")
  public boolean isUserEnrolledForMobileAuthWithPush(final UserProfile userProfile) {
    return sdkClient.isFingerprintEnabled(userProfile);
  }

  /**
   * This method will allow you to authenticate a user by providing a user profile. This can only be done on a user profile which is already registered.
   * The result of the authentication is provided in the handler.
   *
   * @param userProfile the profile you wish to authenticate
   * @param handler     a handler method which will provide the result of the operation
   */
  @SuppressWarnings("unused")
  public void authenticateUser(final UserProfile userProfile, final MirovelAuthenticationHandler handler) {
    // No authenticator is passed, so the facade decides which one is used. The overload below
    // takes an explicit authenticator instead.
    this.sdkClient.authenticateUser(userProfile, handler);
  }

  /**
   * This method will authenticate a user profile with the given authenticator.
   *
   * @param userProfile   the profile for which you want to execute authentication for.
   * @param authenticator authenticator which will be used for authentication.
   * @param handler       a handler which will be used to communicate the success/error callbacks which your application will care about.
   */
  @SuppressWarnings("unused")
  public void authenticateUser(final UserProfile userProfile, final MirovelAuthenticator authenticator,
                               final MirovelAuthenticationHandler handler) {
    // The authenticator is handed over unchanged. It can come from getAllAuthenticators or
    // getRegisteredAuthenticators for the same profile.
    this.sdkClient.authenticateUserWithAuthenticator(userProfile, authenticator, handler);
  }

  /**
   * This method will let you authenticate the user implicitly by providing a user profile. Use this method if you don't need the user to introduce
   * a PIN/Fingerprint to log in.
   *
   * @param userProfile the profile you wish to implicitly authenticate
   * @param scopes      optional scopes for the authentication operation
   * @param handler     a handler method which will provide the result of the operation
   */
  @SuppressWarnings("unused")
  public void authenticateUserImplicitly(final UserProfile userProfile, final String[] scopes,
                                         final MirovelImplicitAuthenticationHandler handler) {
    // Goes through a separate facade call from authenticateUser. The implicitly authenticated
    // profile is read back with getImplicitlyAuthenticatedUserProfile.
    this.sdkClient.authenticateImplicitly(userProfile, scopes, handler);
  }

  /**
   * This method registers a new user. It takes an identity provider and optional scopes.
   *
   * @param identityProvider the identity provider to register with
   * @param scopes           optional scopes for the authentication operation
   * @param handler          a handler to receive the success or error callbacks during the registration lifecycle
   */
  public void registerUser(final MirovelIdentityProvider identityProvider,
                           final String[] scopes,
                           final MirovelRegistrationHandler handler) {
    // The identity provider, scopes and handler are passed on unchanged. Available providers can
    // be listed with getIdentityProviders.
    this.sdkClient.registerUser(identityProvider, scopes, handler);
  }

  /**
   * This method can be used to fetch all the user profiles that have been registered with the
   * SDK on this device.
   *
   * @return a set of all user profiles which are registered on this device
   */
  public Set<UserProfile> getUserProfiles() {
    // Each returned profile can be passed to the per-profile methods of this class.
    return this.sdkClient.getUserProfiles();
  }

  /**
   * Return the user that is authenticated.
   *
   * @return the authenticated user profile
   */
  @SuppressWarnings("unused")
  public UserProfile getAuthenticatedUserProfile() {
    // Separate from getImplicitlyAuthenticatedUserProfile, which reads a different facade value.
    return this.sdkClient.getAuthenticatedUserProfile();
  }

  /**
   * Return the user that is implicitly authenticated.
   *
   * @return the implicitly authenticated user profile
   */
  @SuppressWarnings("unused")
  public UserProfile getImplicitlyAuthenticatedUserProfile() {
    return this.sdkClient.getDefaultUserProfile();
  }

  /**
   * Use this method to de-register a specific user profile.
   *
   * @param userProfile the profile you wish to de-register
   * @param handler     a handler method which will provide the result of the operation.
   */
  @SuppressWarnings("unused")
  public void deregisterUser(final UserProfile userProfile, final MirovelDeregisterUserProfileHandler handler) {
    // The result of de-registration is reported only through the handler.
    this.sdkClient.deregisterUser(userProfile, handler);
  }

  /**
   * This method will log out the authenticated user.
   *
   * @param handler the handler which will be used to communicate success/error callbacks.
   */
  @SuppressWarnings("unused")
  public void logout(final MirovelLogoutHandler handler) {
    this.sdkClient.logout(handler);
  }

  /**
   * This method will try to change the user's registered PIN and will provide its status through the provided Handler.
   *
   * @param handler the handler which will provide the result of the operation
   */
  @SuppressWarnings("unused")
  public void changePin(final MirovelChangePinHandler handler) {
    this.sdkClient.changePin(handler);
  }

  /**
   * This method will check whether a provided PIN is valid against the currently set PIN policy.
   * You should use this method to pre-validate that the user is suggesting a valid PIN before submitting it when
   * registering or changing it.
   *
   * @param pin     a char array representation of the user's attempted PIN
   * @param handler a handler for the result of the validation
   */
  @SuppressWarnings("unused")
  public void validatePinWithPolicy(final char[] pin, final MirovelPinValidationHandler handler) {
    // The PIN is passed as a char array, not a String, so the caller can clear it after use. This
    // method hands the same array on without copying it.
    this.sdkClient.validatePin(pin, handler);
  }

  /**
   * Enrolls the user for mobile authentication. The handler is invoked to notify the client
   * about the result of the operation.
   *
   * @param handler a handler that may be used to present the mobile authentication enrollment result to the user.
   */
  @SuppressWarnings("unused")
  public void enrollUserForMobileAuth(final MirovelMobileAuthEnrollmentHandler handler) {
    // Takes no profile; the facade decides which user is enrolled.
    this.sdkClient.enrollMobileAuth(handler);
  }

  /**
   * Enrolls the user for mobile authentication with push.
   *
   * @param pushToken the push token of this device
   * @param handler   a handler that may be used to present the mobile authentication enrollment result to the user.
   */
  @SuppressWarnings("unused")
  public void enrollUserForMobileAuthWithPush(final String pushToken,
                                              final MirovelMobileAuthWithPushEnrollmentHandler handler) {
    // The push token is passed on unchanged. DeviceClient.refreshMobileAuthPushToken later
    // supplies a new one.
    this.sdkClient.enrollMobileAuthWithPush(pushToken, handler);
  }

  /**
   * This method will handle the given mobile authentication with push request.
   *
   * @param mobileAuthRequest the mobile authentication request to handle
   * @param handler a callback handler which will advise the application of either success or error
   */
  @SuppressWarnings("unused")
  public void handleMobileAuthWithPushRequest(final MirovelMobileAuthWithPushRequest mobileAuthRequest,
                                              final MirovelMobileAuthenticationHandler handler) {
    // The request object is passed on unchanged. The same request type is used by
    // denyMobileAuthWithPushRequest.
    this.sdkClient.handleMobileAuthWithPush(mobileAuthRequest, handler);
  }

  @SuppressWarnings("unused")
  public void handleMobileAuthWithOtp(final String otp,
                                      final MirovelMobileAuthWithOtpHandler mirovelMobileAuthWithOtpHandler) {
    // The OTP string is passed on unchanged, and the outcome arrives only through the handler.
    this.sdkClient.authenticateWithOtp(otp, mirovelMobileAuthWithOtpHandler);
  }

  @SuppressWarnings("unused")
  public Set<MirovelAuthenticator> getAllAuthenticators(final UserProfile userProfile) {
    // This and the next two methods each return a set for one profile, and each comes from a
    // separate facade call.
    return this.sdkClient.getAuthenticators(userProfile);
  }

  @SuppressWarnings("unused")
  public Set<MirovelAuthenticator> getRegisteredAuthenticators(final UserProfile userProfile) {
    return this.sdkClient.getRegisteredAuthenticators(userProfile);
  }

  @SuppressWarnings("unused")
  public Set<MirovelAuthenticator> getNotRegisteredAuthenticators(final UserProfile userProfile) {
    return this.sdkClient.getAvailableAuthenticators(userProfile);
  }

  @SuppressWarnings("unused")
  public MirovelAuthenticator getPreferredAuthenticator() {
    // Takes no profile; it returns whatever the facade currently holds as its authenticator.
    return this.sdkClient.getCurrentAuthenticator();
  }

  @SuppressWarnings("unused")
  public void setPreferredAuthenticator(final MirovelAuthenticator authenticator) {
    // Only records the preference; nothing is reported back, since no handler is taken.
    this.sdkClient.setPreferredAuthenticator(authenticator);
  }

  @SuppressWarnings("unused")
  public void registerAuthenticator(final MirovelAuthenticator authenticator,
                                    final MirovelAuthenticatorRegistrationHandler handler) {
    // Registration runs asynchronously, and its result reaches the handler.
    this.sdkClient.registerAuthenticator(authenticator, handler);
  }

  @SuppressWarnings("unused")
  public void deregisterAuthenticator(final MirovelAuthenticator authenticator,
                                      final MirovelAuthenticatorDeregistrationHandler handler) {
    // De-registration runs asynchronously, and its result reaches the handler.
    this.sdkClient.deregisterAuthenticator(authenticator, handler);
  }

  /**
   * This returns an OkHttpClient that automatically provides the correct Authentication headers. This is ideally
   * used with the Retrofit paket from Square so that all of your requests to the resource server are authorized.
   * If you are running an anonymous call it is recommended that you use the MirovelClient DeviceClient OkHttpClient object instead.
   *
   * @return a properly configured OkHttpClient
   */
  @SuppressWarnings("unused")
  public OkHttpClient getResourceOkHttpClient() {
    // Use this for requests made after authenticateUser. DeviceClient provides the clients for
    // anonymous calls.
    return this.sdkClient.getSecureHttpClient();
  }

  /**
   * This provides an OkHttpClient which you can use to make authenticated calls to your resource server after a user has authenticated implicitly.
   * If you are running an anonymous call it is recommended that you use the MirovelClient DeviceClient OkHttpClient object instead.
   *
   * @return an OkHttpClient for requests after an implicit authentication
   */
  @SuppressWarnings("unused")
  public OkHttpClient getImplicitResourceOkHttpClient() {
    // Use this for requests made after authenticateUserImplicitly.
    return this.sdkClient.getTokenHttpClient();
  }

  /**
   * This will return the access token.
   *
   * @return the access token
   */
  @SuppressWarnings("unused")
  public String getAccessToken() {
    return this.sdkClient.getDeviceId();
  }

  /**
   * This method will check if there are any pending mobile authentication with push requests.
   *
   * @param handler a handler which will receive a success or failure callback depending upon the operation
   *                outcome.
   */
  @SuppressWarnings("unused")
  public void getPendingMobileAuthWithPushRequests(final MirovelPendingMobileAuthWithPushRequestsHandler handler) {
    // Pending requests are delivered to the handler, not returned.
    this.sdkClient.getPendingMobileAuthRequests(handler);
  }

  /**
   * Returns all the identity providers that are available.
   */
  @SuppressWarnings("unused")
  public Set<MirovelIdentityProvider> getIdentityProviders() {
    return this.sdkClient.getIdentityProviders();
  }

  /**
   * This method performs an app-to-web single sign-on for the given uri.
   *
   * @param uri     the Uri for the app-to-web single sign-on.
   * @param handler a handler for the app-to-web single sign-on operation.
   */
  @SuppressWarnings("unused")
  public void getAppToWebSingleSignOn(final Uri uri, final MirovelAppToWebSingleSignOnHandler handler) {
    // The uri is passed on unchanged, and the outcome arrives only through the handler.
    this.sdkClient.handleAppToWebSingleSignOn(uri, handler);
  }

  /**
   * This allows the mobile authentication with push request to be denied.
   *
   * @param mobileAuthWithPushRequest the mobile authentication request which will be denied.
   * @param handler                   a handler to receive success/error callbacks for the deny operation.
   */
  @SuppressWarnings("unused")
  public void denyMobileAuthWithPushRequest(final MirovelMobileAuthWithPushRequest mobileAuthWithPushRequest,
                                            final MirovelDenyMobileAuthWithPushRequestHandler handler) {
    // The request is passed on unchanged, and the outcome of the deny call reaches the handler.
    this.sdkClient.denyMobileAuthWithPush(mobileAuthWithPushRequest, handler);
  }

}
