package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

/**
 * Untyped mapper. The input must be a Throwable or the cast fails; the result comes from
 * AuthenticatorRegistry.mapRevokeError.
 */
final class ErrorMappingFunction implements Function {
    private final AuthenticatorRegistry errorMapper;
    public ErrorMappingFunction(final AuthenticatorRegistry errorMapper) {
        this.errorMapper = errorMapper;
    }

    public Object apply(Object object) {
        return AuthenticatorRegistry.mapRevokeError(errorMapper, (Throwable) object);
    }
}
