/*
 * Deregisters either one authenticator or the whole user for a profile, but only after confirming
 * that the device still has a client registration. Both public entry points reject null arguments
 * straight away, then subscribe to the shared check built by checkDeviceRegistration. Completion
 * goes to an action object and failure to an error consumer, and each of these receives this
 * instance and the caller's handler. The package-private methods let those helper objects continue
 * the flow through the deregistration helper, the silent logout and the profile fetch.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelAuthenticationHandler;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelAuthenticationError;
import com.mirovel.mobile.sdk.android.model.MirovelAuthenticator;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Single;

import javax.inject.Inject;

public final class AuthenticatorDeregistrar {

  final UserProfileFetcher userProfileFetcher;
  final UserAuthenticator2 deregistrationHelper;
  final LogoutManager sessionManager;
  private final ClientRepository clientRepository;
  private final MirovelAuthenticationError deviceRegistrationRemovedError;
  private final MirovelAuthenticationError nullProfileError;
  private final MirovelAuthenticationError nullAuthenticatorError;

  @Inject
  public AuthenticatorDeregistrar(final UserProfileFetcher userProfileFetcher, final ClientRepository clientRepository,
      final UserAuthenticator2 deregistrationHelper, final LogoutManager sessionManager,
      final AuthenticationErrorMapper authenticationErrorMapper) {
    this.userProfileFetcher = userProfileFetcher;
    this.clientRepository = clientRepository;
    this.deregistrationHelper = deregistrationHelper;
    this.sessionManager = sessionManager;

    // The three errors are built once per instance and reused by every call, so one handler may
    // receive the same error object more than once; both null-argument errors use code 10000 and
    // differ only in message.
    deviceRegistrationRemovedError = new MirovelAuthenticationError(
        new AuthenticationErrorBuilder(9002)
            .setMessage("The device registration was removed from the Token Server. All locally stored data is removed from the device and the user needs to register again."));
    nullProfileError = new MirovelAuthenticationError(
        new AuthenticationErrorBuilder(10000)
            .setMessage("The UserProfile object can't be null"));
    nullAuthenticatorError = new MirovelAuthenticationError(
        new AuthenticationErrorBuilder(10000)
            .setMessage("The MirovelAuthenticator object can't be null"));

  }

  public void deregisterAuthenticator(final UserProfile profile, final MirovelAuthenticator authenticator,
      final MirovelAuthenticationHandler handler) {
    // Null checks report on the calling thread and return before any subscription, so no
    // registration check or network work starts for invalid input.
    if (profile == null) {
      handler.onError(nullProfileError);
      return;
    }
    if (authenticator == null) {
      handler.onError(nullAuthenticatorError);
      return;
    }
    // The authenticator travels inside the AuthenticationAction, so the later
    // continueDeregisterAuthenticator step can use it; errors from the check go to
    // AuthenticationErrorConsumer with the same handler.
    checkDeviceRegistration()
        .subscribe(
            new AuthenticationAction(this, profile, authenticator, handler),
            new AuthenticationErrorConsumer(handler, this));
  }

  public void deregisterUser(final UserProfile profile,
      final MirovelAuthenticationHandler handler) {
    if (profile == null) {
      handler.onError(nullProfileError);
      return;
    }

    // Same check as for a single authenticator, but completion goes to
    // AuthenticationCompleteAction, which carries no authenticator.
    checkDeviceRegistration()
        .subscribe(
            new AuthenticationCompleteAction(this, profile, handler),
            new AuthenticationHandlerConsumer(handler, this));

  }

  private Completable checkDeviceRegistration() {
    // filter turns the hasClient result into a Maybe that is empty whenever ResultPredicate
    // rejects it, and switchIfEmpty then fails with the 9002 error. observeOn comes last, so the
    // subscriber callbacks run on the Android main thread while doOnComplete runs on the upstream
    // thread.
    return clientRepository.hasClient()
        .filter(ResultPredicate.INSTANCE)
        .switchIfEmpty(Single.error(deviceRegistrationRemovedError))
        .flatMapCompletable(new AuthStateMapper(this))
        .doOnComplete(new CompletionAction(this))
        .observeOn(AndroidSchedulers.mainThread());
  }

  static boolean isTrue(final Boolean isValid) {
    return isValid;
  }

  void continueDeregisterUser(final UserProfile profile, final MirovelAuthenticationHandler handler) {
    deregistrationHelper.authenticate(profile, handler);
  }

  void continueDeregisterAuthenticator(final UserProfile profile, final MirovelAuthenticator authenticator,
      final MirovelAuthenticationHandler handler) {
    // Authenticator.from converts the public MirovelAuthenticator into the internal Authenticator
    // type that the helper expects.
    deregistrationHelper.authenticateWithAuthenticator(profile, Authenticator.from(authenticator), handler);
  }

  void logoutInBackground() {
    // Subscribes with no callbacks, so this class never sees whether the logout finishes or fails.
    sessionManager.logoutSilently().subscribe();
  }

  CompletableSource fetchUserProfiles() {
    // ignoreElements discards the fetched profiles and keeps only completion or error, so the
    // result fits a Completable chain.
    return userProfileFetcher.fetchUserProfile().ignoreElements();
  }
}
