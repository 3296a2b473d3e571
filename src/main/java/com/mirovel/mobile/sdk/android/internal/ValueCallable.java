/*
 * A Callable that returns the current client credentials from its provider each time it is called,
 * so a fromCallable stream reads them at subscription time.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

final class ValueCallable implements Callable {

    private final ClientCredentialsProvider credentialsProvider;

    public ValueCallable(ClientCredentialsProvider clientCredentialsProvider) {
        this.credentialsProvider = clientCredentialsProvider;
    }

    @Override
    public final Object call() {
        return this.credentialsProvider.getClientCredentials();
    }
}
