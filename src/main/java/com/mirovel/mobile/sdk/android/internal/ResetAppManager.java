/*
 * Resets SDK state in one Rx chain and reports the remaining user profiles to a
 * MirovelResetHandler. Silent logout, profile removal and two actions built from this manager run
 * strictly in order, and the stored profiles are then collected into a set. The static helpers let
 * package classes clear the client cache and the call guard.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelResetHandler;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;

import javax.inject.Inject;

public final class ResetAppManager {

    private final UserProfileFetcher profiles;
    private final ProfileRemover profileRemover;
    private final InjectableHelper cacheStore;
    final ClientRepository clientRepository;
    final ConcurrentCallGuard callGuard;
    private final LogoutManager logoutManager;

    @Inject
    public ResetAppManager(final ClientRepository clientRepository,
                           final UserProfileFetcher profiles,
                           final LogoutManager logoutManager,
                           final ProfileRemover profileRemover,
                           final ConcurrentCallGuard callGuard,
                           final InjectableHelper cacheStore) {
        this.clientRepository = clientRepository;
        this.profiles = profiles;
        this.logoutManager = logoutManager;
        this.profileRemover = profileRemover;
        this.callGuard = callGuard;
        this.cacheStore = cacheStore;
    }

    public void reset(final MirovelResetHandler resetHandler) {
        // Each andThen step starts only after the previous one completes, and the first failure
        // skips every later step and goes to ResetErrorConsumer.
        logoutManager.logoutSilently()
                .andThen(profileRemover.removeProfile())
                .andThen(Completable.fromAction(new ActionRunner(this)))
                .andThen(Completable.fromAction(new RunCleanupAction(this)))
                .andThen(profiles.fetchUserProfile().toList())
                .map(ListToSetMapper.INSTANCE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResetConsumer(resetHandler), new ResetErrorConsumer(resetHandler, this));
    }

    /**
     * Static entry point that reaches the package-visible clientRepository field from a helper class.
     */
    static void clearClientCache(final ResetAppManager manager) {
        manager.clientRepository.clearCache();
    }

    /**
     * Static entry point that reaches the package-visible callGuard field from a helper class.
     */
    static void clearCallGuard(final ResetAppManager manager) {
        manager.callGuard.clearActions();
    }
}
