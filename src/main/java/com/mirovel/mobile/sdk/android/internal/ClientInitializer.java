/*
 * Runs the startup sequence: load configuration, run migrations, then collect the stored profiles
 * into a list and report it on the Android main thread to the caller's handler. A configuration
 * error goes to DeregistrationErrorFunction, and the Completable it returns takes the place of the
 * failed step. Any error that reaches the end goes to InitializationErrorHandler.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelInitializationHandler;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class ClientInitializer {
    private final ConfigLoader configLoader;
    private final MigrationRunner migrationRunner;
    private final ProfileStreamProvider profileStreamProvider;
    final RegistrationManager2 registrationManager;
    private final EmptyFactory configStep;

    @Inject
    public ClientInitializer(final ConfigLoader configLoader, final MigrationRunner migrationRunner,
                             final ProfileStreamProvider profileStreamProvider, final RegistrationManager2 registrationManager,
                             final EmptyFactory configStep) {
        this.configLoader = configLoader;
        this.migrationRunner = migrationRunner;
        this.profileStreamProvider = profileStreamProvider;
        this.registrationManager = registrationManager;
        this.configStep = configStep;
    }

    /**
     * The steps run strictly in order because each andThen subscribes to the next source only
     * after the previous one completes, so if migrate fails the profiles are never read. Both
     * consumers run on the main thread.
     */
    public final void initialize(final MirovelInitializationHandler handler) {
        this.configLoader.loadConfig().onErrorResumeNext(new DeregistrationErrorFunction(this)).andThen(this.migrationRunner.migrate()).andThen(this.profileStreamProvider.getProfiles())
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserIdsConsumer(handler), new InitializationErrorHandler(this, handler));
    }

    // Cleans up first, then passes the original error on
    static CompletableSource cleanupAndFail(final ClientInitializer initializer, final Throwable error) {
        // If deregisterAll itself fails, its error reaches the subscriber instead of the original
        // one, because the error Completable is never subscribed.
        return initializer.registrationManager.deregisterAll().andThen(Completable.error(error));
    }

}
