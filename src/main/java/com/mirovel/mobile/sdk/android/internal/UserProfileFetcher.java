/*
 * Fetches the user's registration profiles after validating the client. Two Version loads from
 * AuthInfoRepository are zipped, the pair goes to ClientValidationManager.validateClient, and the
 * validation result decides whether profiles are fetched from UserProfileRegistrationFetcher. The
 * static helpers take the fetcher explicitly and read its package-private collaborators, which is
 * how PairFlatMapFunction calls into it. Errors pass through ErrorTransformers, so a
 * deregistered-device error triggers cleanup before reaching the subscriber.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

import javax.inject.Inject;
import javax.inject.Singleton;

import kotlin.Pair;
import kotlin.Unit;

@Singleton
public final class UserProfileFetcher {
  final PinPolicyValidator pinPolicyValidator;
  final IdentityProviderRepository identityProviderRepository;
  final UserProfileRegistrationFetcher remoteSource;
  final ClientValidationManager clientValidationManager;
  private final ErrorTransformers transformers;
  private final AuthInfoRepository dataSource;

  @Inject
  public UserProfileFetcher(PinPolicyValidator pinPolicyValidator, IdentityProviderRepository identityProviderRepository,
      UserProfileRegistrationFetcher remoteSource, ClientValidationManager clientValidationManager,
      ErrorTransformers transformers, AuthInfoRepository dataSource) {
    this.pinPolicyValidator = pinPolicyValidator;
    this.identityProviderRepository = identityProviderRepository;
    this.remoteSource = remoteSource;
    this.clientValidationManager = clientValidationManager;
    this.transformers = transformers;
    this.dataSource = dataSource;
  }

  public final Observable<UserProfile> fetchUserProfile() {
    // If either Single fails, the zip fails and no validation or fetch happens.
    Single<Version> localSingle = this.dataSource.loadCachedInfo();
    Single<Version> remoteSingle = this.dataSource.loadAuthInfo();
    // Both info loads must succeed for the zip to emit. The deregistration transformer cleans up
    // first; the error then passes on to the caller's own error mapper.
    return Single.zip(localSingle, remoteSingle, PairZipFunction.INSTANCE)
        .flatMap(new PairFlatMapFunction(this))
        .flatMapObservable(new ProcessResponseFunction(this))
        .compose(this.transformers.observableTransformer())
        .onErrorResumeNext(error -> Observable.error((Throwable) error));
  }

  static SingleSource validateClient(UserProfileFetcher fetcher, Pair pair) {
    return fetcher.clientValidationManager.validateClient((Version) pair.getFirst(), (Version) pair.getSecond());
  }

  // Stores the received configuration, then fetches the profiles unless the response says to skip it
  static ObservableSource processResponse(UserProfileFetcher fetcher, ClientValidationResult response) {
    ClientConfig configuration = response.getClientConfig();
    // fromCallable runs ExecuteCallable on subscription and ignores its result; if it throws, the
    // completable fails and the profile observable is never subscribed.
    Completable completable = Completable.fromCallable(new ExecuteCallable(fetcher, configuration));
    ClientConfig nextConfiguration = response.getClientConfig();
    // fetchRegistrationProfile is called right away to build the observable, even before the
    // callable has run; only its subscription waits for the completable. A cached response
    // completes the stream with no profiles.
    return completable.andThen((ObservableSource) (response.isCached() ? Observable.empty()
        : fetcher.remoteSource.fetchRegistrationProfile(nextConfiguration)));
  }

  static ClientConfig fetchProfileWithConfig(UserProfileFetcher fetcher, ClientConfig configuration) {
    // pinPolicyValidator is updated before the identity providers are saved. If update throws, the
    // providers are not saved.
    fetcher.pinPolicyValidator.setPolicy(configuration);
    fetcher.identityProviderRepository.setIdentityProviders(configuration.getSupportedIdentityProviders());
    // Returns the same configuration it was given, so the caller can chain on it.
    return configuration;
  }
}
