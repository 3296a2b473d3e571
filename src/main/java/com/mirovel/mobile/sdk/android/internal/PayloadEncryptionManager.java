package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Completable;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public final class PayloadEncryptionManager {
    private PreferenceStorage preferenceStorage;

    @Inject
    public PayloadEncryptionManager(@Named("mirovelPayloadEncryption") PreferenceStorage preferenceStorage, EmptyInjectable emptyInjectable) {
        this.preferenceStorage = preferenceStorage;
    }

    public final boolean isEnabled() {
        return this.preferenceStorage.getBoolean("mirovelPayloadEncryptionEnabled");
    }

    private boolean isDisabled() {
        return !isEnabled();
    }

    /**
     * Writes the flag only when it is not already set, so repeat calls complete without a storage
     * write. A failed write is handed to PayloadErrorMapper.
     */
    public final Completable enable() {
        if (isDisabled()) {
            return this.preferenceStorage.putTrue("mirovelPayloadEncryptionEnabled").onErrorResumeNext(new PayloadErrorMapper(this));
        }
        return Completable.complete();
    }

    /**
     * Disabling calls clear2() on the storage rather than writing false for the flag.
     */
    public final Completable disable() {
        return this.preferenceStorage.clear2();
    }
}
