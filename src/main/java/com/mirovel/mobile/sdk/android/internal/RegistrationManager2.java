package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class RegistrationManager2 {
  private final UserProfileHolder clientStore;
  private final UserSessionStore tokenCleaner;
  private final ClientRepository userStore;
  final ProfileStorageRepository registrationClient;
  private final UserProfileRepository2 profileStore;
  private final AuthenticatorRepository secretStore;
  private final UserDataStore2 pushStore;
  private final ProfileStore fingerprintStore;
  private final PayloadEncryptionManager serviceStore;
  private final PreviousVersionStore logoutHelper;
  private final SecuritySettingsStorage resetAction;

  @Inject
  public RegistrationManager2(UserProfileHolder clientStore, UserSessionStore tokenCleaner, ClientRepository userStore,
      ProfileStorageRepository registrationClient, UserProfileRepository2 profileStore,
      AuthenticatorRepository secretStore, UserDataStore2 pushStore, ProfileStore fingerprintStore,
      SecuritySettingsStorage resetAction, PayloadEncryptionManager serviceStore, PreviousVersionStore logoutHelper) {
    this.clientStore = clientStore;
    this.tokenCleaner = tokenCleaner;
    this.userStore = userStore;
    this.registrationClient = registrationClient;
    this.profileStore = profileStore;
    this.secretStore = secretStore;
    this.pushStore = pushStore;
    this.fingerprintStore = fingerprintStore;
    this.serviceStore = serviceStore;
    this.logoutHelper = logoutHelper;
    this.resetAction = resetAction;
  }

  /**
   * Disabling payload encryption and clearing previous-version data swallow their errors, so
   * deregisterAll always starts after them.
   */
  public final Completable handleDeregistration() {
    Completable disableEncryption = this.serviceStore
        .disable()
        .onErrorComplete();
    CompletableSource clearPrevious = logoutHelper
        .clearPreviousVersion()
        .onErrorComplete();
    return disableEncryption
        .concatWith(clearPrevious)
        .andThen(deregisterAll());
  }

  /**
   * Only unregisterDefaultProfile can end this chain with an error, and a failure there skips
   * every later step. The in-memory profile holder and session are reset last.
   */
  public final Completable deregisterAll() {
    Completable completable = unregisterDefaultProfile();
    CompletableSource next = clearLocalData();
    completable = completable.andThen(next);
    next = removeSessionData();
    completable = completable.andThen(next);
    UserProfileHolder profileHolder = this.clientStore;
    CompletableSource clearHolder = Completable.fromAction(new DeregisterAction(profileHolder)).onErrorComplete();
    completable = completable.andThen(clearHolder);
    UserSessionStore sessionStore = this.tokenCleaner;
    CompletableSource clearSession = Completable.fromAction(new ResetAction(sessionStore)).onErrorComplete();
    completable = completable.andThen(clearSession);
    return completable;
  }

  /**
   * profile must not be null, because getProfileId is called while the chain is built. A
   * clearProfileData failure aborts the chain, while the later store deletions each ignore their
   * own errors.
   */
  public final Completable deregisterUser(final UserProfile profile) {
    Completable completable = this.registrationClient
        .clearProfileData(profile)
        .andThen(this.fingerprintStore.unregisterProfile(profile.getProfileId()).onErrorComplete()
            .andThen(this.pushStore.deleteProfileData(profile).onErrorComplete())
            .andThen(this.profileStore.deleteProfile(profile).onErrorComplete()));
    // Both current-profile checks happen when the chain is built, not when it runs.
    if (this.clientStore.isCurrentProfile(profile)) {
      UserProfileHolder profileHolder = this.clientStore;
      completable = completable.andThen(Completable.fromAction(new DeregisterAction(profileHolder)).onErrorComplete());
    }

    if (this.tokenCleaner.isCurrentProfile(profile)) {
      UserSessionStore sessionStore = this.tokenCleaner;
      completable = completable.andThen(Completable.fromAction(new ResetAction(sessionStore)).onErrorComplete());
    }

    return completable;
  }

  /**
   * A deleteClient failure skips the settings clear, but the error is swallowed. The work runs on the io
   * scheduler.
   */
  private Completable clearLocalData() {
    Completable deleteClient = userStore
        .deleteClient();
    SecuritySettingsStorage settings = this.resetAction;
    Completable completable = deleteClient.andThen(Completable.fromAction(new CleanupAction2(settings)))
        .onErrorComplete();
    return completable.subscribeOn(Schedulers.io());
  }

  /**
   * Each stored profile is deregistered first. Clearing the default profile's data comes after
   * that and ignores errors.
   */
  private Completable unregisterDefaultProfile() {
    return this.profileStore.getProfiles()
        .flatMapCompletable(new UserDeregistrationFunction(this))
        .andThen(this.registrationClient.clearProfileData(UserProfile.buildDefault()).onErrorComplete());
  }

  /**
   * The four clears run one after another. Each ignores its own error, so one failure does not
   * skip the rest.
   */
  private Completable removeSessionData() {
    return this.fingerprintStore.clearAll().onErrorComplete()
        .concatWith(this.pushStore.clearAll().onErrorComplete())
        .concatWith(this.profileStore.deleteAllProfiles().onErrorComplete())
        .concatWith(this.secretStore.flush().onErrorComplete());
  }

  // Clears the stored data of one profile, ignoring errors
  static Completable clearProfile(RegistrationManager2 manager, UserProfile profile) {
    return manager.registrationClient.clearProfileData(profile).onErrorComplete();
  }
}
