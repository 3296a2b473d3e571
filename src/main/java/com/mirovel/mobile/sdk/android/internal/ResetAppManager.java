package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelResetHandler;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;

import javax.inject.Inject;

/**
 * Resets the app: silent logout, removal of profile data, clearing client storage and resetting
 * the call guard, then reporting the remaining profiles.
 */
public final class ResetAppManager {

    private final UserProfileFetcher profiles;
    private final ProfileRemover deviceRegistry;
    private final InjectableHelper cacheStore;
    final ClientRepository storage;
    final ConcurrentCallGuard mobileAuth;
    private final LogoutManager tokenHandler;

    @Inject
    public ResetAppManager(final ClientRepository storage,
                           final UserProfileFetcher profiles,
                           final LogoutManager tokenHandler,
                           final ProfileRemover deviceRegistry,
                           final ConcurrentCallGuard mobileAuth,
                           final InjectableHelper cacheStore) {
        this.storage = storage;
        this.profiles = profiles;
        this.tokenHandler = tokenHandler;
        this.deviceRegistry = deviceRegistry;
        this.mobileAuth = mobileAuth;
        this.cacheStore = cacheStore;
    }

    public void reset(final MirovelResetHandler resetHandler) {
        // The steps run strictly in sequence. A failure in any step skips all later ones,
        // including the profile lookup, and goes to ResetErrorConsumer instead of ResetConsumer.
        tokenHandler.logoutSilently()
                .andThen(deviceRegistry.removeProfile())
                .andThen(Completable.fromAction(new ActionRunner(this)))
                .andThen(Completable.fromAction(new RunCleanupAction(this)))
                .andThen(profiles.fetchUserProfile().toList())
                .map(ListToSetMapper.INSTANCE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResetConsumer(resetHandler), new ResetErrorConsumer(resetHandler, this));
    }

    /**
     * Static entry point that reaches the package-visible storage field from a helper class.
     */
    static void access$3700(final ResetAppManager manager) {
        manager.storage.clearCache();
    }

    /**
     * Static entry point that reaches the package-visible mobileAuth field from a helper class.
     */
    static void access$3800(final ResetAppManager manager) {
        manager.mobileAuth.clearActions();
    }
}
