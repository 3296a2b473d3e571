/*
 * Error-resume function used by SecuritySettingsStorage.getSalt that turns any throwable into a
 * failed Single carrying a DataStorageAccessError.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

final class ErrorWrapperFunction implements Function {
    private final SecuritySettingsStorage owner;

    public ErrorWrapperFunction(SecuritySettingsStorage securitySettingsStorage) {
        this.owner = securitySettingsStorage;
    }

    @Override
    public final Object apply(Object obj) {
        Throwable th = (Throwable) obj;
        // The original throwable is kept as the cause, so its type and stack trace survive the
        // wrapping.
        GenericSdkError error = new GenericSdkError().setCause(th);
        return Single.error(new DataStorageAccessError(error));
    }
}
