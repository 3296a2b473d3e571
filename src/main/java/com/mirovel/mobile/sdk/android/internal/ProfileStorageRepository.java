/*
 * Opens the per-profile preference files used for PIN attempt counters, authenticator choices, PGP
 * keys and the secret store, each wrapped in a typed store over PreferenceStorage. File names
 * follow one rule: a fixed base name for the default profile, and base + "_" + profileId
 * otherwise. For example, profile "abc" gives "mirovelPinAttempts_abc". Every file is opened
 * through SharedPreferencesProvider, which can migrate plain-text content synchronously on first
 * open. clearProfileData pushes four base names through the profile-scoping, lookup and unwrap
 * functions on the io scheduler.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.content.SharedPreferences;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class ProfileStorageRepository {
   private final KeyStoreWrapper2 keyStoreWrapper;
   private final Base64Codec base64Encoder;
   /**
    * Package-private so PreferencesLookupFunction can build PreferenceStorage instances with the
    * same serializer.
    */
   final JsonSerializer jsonSerializer;
   /**
    * Package-private for the same reason; PreferencesLookupFunction opens files through it.
    */
   final SharedPreferencesProvider preferencesProvider;
   private final ExpiringCache settingsCache;
   private final EmptyInjectable securityPolicy;

   @Inject
   public ProfileStorageRepository(JsonSerializer jsonSerializer, KeyStoreWrapper2 keyStoreWrapper, Base64Codec base64Encoder, EmptyInjectable securityPolicy, ExpiringCache settingsCache, SharedPreferencesProvider preferencesProvider) {
      this.jsonSerializer = jsonSerializer;
      this.keyStoreWrapper = keyStoreWrapper;
      this.base64Encoder = base64Encoder;
      this.securityPolicy = securityPolicy;
      this.settingsCache = settingsCache;
      this.preferencesProvider = preferencesProvider;
   }

   public final AuthorizationAttemptCounter getPinAttempts(UserProfile profile) {
      String name = "mirovelPinAttempts";
      if(!profile.isDefault()) {
         name = name.concat("_").concat(profile.getProfileId());
      }

      SharedPreferences preferences = this.preferencesProvider.openPreferences(name);
      // The attempt default comes from the settings cache and falls back to 0 when the key is
      // absent or expired. The push counter reads the same key, so both counters share one
      // default.
      Integer defaultAttempts = settingsCache.get("pin-attempts-cache", Integer.class);
      if(defaultAttempts == null) {
         defaultAttempts = Integer.valueOf(0);
      }

      return new AuthorizationAttemptCounter(new PreferenceStorage(preferences, this.jsonSerializer), defaultAttempts.intValue(), this.securityPolicy);
   }

   public final AuthorizationAttemptCounter getPushPinAttempts(UserProfile profile) {
      String name = "mirovelPushWithPinAttempts";
      if(!profile.isDefault()) {
         name = name.concat("_").concat(profile.getProfileId());
      }

      SharedPreferences preferences = this.preferencesProvider.openPreferences(name);
      // The key is the same as in getPinAttempts, so one cached value sets the default for both
      // the PIN and the push-with-PIN counter.
      Integer defaultAttempts = settingsCache.get("pin-attempts-cache", Integer.class);
      if(defaultAttempts == null) {
         defaultAttempts = Integer.valueOf(0);
      }

      return new AuthorizationAttemptCounter(new PreferenceStorage(preferences, this.jsonSerializer), defaultAttempts.intValue(), this.securityPolicy);
   }

   @Deprecated
   public final PreferredAuthenticatorStore getPreferredAuthenticator(UserProfile profile) {
      String name = "mirovelPreferredAuthenticator";
      if(!profile.isDefault()) {
         name = name.concat("_").concat(profile.getProfileId());
      }

      SharedPreferences preferences = this.preferencesProvider.openPreferences(name);
      return new PreferredAuthenticatorStore(new PreferenceStorage(preferences, this.jsonSerializer));
   }

   @Deprecated
   public final PreferredAuthenticatorStore getAuthenticator(UserProfile profile) {
      String name = "mirovelAuthenticator";
      if(!profile.isDefault()) {
         name = name.concat("_").concat(profile.getProfileId());
      }

      SharedPreferences preferences = this.preferencesProvider.openPreferences(name);
      return new PreferredAuthenticatorStore(new PreferenceStorage(preferences, this.jsonSerializer));
   }

   @Deprecated
   public final UserDataStore getPgpKeys(UserProfile profile) {
      String name = "mirovelPGPKeys";
      if(!profile.isDefault()) {
         name = name.concat("_").concat(profile.getProfileId());
      }

      SharedPreferences preferences = this.preferencesProvider.openPreferences(name);
      return new UserDataStore(new PreferenceStorage(preferences, this.jsonSerializer), profile, this.base64Encoder);
   }

   public final SecretKeyStore getSecretStore(UserProfile profile) {
      String name = "mirovelSecretStore";
      if(!profile.isDefault()) {
         name = name.concat("_").concat(profile.getProfileId());
      }

      SharedPreferences preferences = this.preferencesProvider.openPreferences(name);
      // Unlike the other stores, this one also receives the keystore wrapper and the security
      // policy.
      return new SecretKeyStore(new PreferenceStorage(preferences, this.jsonSerializer), this.keyStoreWrapper, this.base64Encoder, this.securityPolicy);
   }

   public final Completable clearProfileData(UserProfile profile) {
      // Only these four base names are cleared. The files for mirovelPGPKeys and
      // mirovelAuthenticator are not in the list and stay as they are. Opening each file can block
      // in openPreferences, and the whole chain runs on the io scheduler.
      return Observable.just("mirovelPinAttempts", "mirovelPushWithPinAttempts", "mirovelSecretStore", "mirovelPreferredAuthenticator")
            .map(new ProfileScopeFunction(profile))
            .map(new PreferencesLookupFunction(this))
            .flatMapCompletable(UnwrapFunction.INSTANCE)
            .subscribeOn(Schedulers.io());
   }
}
