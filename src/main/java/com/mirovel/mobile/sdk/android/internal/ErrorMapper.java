package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelError;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Function;

final class ErrorMapper implements Function {
    private final ClientSetupManager clientSetupManager;

    public ErrorMapper(ClientSetupManager clientSetupManager2) {
        this.clientSetupManager = clientSetupManager2;
    }

    @Override
    public final Object apply(Object obj) {
        Throwable th = (Throwable) obj;
        // A MirovelError passes through unchanged and keeps its own type. Any other throwable is
        // wrapped as GENERAL_ERROR, with the original as the cause.
        if (th instanceof MirovelError) {
            return Completable.error(th);
        }
        return Completable.error((Throwable) new RegistrationSdkError(RegistrationSdkError.RegistrationErrorCode.GENERAL_ERROR, th));
    }
}
