package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Function;

final class ErrorMappingFunction2 implements Function<Throwable, CompletableSource> {

    private final ClientStore errorMapper;

    public ErrorMappingFunction2(final ClientStore errorMapper) {
        this.errorMapper = errorMapper;
    }

    @Override
    public final CompletableSource apply(final Throwable error) {
        // Delegates to the static ClientStore.mapTokenError and passes the held instance, so mapping
        // works on that storage.
        return ClientStore.mapTokenError(errorMapper, error);
    }
}
