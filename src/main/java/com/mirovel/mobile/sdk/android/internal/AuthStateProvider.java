/*
 * Builds a DeviceIntegrity value from AccessManager's root and debugger detection. Each flag is
 * flat-mapped to a check through a function object, and zip merges the two Boolean results through
 * BooleanPairFunction.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class AuthStateProvider {
    final AccessManager stateSource;

    @Inject
    public AuthStateProvider(final AccessManager stateSource) {
        this.stateSource = stateSource;
    }

    /**
     * Both flags are read when buildState is called, not at subscription, because Single.just
     * takes an already computed value; zip emits only after both checks succeed and fails if
     * either one fails.
     */
    public final Single<DeviceIntegrity> buildState() {
        return Single
                .zip(
                    Single.just(this.stateSource.isRootDetectionEnabled()).flatMap(new AuthenticationResultFunction(this)),
                    Single.just(this.stateSource.isDebugDetectionEnabled()).flatMap(new BooleanMappingFunction(this)),
                    BooleanPairFunction.INSTANCE
                );
    }

    // Runs the check only when it is enabled, otherwise reports false
    static SingleSource<Boolean> detectRootIfEnabled(final AuthStateProvider provider, final Boolean enabled) {
        return enabled.booleanValue() ? provider.stateSource.checkSecurity() : Single.just(Boolean.FALSE);
    }

    /**
     * Same pattern as the root check: checkStatus runs only when the flag is true.
     */
    static SingleSource<Boolean> detectDebuggerIfEnabled(final AuthStateProvider provider, final Boolean enabled) {
        return enabled.booleanValue() ? provider.stateSource.checkStatus() : Single.just(Boolean.FALSE);
    }
}
