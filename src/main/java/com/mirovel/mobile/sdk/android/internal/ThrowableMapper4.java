/*
 * Error-mapping function bound to one ClientValidationManager. apply casts its input to Throwable
 * and returns whatever ClientValidationManager.access$mapError produces for that manager and that
 * error.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

final class ThrowableMapper4 implements Function {

    private final ClientValidationManager owner;

    public final Object apply(Object throwable) {
        return ClientValidationManager.access$mapError(this.owner, (Throwable) throwable);
    }

    public ThrowableMapper4(ClientValidationManager clientValidationManager) {
        this.owner = clientValidationManager;
    }
}
