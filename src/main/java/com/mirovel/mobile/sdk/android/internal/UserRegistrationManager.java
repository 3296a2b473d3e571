/*
 * Drives user registration with an identity provider, from fetching a profile to storing it after
 * a PIN is chosen. registerIdentityProvider fetches a user profile and hands it to
 * RegistrationConsumer or RegistrationErrorConsumer on the main thread. startRegistration resolves
 * a RegistrationHandler for the provider and continues through ProviderRegistrationCallback into
 * PIN creation and validation. registerProfile receives whether the profile already exists and
 * either resets it or stores it. The package-visible fields are read directly by those callback
 * classes, so they are shared state for the whole flow.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelRegistrationHandler;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelRegistrationError;
import com.mirovel.mobile.sdk.android.model.MirovelIdentityProvider;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class UserRegistrationManager {

  final UserProfileRepository2 profileRepository;
  final UserDataStore2 userDataStore;
  private final UserProfileRepository3 registrationRepository;
  final RefreshTokenManager refreshTokenManager;
  final ProfileStorageRepository profileStorageRepository;
  final AuthStrategyResolver identityProviderLookup;
  final PinPolicyValidator pinValidator;
  final RequestHandlerRegistry pinRequestFactory;

  @Inject
  public UserRegistrationManager(
      final PinPolicyValidator pinValidator,
      final UserProfileRepository2 profileRepository,
      final UserDataStore2 userDataStore,
      final UserProfileRepository3 registrationRepository,
      final RefreshTokenManager refreshTokenManager,
      final ProfileStorageRepository profileStorageRepository,
      final AuthStrategyResolver identityProviderLookup,
      final RequestHandlerRegistry pinRequestFactory,
      final RegistrationErrorMapper registrationErrorMapper) {

    this.pinValidator = pinValidator;
    this.registrationRepository = registrationRepository;
    this.profileRepository = profileRepository;
    this.userDataStore = userDataStore;
    this.refreshTokenManager = refreshTokenManager;
    this.profileStorageRepository = profileStorageRepository;
    this.identityProviderLookup = identityProviderLookup;
    this.pinRequestFactory = pinRequestFactory;
  }


  /**
   * observeOn moves both the fetched profile and any fetch error to the Android main thread, so
   * both consumers run there.
   */
  public void registerIdentityProvider(final MirovelIdentityProvider identityProvider, final String[] scopes, final MirovelRegistrationHandler registrationHandler) {
    registrationRepository.fetchUserProfile()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new RegistrationConsumer(this, identityProvider, scopes, registrationHandler), new RegistrationErrorConsumer(registrationHandler));
  }

  static void startRegistration(final UserRegistrationManager manager, final MirovelIdentityProvider identityProvider, final String[] scopes,
      final MirovelRegistrationHandler registrationHandler, final UserProfile userProfile) {
    // A null strategy means the provider cannot be used. The app then gets
    // INVALID_IDENTITY_PROVIDER, and the provider's register method is never called.
    final RegistrationHandler handler = manager.identityProviderLookup.selectStrategy(identityProvider);
    if (handler == null) {
      RegistrationErrorBuilder errorBuilder = new RegistrationErrorBuilder(MirovelRegistrationError.INVALID_IDENTITY_PROVIDER)
          .setMessage("The IdentityProvider that you tried to use is invalid. It may have an unknown class or incorrect properties, please verify whether you have supplied the correct IdentityProvider.");
      registrationHandler.onError(new MirovelRegistrationError(errorBuilder));
      return;
    }
    // The callback carries the manager, so later steps can reach its validator, PIN handler
    // registry and repositories through its fields.
    handler.register(userProfile, identityProvider, scopes, new ProviderRegistrationCallback(manager, registrationHandler));
  }

  // An existing profile is reset; a new one is stored with the PIN authenticator registered and set as preferred
  static CompletableSource registerProfile(final UserRegistrationManager manager, final UserProfile userProfile, final Boolean profileExists) {
    // profileExists is unboxed here, so a null Boolean would throw a NullPointerException instead
    // of choosing a branch.
    if (profileExists) {
      // For an existing profile, only the Completable from getPinAttempts(...).resetAttempts() is
      // returned, and the current-profile and authenticator writes below are skipped.
      return manager.profileStorageRepository.getPinAttempts(userProfile).resetAttempts();
    }
    // The Completables below are all created now, but they are subscribed in order: set the
    // current profile, register the PIN authenticator, clear the preferred entry, then set the PIN
    // authenticator as preferred. A failure stops the later steps.
    final Completable storeProfile = manager.profileRepository.setCurrentProfile(userProfile);
    // One instance is both registered and set as preferred, so both writes refer to the same
    // authenticator object.
    final Authenticator pinAuthenticator = Authenticator.createPinAuthenticator();
    return storeProfile.andThen(manager.userDataStore.registerAuthenticator(pinAuthenticator, userProfile)
        .andThen(manager.userDataStore.clearPreferred(userProfile))
        .andThen(manager.userDataStore.setPreferred(pinAuthenticator, userProfile)));
  }
}
