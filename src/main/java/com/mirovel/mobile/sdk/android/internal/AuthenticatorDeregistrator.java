/*
 * Deregisters an authenticator for the currently authenticated user and reports the outcome
 * through a caller-supplied handler. deregisterAuthenticator first checks the input and the stored
 * user profile and auth state. It then builds an Rx chain that confirms the authenticator is among
 * those fetched for the profile and passes it through PinDeregistrationGuard. Results are observed
 * on the Android main thread: completion runs DeregisterAction2, and errors go through
 * DeregistrationErrorConsumer. performDeregistration picks the concrete deregistrar by
 * authenticator type.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelAuthenticatorDeregistrationHandler;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelAuthenticatorDeregistrationError;
import com.mirovel.mobile.sdk.android.model.MirovelAuthenticator;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class AuthenticatorDeregistrator {
  private final UserProfileHolder userProfileHolder;
  private final CustomAuthenticatorManager authenticatorRepository;
  final FingerprintDeregistrar fingerprintDeregistrar;
  final DeregistrationStrategy deregistrationStrategy;

  public final void deregisterAuthenticator(MirovelAuthenticator mirovelAuthenticator, MirovelAuthenticatorDeregistrationHandler handler) {
    Authenticator authenticator = Authenticator.from(mirovelAuthenticator);
    // Authenticator.from yields null for an unusable input. In that case the handler gets error
    // 9015 synchronously and no Rx chain is built.
    if (authenticator == null) {
      handler.onError(
          new MirovelAuthenticatorDeregistrationError((new ErrorBuilder2(9015))
              .withMessage("The authenticator that you tried to use is invalid. It may not exist, please verify whether you have supplied the correct authenticator.")));
    } else {
      UserProfile userProfile = this.userProfileHolder.getUserProfile();
      EncodedText authState = this.userProfileHolder.getAuthState();
      // Both the profile and the auth state are required. If either is null, the handler gets
      // error 9010 synchronously instead.
      if (userProfile != null && authState != null) {
        // contains emits whether the fetched list holds the authenticator, and
        // RegistrationCheckFunction turns false into error 10007. andThen subscribes to the
        // PinDeregistrationGuard completable only after that check completes, so the guard never
        // runs for an unregistered authenticator.
        Completable deregistration = this.authenticatorRepository.fetchAvailableAuthenticators(userProfile).map(ResultUnwrapper.INSTANCE).contains(authenticator)
            .flatMapCompletable(RegistrationCheckFunction.INSTANCE).andThen(Completable.create(new PinDeregistrationGuard(authenticator)));
        Scheduler mainThread = AndroidSchedulers.mainThread();
        // Observing on the main thread here means both callbacks below, and therefore the handler,
        // are invoked on the main thread.
        Completable observedDeregistration = deregistration.observeOn(mainThread);
        Action onComplete = new DeregisterAction2(this, authenticator, userProfile, authState, handler);
        Consumer onError = new DeregistrationErrorConsumer(this, handler);
        observedDeregistration.subscribe(onComplete, onError);
      } else {
        handler.onError(
            new MirovelAuthenticatorDeregistrationError((new ErrorBuilder2(9010))
                .withMessage("No user is currently authenticated, possibly due to the fact that the access token has expired. A user must be authenticated in order to register/deregister authenticator.")));
      }
    }
  }

  @Inject
  public AuthenticatorDeregistrator(UserProfileHolder userProfileHolder,
      CustomAuthenticatorManager authenticatorRepository,
      FingerprintDeregistrar fingerprintDeregistrar, DeregistrationStrategy deregistrationStrategy,
      AuthenticatorDeregistrationErrorMapper errorMapper) {
    this.userProfileHolder = userProfileHolder;
    this.authenticatorRepository = authenticatorRepository;
    this.fingerprintDeregistrar = fingerprintDeregistrar;
    this.deregistrationStrategy = deregistrationStrategy;
  }

  /**
   * Dispatches to the deregistrar that matches the authenticator type and passes the handler
   * along, so the handler hears from that deregistrar.
   */
  static void performDeregistration(AuthenticatorDeregistrator deregistrator, Authenticator authenticator,
      UserProfile userProfile, EncodedText authState, MirovelAuthenticatorDeregistrationHandler handler) {
    int type = authenticator.getType();
    // Authenticator type 1 uses the fingerprint deregistrar, type 3 the deregistration strategy
    DeregistrationStrategy deregistrar = type != 1 ? (type != 3 ? null : deregistrator.deregistrationStrategy) : deregistrator.fingerprintDeregistrar;
    // Only types 1 and 3 select a deregistrar. For any other type deregistrar is null, so the call
    // throws NullPointerException, and callers must pass one of those two types.
    deregistrar.deregister(authenticator, userProfile, authState, handler);
  }

  /**
   * The common contract that performDeregistration calls on whichever deregistrar the type
   * selects; fingerprintDeregistrar is used through this type there.
   */
  public interface DeregistrationStrategy {
    void deregister(Authenticator authenticator, UserProfile userProfile, EncodedText authState,
        MirovelAuthenticatorDeregistrationHandler handler);
  }
}
