package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

final class ErrorMappingFunction2 implements Function<Throwable, Single<?>> {

    private final TokenStorage errorMapper;

    public ErrorMappingFunction2(final TokenStorage errorMapper) {
        this.errorMapper = errorMapper;
    }

    @Override
    public final Single<?> apply(final Throwable error) {
        // Delegates to the static TokenStorage.mapError and passes the held instance, so mapping
        // works on that storage.
        return TokenStorage.mapError(errorMapper, error);
    }
}
