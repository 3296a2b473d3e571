/*
 * Exposes configured security switches and an authentication gate for the SDK. checkSecurity
 * starts from the in-memory authenticated flag, read afresh on each subscription, and runs it
 * through a mapper and a success consumer built around this manager. resolveSecurityCheck answers
 * true at once for a known positive and otherwise asks CachedProfileFlag, while
 * updateAuthenticated only ever raises the flag. The is...Enabled methods forward to SecurityFlags
 * and checkStatus forwards to SessionRegistry.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class AccessManager
{
    private final SecurityFlags securityFlags;
    final CachedProfileFlag cachedProfileFlag;
    private final SessionRegistry registry;
    /**
     * Within this class only updateAuthenticated writes it, and it never sets it back to false.
     */
    boolean authenticated;

    @Inject
    public AccessManager(final SecurityFlags securityFlags, final CachedProfileFlag cachedProfileFlag, final SessionRegistry applicationStatusRegistry)
    {
        this.securityFlags = securityFlags;
        this.cachedProfileFlag = cachedProfileFlag;
        this.registry = applicationStatusRegistry;
    }

    public final boolean isDebugLogsEnabled() {
        return securityFlags.isDebugLogsEnabled();
    }

    public final boolean isDebugDetectionEnabled() {
        return securityFlags.isDebugDetectionEnabled();
    }

    public final boolean isRootDetectionEnabled() {
        return securityFlags.isRootDetectionEnabled();
    }

    public final Single<Boolean> checkSecurity() {
        // fromCallable defers the read, so each subscription sees the flag's value at that moment,
        // not its value when checkSecurity was called.
        return Single.fromCallable(new FlagCallable(this))
                .flatMap(new BooleanMapper(this))
                .doOnSuccess(new BooleanConsumer(this));
    }

    public final Single<Boolean> checkStatus() {
        return registry.checkStatus();
    }

    // Skips the stored flag lookup once a positive result has been seen
    static SingleSource resolveSecurityCheck(final AccessManager accessManager, final Boolean authenticated) {
        // Null behaves like false here and falls through to the cached lookup.
        if (Boolean.TRUE.equals(authenticated)) {
            return Single.just(Boolean.TRUE);
        }
        return accessManager.cachedProfileFlag.getCachedResult();
    }

    static void updateAuthenticated(final AccessManager accessManager, final Boolean result) {
        // OR keeps the flag once set: false with true gives true, and true with false stays true.
        // With the flag false, a null result throws NullPointerException on unboxing.
        accessManager.authenticated = accessManager.authenticated || result;
    }
}
