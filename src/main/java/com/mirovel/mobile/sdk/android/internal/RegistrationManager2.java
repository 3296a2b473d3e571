/*
 * Tears down a whole device registration or a single user profile as RxJava Completables over many
 * repositories and stores. handleDeregistration disables payload encryption and clears the
 * previous version, then runs deregisterAll. deregisterAll deregisters each stored profile,
 * deletes the client and security settings, and wipes the bulk stores. It finally clears the
 * profile holder and the session store. deregisterUser removes one profile's data and resets the
 * holder and session only when they refer to that profile. Most steps swallow errors with
 * onErrorComplete so one failing store does not stop the rest; the steps that do not are noted
 * where they occur.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class RegistrationManager2 {
  private final UserProfileHolder profileHolder;
  private final UserSessionStore sessionStore;
  private final ClientRepository clientRepository;
  /**
   * Package-visible so the static clearProfile can reach it.
   */
  final ProfileStorageRepository profileStorageRepository;
  private final UserProfileRepository2 userProfileRepository;
  private final AuthenticatorRepository authenticatorRepository;
  private final UserDataStore2 userDataStore;
  private final ProfileStore profileStore;
  private final PayloadEncryptionManager payloadEncryptionManager;
  private final PreviousVersionStore previousVersionStore;
  private final SecuritySettingsStorage securitySettingsStorage;

  @Inject
  public RegistrationManager2(UserProfileHolder profileHolder, UserSessionStore sessionStore, ClientRepository clientRepository,
      ProfileStorageRepository profileStorageRepository, UserProfileRepository2 userProfileRepository,
      AuthenticatorRepository authenticatorRepository, UserDataStore2 userDataStore, ProfileStore profileStore,
      SecuritySettingsStorage securitySettingsStorage, PayloadEncryptionManager payloadEncryptionManager, PreviousVersionStore previousVersionStore) {
    this.profileHolder = profileHolder;
    this.sessionStore = sessionStore;
    this.clientRepository = clientRepository;
    this.profileStorageRepository = profileStorageRepository;
    this.userProfileRepository = userProfileRepository;
    this.authenticatorRepository = authenticatorRepository;
    this.userDataStore = userDataStore;
    this.profileStore = profileStore;
    this.payloadEncryptionManager = payloadEncryptionManager;
    this.previousVersionStore = previousVersionStore;
    this.securitySettingsStorage = securitySettingsStorage;
  }

  /**
   * Both preparatory steps swallow their errors, so deregisterAll runs after them whether or not
   * they failed.
   */
  public final Completable handleDeregistration() {
    Completable disableEncryption = this.payloadEncryptionManager
        .disable()
        .onErrorComplete();
    CompletableSource clearPrevious = previousVersionStore
        .clearPreviousVersion()
        .onErrorComplete();
    // deregisterAll is called while this chain is assembled, but its Completable is subscribed
    // only after the first two steps complete.
    return disableEncryption
        .concatWith(clearPrevious)
        .andThen(deregisterAll());
  }

  /**
   * Runs profile deregistration first, then client and settings removal, then the bulk store
   * clears, and last the holder and session resets. An error from unregisterDefaultProfile ends
   * the chain, while every later step swallows its own error.
   */
  public final Completable deregisterAll() {
    Completable completable = unregisterDefaultProfile();
    CompletableSource next = clearLocalData();
    completable = completable.andThen(next);
    next = removeSessionData();
    completable = completable.andThen(next);
    CompletableSource clearHolder = Completable.fromAction(new DeregisterAction(this.profileHolder)).onErrorComplete();
    completable = completable.andThen(clearHolder);
    CompletableSource clearSession = Completable.fromAction(new ResetAction(this.sessionStore)).onErrorComplete();
    completable = completable.andThen(clearSession);
    return completable;
  }

  /**
   * clearProfileData is the one step here without onErrorComplete. If it fails, the profile, data
   * and repository removals are skipped, and so are the holder and session resets.
   */
  public final Completable deregisterUser(final UserProfile profile) {
    Completable completable = this.profileStorageRepository
        .clearProfileData(profile)
        .andThen(this.profileStore.unregisterProfile(profile.getProfileId()).onErrorComplete()
            .andThen(this.userDataStore.deleteProfileData(profile).onErrorComplete())
            .andThen(this.userProfileRepository.deleteProfile(profile).onErrorComplete()));
    // This check and the session check run when deregisterUser is called, not on subscription. A
    // change to the current profile after that point is not seen.
    if (this.profileHolder.isCurrentProfile(profile)) {
      completable = completable.andThen(Completable.fromAction(new DeregisterAction(this.profileHolder)).onErrorComplete());
    }

    // Checked independently of the holder, so either reset, both or neither may be appended.
    if (this.sessionStore.isCurrentProfile(profile)) {
      completable = completable.andThen(Completable.fromAction(new ResetAction(this.sessionStore)).onErrorComplete());
    }

    return completable;
  }

  /**
   * A deleteClient failure skips the settings clear, but the error is swallowed. The work runs on the io
   * scheduler.
   */
  private Completable clearLocalData() {
    Completable deleteClient = clientRepository
        .deleteClient();
    Completable completable = deleteClient.andThen(Completable.fromAction(new CleanupAction2(this.securitySettingsStorage)))
        .onErrorComplete();
    // subscribeOn starts this step on the io scheduler. The steps that deregisterAll appends after
    // it then begin on the thread where this step completes.
    return completable.subscribeOn(Schedulers.io());
  }

  /**
   * Passes every stored profile through UserDeregistrationFunction, then clears the data stored
   * under UserProfile.buildDefault(). Only that final clear ignores errors.
   */
  private Completable unregisterDefaultProfile() {
    return this.userProfileRepository.getProfiles()
        .flatMapCompletable(new UserDeregistrationFunction(this))
        .andThen(this.profileStorageRepository.clearProfileData(UserProfile.buildDefault()).onErrorComplete());
  }

  /**
   * concatWith runs the four bulk clears in sequence. Each one swallows its own error, so every
   * clear is attempted.
   */
  private Completable removeSessionData() {
    return this.profileStore.clearAll().onErrorComplete()
        .concatWith(this.userDataStore.clearAll().onErrorComplete())
        .concatWith(this.userProfileRepository.deleteAllProfiles().onErrorComplete())
        .concatWith(this.authenticatorRepository.flush().onErrorComplete());
  }

  // Clears the stored data of one profile, ignoring errors
  static Completable clearProfile(RegistrationManager2 manager, UserProfile profile) {
    return manager.profileStorageRepository.clearProfileData(profile).onErrorComplete();
  }
}
