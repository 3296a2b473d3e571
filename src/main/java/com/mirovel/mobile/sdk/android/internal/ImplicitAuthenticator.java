/*
 * Entry point for implicit authentication. It rejects a null profile at once, then checks the
 * device's client registration before calling ImplicitAuthenticationCoordinator. A missing
 * registration becomes a prebuilt error. The static helpers take the authenticator as an argument
 * and use its package-visible fetcher, remover and coordinator.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelImplicitAuthenticationHandler;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelImplicitTokenRequestError;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Single;

import javax.inject.Inject;

public final class ImplicitAuthenticator {

  final UserProfileFetcher profileFetcher;
  private final ClientRepository clientRepository;
  final ImplicitAuthenticationCoordinator coordinator;
  final ProfileRemover profileRemover;
  private final MirovelImplicitTokenRequestError registrationRemovedError;
  private final MirovelImplicitTokenRequestError nullProfileError;

  @Inject
  public ImplicitAuthenticator(final UserProfileFetcher profileFetcher, final ClientRepository clientRepository, final ImplicitAuthenticationCoordinator coordinator, final ProfileRemover profileRemover,
      final ImplicitTokenErrorMapper implicitTokenErrorMapper) {
    this.profileFetcher = profileFetcher;
    this.clientRepository = clientRepository;
    this.coordinator = coordinator;
    this.profileRemover = profileRemover;

    // Both errors, with codes 9002 and 10000, are built once per instance and reused on every
    // call.
    final ImplicitErrorBuilder error = new ImplicitErrorBuilder(9002).
        withMessage(
            "The device registration was removed from the Token Server. All locally stored data is removed from the device and the user needs to register again.");
    registrationRemovedError = new MirovelImplicitTokenRequestError(error);

    final ImplicitErrorBuilder nullError = new ImplicitErrorBuilder(10000)
        .withMessage("The UserProfile object can't be null");
    nullProfileError = new MirovelImplicitTokenRequestError(nullError);
  }

  public final void authenticate(final UserProfile profile, final String[] scopes, final MirovelImplicitAuthenticationHandler handler) {
    // A null profile is reported synchronously on the caller's thread, not through the main-thread
    // scheduler used below.
    if (profile == null) {
      handler.onError(nullProfileError);
      return;
    }

    clientRepository.hasClient()
        .filter(ConfirmationPredicate.INSTANCE)
        .switchIfEmpty(Single.error(registrationRemovedError))
        .flatMapCompletable(new ProfileFunction2(this))
        .doOnComplete(new RegistrationCompletionAction(this))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ImplicitAuthAction(this, profile, scopes, handler), new ImplicitAuthErrorConsumer2(handler, this));

  }

  /**
   * Unboxing means a null Boolean throws NullPointerException here.
   */
  static final boolean isTrue(final Boolean result) {
    return (result);
  }

  static CompletableSource loadProfiles(final ImplicitAuthenticator authenticator) {
    // ignoreElements drops the fetched profile, so only completion or failure passes on.
    return authenticator.profileFetcher.fetchUserProfile().ignoreElements();
  }

  static void removeProfiles(final ImplicitAuthenticator authenticator) {
    // The removal is subscribed without callbacks, so its outcome is not observed here.
    authenticator.profileRemover.removeProfile().subscribe();
  }

  static void authenticateImplicitly(final ImplicitAuthenticator authenticator, final UserProfile profile, final String[] scopes,
      final MirovelImplicitAuthenticationHandler handler) {
    authenticator.coordinator.authenticate(profile, scopes, handler);
  }
}
