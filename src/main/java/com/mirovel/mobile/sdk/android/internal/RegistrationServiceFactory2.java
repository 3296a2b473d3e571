/*
 * Dagger-style factory that assembles a MigrationRunner from ten collaborators. create only
 * captures the providers. Each get resolves all ten and constructs a new MigrationRunner, so any
 * work a provider does on get happens every time. Whether two runners share a collaborator depends
 * on how that provider is scoped.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationServiceFactory2 implements Factory<MigrationRunner> {

    /**
     * Each provider stays unresolved until get, so building the factory does not require any
     * dependency to be created yet.
     */
    private final Provider<VersionComparator> versionComparatorProvider;
    private final Provider<PreviousVersionStore> previousVersionStoreProvider;
    private final Provider<KeyRevocationTask> keyRevocationTaskProvider;
    private final Provider<ProfileRemover2> profileRemoverProvider;
    private final Provider<ProfileSynchronizer> profileSynchronizerProvider;
    private final Provider<ActiveSessionChecker> activeSessionCheckerProvider;
    private final Provider<DeregistrationUseCase> deregistrationUseCaseProvider;
    private final Provider<LogoutUseCase> logoutUseCaseProvider;
    private final Provider<AuthenticatorManager> authenticatorManagerProvider;
    private final Provider<KeyManager2> keyManagerProvider;

    /**
     * Private, so callers go through create, which passes its arguments on in the same order.
     */
    private RegistrationServiceFactory2(final Provider<VersionComparator> versionComparatorProvider,
                                        final Provider<PreviousVersionStore> previousVersionStoreProvider, final Provider<KeyRevocationTask> keyRevocationTaskProvider, final Provider<ProfileRemover2> profileRemoverProvider,
                                        final Provider<ProfileSynchronizer> profileSynchronizerProvider, final Provider<ActiveSessionChecker> activeSessionCheckerProvider, final Provider<DeregistrationUseCase> deregistrationUseCaseProvider,
                                        final Provider<LogoutUseCase> logoutUseCaseProvider, final Provider<AuthenticatorManager> authenticatorManagerProvider,
                                        final Provider<KeyManager2> keyManagerProvider) {
        this.versionComparatorProvider = versionComparatorProvider;
        this.previousVersionStoreProvider = previousVersionStoreProvider;
        this.keyRevocationTaskProvider = keyRevocationTaskProvider;
        this.profileRemoverProvider = profileRemoverProvider;
        this.profileSynchronizerProvider = profileSynchronizerProvider;
        this.activeSessionCheckerProvider = activeSessionCheckerProvider;
        this.deregistrationUseCaseProvider = deregistrationUseCaseProvider;
        this.logoutUseCaseProvider = logoutUseCaseProvider;
        this.authenticatorManagerProvider = authenticatorManagerProvider;
        this.keyManagerProvider = keyManagerProvider;
    }

    /**
     * Parameters are positional, but every Provider has a distinct type argument, so swapping any
     * two arguments fails to compile instead of silently miswiring.
     */
    public static RegistrationServiceFactory2 create(final Provider<VersionComparator> versionComparatorProvider, final Provider<PreviousVersionStore> previousVersionStoreProvider,
                                                     final Provider<KeyRevocationTask> keyRevocationTaskProvider, final Provider<ProfileRemover2> profileRemoverProvider,
                                                     final Provider<ProfileSynchronizer> profileSynchronizerProvider, final Provider<ActiveSessionChecker> activeSessionCheckerProvider,
                                                     final Provider<DeregistrationUseCase> deregistrationUseCaseProvider, final Provider<LogoutUseCase> logoutUseCaseProvider,
                                                     final Provider<AuthenticatorManager> authenticatorManagerProvider, final Provider<KeyManager2> keyManagerProvider) {
        return new RegistrationServiceFactory2(versionComparatorProvider, previousVersionStoreProvider, keyRevocationTaskProvider, profileRemoverProvider,
                profileSynchronizerProvider, activeSessionCheckerProvider, deregistrationUseCaseProvider, logoutUseCaseProvider, authenticatorManagerProvider,
                keyManagerProvider);
    }

    /**
     * Java evaluates the ten get calls left to right, so providers are resolved in the listed
     * order. The values are passed positionally, and this order must match MigrationRunner's
     * constructor.
     */
    @Override
    public final MigrationRunner get() {
        return new MigrationRunner(versionComparatorProvider.get(), previousVersionStoreProvider.get(), keyRevocationTaskProvider.get(), profileRemoverProvider.get(),
                profileSynchronizerProvider.get(), activeSessionCheckerProvider.get(), deregistrationUseCaseProvider.get(), logoutUseCaseProvider.get(),
                authenticatorManagerProvider.get(), keyManagerProvider.get());
    }
}
