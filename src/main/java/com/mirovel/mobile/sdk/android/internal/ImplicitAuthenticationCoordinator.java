/*
 * Runs implicit authentication for one profile as a single RxJava pipeline and reports the outcome
 * on the Android main thread. The pipeline starts from whether the profile is stored, passes
 * through function objects and a Completable gate, loads cached info, and maps it to a token
 * request. Profile recovery and shared error transforms then run before the success or error
 * consumer. The static helpers take the coordinator as an argument and read its package-visible
 * fields.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelImplicitAuthenticationHandler;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelImplicitTokenRequestError;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class ImplicitAuthenticationCoordinator {

  private final UserProfileRepository2 userProfileRepository;
  final AuthenticatorRegistry tokenService;
  private final AuthInfoRepository authInfoRepository;
  final RefreshTokenManager refreshTokenManager;
  final PinPolicyValidator featureConfig;
  private final ErrorTransformers errorTransformers;
  private final ProfileErrorRecovery profileErrorRecovery;

  @Inject
  public ImplicitAuthenticationCoordinator(final UserProfileRepository2 userProfileRepository, final AuthenticatorRegistry tokenService,
      final AuthInfoRepository authInfoRepository, final RefreshTokenManager refreshTokenManager, final PinPolicyValidator featureConfig,
      final ImplicitTokenErrorMapper implicitTokenErrorMapper, final ErrorTransformers errorTransformers, final ProfileErrorRecovery profileErrorRecovery) {
    this.userProfileRepository = userProfileRepository;
    this.tokenService = tokenService;
    this.authInfoRepository = authInfoRepository;
    this.refreshTokenManager = refreshTokenManager;
    this.featureConfig = featureConfig;
    this.errorTransformers = errorTransformers;
    this.profileErrorRecovery = profileErrorRecovery;
  }

  public final void authenticate(final UserProfile profile, final String[] scopes, final MirovelImplicitAuthenticationHandler handler) {
    final String profileId = profile.getProfileId();
    // A failing lookup counts as no stored profile, so storage errors follow the same path as a
    // missing profile.
    userProfileRepository.hasProfile(profileId)
        .onErrorReturnItem(false)
        .flatMap(new ProfileBooleanFunction2(this, profile))
        .flatMapCompletable(ImplicitTokenCheckFunction.INSTANCE)
        .andThen(Completable.create(new RegistrationCompletableOnSubscribe(this)))
        .andThen(authInfoRepository.loadCachedInfo())
        .flatMap(new ImplicitAuthFunction(this, scopes, profile))
        .compose(profileErrorRecovery.recoverSingle(profile))
        .compose(errorTransformers.singleTransformer())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new SuccessConsumer(handler, profile), new ImplicitAuthErrorConsumer(this, handler));
  }

  /**
   * Only a stored profile triggers the refresh-token check. An unstored one yields false without
   * calling the token manager.
   */
  static SingleSource checkProfile(final ImplicitAuthenticationCoordinator coordinator, final UserProfile profile, final Boolean hasProfile) {
    if (hasProfile) {
      return coordinator.refreshTokenManager.hasValidRefreshToken(profile);
    }
    return Single.just(Boolean.FALSE);
  }

  /**
   * Sends the implicit token request with the given version, the scopes and the profile id.
   */
  static SingleSource requestToken(final ImplicitAuthenticationCoordinator coordinator, final String[] scopes, final UserProfile profile,
      final Version version) {
    return coordinator.tokenService.requestImplicitToken(version, scopes, profile.getProfileId());
  }

  /**
   * Completes when the implicit_authentication feature is enabled. Otherwise it fails with a
   * MirovelImplicitTokenRequestError with code 10001.
   */
  static void checkImplicitAuthenticationEnabled(final ImplicitAuthenticationCoordinator coordinator, final CompletableEmitter emitter) {
    if (coordinator.featureConfig.isFeatureEnabled("implicit_authentication")) {
      emitter.onComplete();
      return;
    }
    final ImplicitErrorBuilder error = new ImplicitErrorBuilder(10001)
        .withMessage("The Token Server configuration does not allow you to use implicit authentication. Enable implicit authentication for the current application in the Token Server configuration.");
    emitter.onError(new MirovelImplicitTokenRequestError(error));
  }
}
