package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Completable;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class MigrationRunner {
    private final ProfileRemover2 deviceMigration;
    private final ProfileSynchronizer tokenMigration;
    private final PreviousVersionStore versionStore;
    private final DeregistrationUseCase clientMigration;
    private final KeyRevocationTask pinMigration;
    private final LogoutUseCase cacheMigration;
    private final ActiveSessionChecker keyMigration;
    private final AuthenticatorManager certMigration;
    private final KeyManager2 finalMigration;

    @Inject
    public MigrationRunner(VersionComparator versionComparator, PreviousVersionStore previousVersionStore, KeyRevocationTask keyRevocationTask, ProfileRemover2 profileRemover, ProfileSynchronizer profileSynchronizer, ActiveSessionChecker activeSessionChecker, DeregistrationUseCase deregistrationUseCase, LogoutUseCase logoutUseCase, AuthenticatorManager authenticatorManager, KeyManager2 keyManager) {
        this.versionStore = previousVersionStore;
        this.pinMigration = keyRevocationTask;
        this.deviceMigration = profileRemover;
        this.tokenMigration = profileSynchronizer;
        this.keyMigration = activeSessionChecker;
        this.clientMigration = deregistrationUseCase;
        this.cacheMigration = logoutUseCase;
        this.certMigration = authenticatorManager;
        this.finalMigration = keyManager;
    }

    // Runs every migration step that the previously stored version still needs, then stores the current version.
    public final Completable migrate() {
        String previousVersion = this.versionStore.getPreviousVersion();
        if (VersionComparator.isOlderVersion(previousVersion, "11.3.0")) {
            return (VersionComparator.isOlderVersion(previousVersion, "6.05.00") ? this.deviceMigration.removeProfiles().andThen(this.pinMigration.revokeKeys()) : Completable.complete()).andThen(VersionComparator.isOlderVersion(previousVersion, "9.5.0") ? this.finalMigration.migrateSecureData() : Completable.complete()).andThen(VersionComparator.isOlderVersion(previousVersion, "6.00.00") ? this.tokenMigration.refreshProfiles() : Completable.complete()).andThen(VersionComparator.isOlderVersion(previousVersion, "6.02.00") ? this.certMigration.syncAuthenticators() : Completable.complete()).andThen(VersionComparator.isOlderVersion(previousVersion, "7.0.0") ? this.clientMigration.deregisterCurrentAuthenticator() : Completable.complete()).andThen(VersionComparator.isOlderVersion(previousVersion, "7.0.0") ? this.keyMigration.process() : Completable.complete()).andThen(VersionComparator.isOlderVersion(previousVersion, "8.0.0") ? this.cacheMigration.logout() : Completable.complete()).andThen(this.versionStore.savePreviousVersion());
        }
        return Completable.complete();
    }
}
