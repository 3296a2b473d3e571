/*
 * Authenticates a user profile and reports the result to a MirovelAuthenticationHandler on the
 * Android main thread. Each entry point first runs ensureProfileStored. authenticate then lets
 * CustomAuthenticatorManager supply the first authenticator, while authenticateWithAuthenticator
 * validates the given authenticator and checks whether it is registered. startAuthentication asks
 * AuthRequestRouter for the AuthenticationFlow that matches the authenticator and turns that
 * flow's callbacks into handler calls, with a PIN attempt after a cancellation. The static helpers
 * take the instance explicitly.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelAuthenticationHandler;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelAuthenticationError;
import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class UserAuthenticator2 {

  /**
   * Package-private so the static checkStoredProfile can reach the refresh token check.
   */
  final RefreshTokenManager refreshTokenManager;
  private final UserProfileRepository2 profileRepository;
  private final CustomAuthenticatorManager customAuthenticatorManager;
  private final AuthRequestRouter authRequestRouter;

  @Inject
  public UserAuthenticator2(final RefreshTokenManager refreshTokenManager,
      final UserProfileRepository2 profileRepository,
      final CustomAuthenticatorManager customAuthenticatorManager,
      final AuthRequestRouter authRequestRouter,
      final AuthenticationErrorMapper errorMapper) {
    this.refreshTokenManager = refreshTokenManager;
    this.profileRepository = profileRepository;
    this.customAuthenticatorManager = customAuthenticatorManager;
    this.authRequestRouter = authRequestRouter;
  }

  public final void authenticate(final UserProfile userProfile, final MirovelAuthenticationHandler handler) {
    // andThen subscribes to fetchFirstAuthenticator only after the profile check completes; if the
    // check fails, the error consumer runs and no authenticator is fetched.
    ensureProfileStored(userProfile)
        .andThen(customAuthenticatorManager.fetchFirstAuthenticator(userProfile))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new RegistrationConsumer2(this, userProfile, handler), new ErrorConsumer5(this, handler));
  }

  public final void authenticateWithAuthenticator(final UserProfile userProfile, final Authenticator authenticator,
      final MirovelAuthenticationHandler handler) {
    // If the registration lookup fails, that is turned into false, so a lookup error is handled
    // the same way as an unregistered authenticator.
    ensureProfileStored(userProfile)
        .andThen(Completable.create(new AuthenticatorValidator(authenticator)))
        .andThen(customAuthenticatorManager.isAuthenticatorRegistered(authenticator, userProfile).onErrorReturnItem(false).flatMapCompletable(DeregisterResultFunction.INSTANCE))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new AuthenticateUserAction(this, userProfile, authenticator, handler), new AuthErrorConsumer2(this, handler));
  }

  private Completable ensureProfileStored(final UserProfile userProfile) {
    // A failed hasProfile query becomes false, so a storage error is treated like a missing
    // profile rather than passed on as is.
    return profileRepository.hasProfile(userProfile.getProfileId())
        .onErrorReturnItem(false)
        .flatMap(new ProfileBooleanMapper(this, userProfile))
        .flatMapCompletable(ProfileNotFoundChecker.INSTANCE);
  }

  final void startAuthentication(UserProfile userProfile, Authenticator authenticator, MirovelAuthenticationHandler handler) {
    // The flow is chosen for each call from the authenticator's type.
    final AuthenticationFlow flow = authRequestRouter.selectHandlerByType(authenticator);
    flow.authenticate(userProfile, authenticator, new AuthenticationFlow.AuthenticationCallback() {

      @Override
      public void onSuccess(final UserProfile userProfile, final CustomInfo customInfo) {
        handler.onSuccess(userProfile, customInfo);
      }

      @Override
      public void onCancelled() {
        // Falls back to PIN authentication
        if(flow.isRegistered()) {
          // Cancellation leads to a PIN attempt only when flow.isRegistered() is true. That
          // attempt uses a newly created PIN authenticator and reports its success or failure to
          // the same handler.
          authRequestRouter.getPinHandlerSource().authenticate(userProfile, Authenticator.createPinAuthenticator(), new AuthenticationFlow.AuthenticationCallback() {
            @Override
            public void onSuccess(final UserProfile userProfile, final CustomInfo customInfo) {
              handler.onSuccess(userProfile, customInfo);
            }

            @Override
            public void onCancelled() {

            }

            @Override
            public void onFailure(final MirovelAuthenticationError error) {
              handler.onError(error);
            }
          });
        }
      }

      @Override
      public void onFailure(final MirovelAuthenticationError error) {
        // Flow failures reach the handler unchanged, with no further mapping here.
        handler.onError(error);
      }
    });
  }

  static void onAuthenticatorSelected(final UserAuthenticator2 userAuthenticator, final UserProfile userProfile,
      final MirovelAuthenticationHandler handler, final Authenticator authenticator) {
    // Passes the arguments on in startAuthentication's order: profile, authenticator, handler.
    userAuthenticator.startAuthentication(userProfile, authenticator, handler);
  }

  // Only stored profiles are checked further, others resolve to false
  static SingleSource checkStoredProfile(final UserAuthenticator2 userAuthenticator, final UserProfile userProfile,
      final Boolean isStored) {
    // For example, true leads to the refresh token manager's check for this profile, while false
    // gives Single.just(FALSE) without calling it.
    if (isStored) {
      return userAuthenticator.refreshTokenManager.hasValidRefreshToken(userProfile);
    }
    return Single.just(Boolean.FALSE);
  }
}
