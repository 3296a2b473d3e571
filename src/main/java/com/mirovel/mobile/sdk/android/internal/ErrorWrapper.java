/*
 * Error-resume function used by SecuritySettingsStorage.getSecondaryDeviceKey that wraps any
 * failure in a GenericSdkError inside a DataStorageAccessError.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

final class ErrorWrapper implements Function {
    private final SecuritySettingsStorage owner;

    public ErrorWrapper(SecuritySettingsStorage securitySettingsStorage) {
        this.owner = securitySettingsStorage;
    }

    @Override
    public final Object apply(Object obj) {
        Throwable th = (Throwable) obj;
        GenericSdkError error = new GenericSdkError().setCause(th);
        // Returning a failed Single keeps the stream in the error state, now with the wrapped
        // error type.
        return Single.error(new DataStorageAccessError(error));
    }
}
