/*
 * Registers a MirovelAuthenticator only after confirming that the device still has a client
 * registration. If it does not, the handler gets error 9002. registerAuthenticator builds one Rx
 * chain: the client check, then a completable step made by OwnerResultMapper, then, on the main
 * thread, either AuthenticatorRegistrationAction2 or RegistrationErrorHandler. The static helpers
 * read the package-private fields, so other classes in the package can reach the fetcher and the
 * registrar.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelAuthenticatorRegistrationHandler;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelAuthenticatorRegistrationError;
import com.mirovel.mobile.sdk.android.model.MirovelAuthenticator;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Single;

import javax.inject.Inject;

public final class AuthenticatorRegistrationFlow {

  final UserProfileFetcher userProfileFetcher;
  final AuthenticatorRegistrar authenticatorRegistrar;
  private final ClientRepository clientRepository;
  /**
   * Built once in the constructor, so every failed client check emits this same error instance.
   */
  private final MirovelAuthenticatorRegistrationError deviceRemovedError;

  @Inject
  public AuthenticatorRegistrationFlow(final UserProfileFetcher userProfileFetcher, final AuthenticatorRegistrar authenticatorRegistrar,
                                       final ClientRepository clientRepository, final RegistrationErrorMapper3 errorTransform) {
    this.userProfileFetcher = userProfileFetcher;
    this.authenticatorRegistrar = authenticatorRegistrar;
    this.clientRepository = clientRepository;

    this.deviceRemovedError = new MirovelAuthenticatorRegistrationError(new AuthenticatorRegistrationErrorBuilder(9002)
        .setMessage("The device registration was removed from the Token Server. All locally stored data is removed from the device and the user needs to register again."));
  }

  public final void registerAuthenticator(final MirovelAuthenticator authenticator, final MirovelAuthenticatorRegistrationHandler callback) {
    // A value rejected by BooleanTruePredicate leaves the Maybe empty, and switchIfEmpty turns
    // that into deviceRemovedError. The completable step and the success action then never run.
    clientRepository.hasClient()
        .filter(BooleanTruePredicate.INSTANCE)
        .switchIfEmpty(Single.error(deviceRemovedError))
        .flatMapCompletable(new OwnerResultMapper(this))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new AuthenticatorRegistrationAction2(this, authenticator, callback), new RegistrationErrorHandler(callback, this));
  }

  /**
   * Unboxing means a null Boolean throws NullPointerException here instead of returning false.
   */
  static final boolean isTrue(final Boolean value) {
    return value;
  }

  static void completeRegistration(final AuthenticatorRegistrationFlow flow, final MirovelAuthenticator authenticator,
                                   final MirovelAuthenticatorRegistrationHandler callback) {
    flow.authenticatorRegistrar.registerAuthenticator(authenticator, callback);
  }

  /**
   * Drops every emitted profile and keeps only the completion or error signal, so a chain can wait
   * for the fetch to finish.
   */
  static CompletableSource awaitUserProfiles(final AuthenticatorRegistrationFlow flow) {
    return flow.userProfileFetcher.fetchUserProfile().ignoreElements();
  }
}
