package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

/**
 * Defers SignedPairProvider.encodePair until call(). Each invocation runs it again with the
 * same key and value.
 */
final class AuthenticatorCallable implements Callable {

    private final SignedPairProvider delegate;

    private final String key;

    private final String value;

    public AuthenticatorCallable(SignedPairProvider delegate, String key, String value) {
        this.delegate = delegate;
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object call() {
        return this.delegate.encodePair(this.key, this.value);
    }
}
