/*
 * Brings stored SDK state up to date after an upgrade by chaining version-gated cleanup and
 * migration steps into one Completable. migrate reads the version kept by PreviousVersionStore. If
 * that version is older than 11.3.0, it runs each step whose threshold is above the stored
 * version, in a fixed order, and then saves the version; otherwise it completes at once. The steps
 * are joined with andThen, so a failing step stops all later steps and the save, and the stored
 * version stays as it was.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Completable;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class MigrationRunner {
    private final ProfileRemover2 profileRemover;
    private final ProfileSynchronizer profileSynchronizer;
    private final PreviousVersionStore versionStore;
    private final DeregistrationUseCase deregistrationUseCase;
    private final KeyRevocationTask keyRevocationTask;
    private final LogoutUseCase logoutUseCase;
    private final ActiveSessionChecker activeSessionChecker;
    private final AuthenticatorManager authenticatorManager;
    private final KeyManager2 keyManager;

    @Inject
    public MigrationRunner(VersionComparator versionComparator, PreviousVersionStore previousVersionStore, KeyRevocationTask keyRevocationTask, ProfileRemover2 profileRemover, ProfileSynchronizer profileSynchronizer, ActiveSessionChecker activeSessionChecker, DeregistrationUseCase deregistrationUseCase, LogoutUseCase logoutUseCase, AuthenticatorManager authenticatorManager, KeyManager2 keyManager) {
        this.versionStore = previousVersionStore;
        this.keyRevocationTask = keyRevocationTask;
        this.profileRemover = profileRemover;
        this.profileSynchronizer = profileSynchronizer;
        this.activeSessionChecker = activeSessionChecker;
        this.deregistrationUseCase = deregistrationUseCase;
        this.logoutUseCase = logoutUseCase;
        this.authenticatorManager = authenticatorManager;
        this.keyManager = keyManager;
    }

    // Runs every migration step that the previously stored version still needs, then stores the current version.
    public final Completable migrate() {
        String previousVersion = this.versionStore.getPreviousVersion();
        // Every threshold below is under 11.3.0, so a stored version that is not older than 11.3.0
        // skips all the steps and also the save.
        if (VersionComparator.isOlderVersion(previousVersion, "11.3.0")) {
            // Steps run in the order written, not in threshold order: the 6.05.00 profile removal
            // and key revocation run before the 6.00.00 profile refresh, and of the two 7.0.0
            // steps, deregistration runs before the session check. For a stored 9.0.0, only the
            // 9.5.0 key migration runs before the save; for 5.0.0, all eight steps run.
            return (VersionComparator.isOlderVersion(previousVersion, "6.05.00") ? this.profileRemover.removeProfiles().andThen(this.keyRevocationTask.revokeKeys()) : Completable.complete()).andThen(VersionComparator.isOlderVersion(previousVersion, "9.5.0") ? this.keyManager.migrateLegacyDeviceKey() : Completable.complete()).andThen(VersionComparator.isOlderVersion(previousVersion, "6.00.00") ? this.profileSynchronizer.refreshProfiles() : Completable.complete()).andThen(VersionComparator.isOlderVersion(previousVersion, "6.02.00") ? this.authenticatorManager.syncAuthenticators() : Completable.complete()).andThen(VersionComparator.isOlderVersion(previousVersion, "7.0.0") ? this.deregistrationUseCase.deregisterCurrentAuthenticator() : Completable.complete()).andThen(VersionComparator.isOlderVersion(previousVersion, "7.0.0") ? this.activeSessionChecker.process() : Completable.complete()).andThen(VersionComparator.isOlderVersion(previousVersion, "8.0.0") ? this.logoutUseCase.logout() : Completable.complete()).andThen(this.versionStore.savePreviousVersion());
        }
        return Completable.complete();
    }
}
