package com.mirovel.mobile.sdk.android.internal;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Callable for ClientSetupManager.signClaims using the captured values. AuthFlowFunction
 * wraps it in Single.fromCallable, so the claims are signed only when that Single is subscribed.
 */
final class ClientRepositoryTask implements Callable<String> {

    private final ClientSetupManager repository;
    private final SoftwareStatement session;
    private final String scope;
    private final List scopes;

    public ClientRepositoryTask(final ClientSetupManager repository, final SoftwareStatement session, final String scope, final List scopes) {
        this.repository = repository;
        this.session = session;
        this.scope = scope;
        this.scopes = scopes;
    }

    @Override
    public final String call() {
        return ClientSetupManager.signClaims(repository, session, scope, scopes);
    }
}
