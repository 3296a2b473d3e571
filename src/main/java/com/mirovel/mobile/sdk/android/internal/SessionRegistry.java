/*
 * Holds one shared Single reporting whether any of the authenticated, biometric or registered
 * checks is true, with DeregisterFallbackFunction then applied to that combined value.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class SessionRegistry {

    private final Single<Boolean> state;

    @Inject
    public SessionRegistry(final BooleanChecks checks) {
        // Observers get a cached version of the combined result of the three checks.
        this.state = Single.zip(checks.checkAuthenticated(), checks.checkBiometric(), checks.checkRegistered(), AnyTrueCombiner.INSTANCE)
                .cache()
                .flatMap(new DeregisterFallbackFunction(checks))
                .compose(new ReplayRefCountTransformer<Boolean>())
                .subscribeOn(Schedulers.computation());
    }

    /**
     * The same Single instance is returned on every call.
     */
    public Single<Boolean> checkStatus() {
        return state;
    }

}
