/*
 * Turns a SoftwareStatement into an AuthToken by chaining three ClientSetupManager steps in one
 * Single. The claims are signed for the captured user id and scopes, the signed String goes
 * through StringMapper, and SessionFunction finishes with the same statement and EcdsaKey.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

import java.util.List;

final class AuthFlowFunction implements Function<SoftwareStatement, SingleSource<AuthToken>> {

    private final ClientSetupManager repository;
    private final String userId;
    private final List scopes;
    private final EcdsaKey listener;

    public AuthFlowFunction(final ClientSetupManager repository, final String userId, final List scopes, final EcdsaKey listener) {
        this.repository = repository;
        this.userId = userId;
        this.scopes = scopes;
        this.listener = listener;
    }

    @Override
    public final SingleSource<AuthToken> apply(final SoftwareStatement session) {
        ClientSetupManager userDataStore = repository;

        String userId = this.userId;
        List scopes = this.scopes;
        EcdsaKey listener = this.listener;

        // Nothing runs until the returned Single is subscribed, because fromCallable defers the
        // signing; an exception in any step ends the chain as an error and skips the later
        // flatMaps.
        return (SingleSource) Single.fromCallable(new ClientRepositoryTask(userDataStore, session, userId, scopes))
                .flatMap(new StringMapper(userDataStore))
                .flatMap(new SessionFunction(userDataStore, session, listener));
    }
}
