/*
 * A Callable that, when invoked, builds the OAuth config through the repository's factory and
 * returns it serialised to JSON by the repository's Gson encoder.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

final class AuthTokenCallable implements Callable<String> {

    private final AuthInfoRepository repository;

    public AuthTokenCallable(AuthInfoRepository repository) {
        this.repository = repository;
    }

    @Override
    public final String call() {
        return repository.encoder.toJson(repository.oAuthConfigFactory.buildOAuthConfig());
    }
}
