/*
 * An RxJava Action that calls the static PreferenceStorage.reset helper on the storage it holds
 * whenever the Completable it is attached to completes.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Action;

final class EncryptionResetAction implements Action {
    private final PreferenceStorage preferenceStorage;

    public EncryptionResetAction(PreferenceStorage preferenceStorage2) {
        this.preferenceStorage = preferenceStorage2;
    }

    @Override
    public final void run() {
        PreferenceStorage.reset(this.preferenceStorage);
    }
}
