/*
 * Stateless function that casts each value to ClientValidationResponse and returns
 * ClientValidationManager.extractProfileIds for it. INSTANCE is the shared instance.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

final class FingerprintResultMapper implements Function {

    public static final FingerprintResultMapper INSTANCE = new FingerprintResultMapper();

    @Override
    public final Object apply(Object obj) {
        return ClientValidationManager.extractProfileIds((ClientValidationResponse)obj);
    }

    public FingerprintResultMapper() {
    }
}
