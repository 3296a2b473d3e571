/*
 * Registers a fingerprint or custom authenticator for the signed-in user. registerAuthenticator
 * reports an unknown authenticator (9015) or a missing profile or auth state (9010) straight to
 * the handler on the calling thread. Otherwise it runs three checks one after another and, once
 * all complete, passes the authenticator, profile, token and handler to
 * AuthenticatorRegistrationAction on the main thread. startRegistration routes an internal
 * Authenticator to one of the two Registrar implementations this class holds.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelAuthenticatorRegistrationHandler;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelAuthenticatorRegistrationError;
import com.mirovel.mobile.sdk.android.model.MirovelAuthenticator;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class AuthenticatorRegistrar {

  private final UserProfileHolder userProfileHolder;
  private final CustomAuthenticatorManager customAuthenticatorRepository;
  private final RefreshTokenManager refreshTokenManager;
  final CustomAuthenticatorRegistrator customRegistrar;
  final AuthenticatorRegistrationManager fingerprintRegistrar;

  @Inject
  public AuthenticatorRegistrar(UserProfileHolder userProfileHolder, CustomAuthenticatorManager customAuthenticatorRepository,
      RefreshTokenManager refreshTokenManager, CustomAuthenticatorRegistrator customRegistrar,
      AuthenticatorRegistrationManager fingerprintRegistrar, RegistrationErrorMapper3 registrationErrorMapper) {
    this.userProfileHolder = userProfileHolder;
    this.customAuthenticatorRepository = customAuthenticatorRepository;
    this.refreshTokenManager = refreshTokenManager;
    this.customRegistrar = customRegistrar;
    this.fingerprintRegistrar = fingerprintRegistrar;
  }

  public void registerAuthenticator(final MirovelAuthenticator authenticator, final MirovelAuthenticatorRegistrationHandler handler) {
    // Authenticator.from converts the public model to the internal type. A null result ends the
    // call here with an error, before any lookup starts.
    final Authenticator type = Authenticator.from(authenticator);
    if (type == null) {
      MirovelAuthenticatorRegistrationError error =
          new MirovelAuthenticatorRegistrationError(new AuthenticatorRegistrationErrorBuilder(9015)
              .setMessage(
                  "The authenticator that you tried to use is invalid. It may not exist, please verify whether you have supplied the correct authenticator."));
      handler.onError(error);
      return;
    }

    final UserProfile userProfile = userProfileHolder.getUserProfile();
    final EncodedText oAuthToken = userProfileHolder.getAuthState();

    // Both values are required: the profile drives every lookup below, and the token is handed on
    // to the registration action.
    if (userProfile == null || oAuthToken == null) {
      MirovelAuthenticatorRegistrationError error =
              new MirovelAuthenticatorRegistrationError(new AuthenticatorRegistrationErrorBuilder(9010)
              .setMessage(
                      "No user is currently authenticated, possibly due to the fact that the access token has expired. A user must be authenticated in order to register/deregister authenticator."));
      handler.onError(error);
      return;
    }

    // Each step turns a lookup into a boolean Single with contains(type) and then into a
    // Completable. andThen subscribes the next step only after the previous one completes, so the
    // first failing check stops the chain and its error reaches RegistrationErrorConsumer2. The
    // fetch and token calls for the later steps still run while this expression is built; only
    // their subscription waits. observeOn delivers both the success action and the error consumer
    // on the Android main thread, unlike the two early errors above.
    customAuthenticatorRepository.fetchAvailableAuthenticators(userProfile)
        .map(ExtractValueFunction.INSTANCE)
        .contains(type)
        .flatMapCompletable(new AlreadyRegisteredCheck(type))
        .andThen(
                customAuthenticatorRepository.fetchAuthenticators(userProfile)
                        .map(ExtractValueFunction.INSTANCE)
                        .contains(type)
                        .flatMapCompletable(UnsupportedAuthenticatorCheck.INSTANCE))
        .andThen(
            refreshTokenManager.hasValidRefreshToken(userProfile)
                .flatMapCompletable(RegistrationResultVerifier.INSTANCE)
        ).observeOn(AndroidSchedulers.mainThread())
        .subscribe(new AuthenticatorRegistrationAction(this, type, userProfile, oAuthToken, handler),
            new RegistrationErrorConsumer2(this, handler));
  }

  /**
   * Picks the registrar by authenticator type: 1 goes to the fingerprint registrar and 3 to the custom
   * registrar.
   */
  static void startRegistration(final AuthenticatorRegistrar registrar, final Authenticator authenticator,
      final UserProfile userProfile, final EncodedText oAuthToken, final MirovelAuthenticatorRegistrationHandler handler) {
    final int type = authenticator.getType();
    final Registrar selected;
    if (type == MirovelAuthenticator.FINGERPRINT) {
      selected = registrar.fingerprintRegistrar;
    } else if (type == MirovelAuthenticator.CUSTOM) {
      selected = registrar.customRegistrar;
    } else {
      selected = null;
    }
    selected.register(authenticator, userProfile, oAuthToken, handler);
  }

  /**
   * Common contract of both registrars, which lets startRegistration call either one through a
   * single reference.
   */
  public interface Registrar {

    void register(Authenticator authenticator, UserProfile userProfile, EncodedText oAuthToken, MirovelAuthenticatorRegistrationHandler handler);
  }
}
