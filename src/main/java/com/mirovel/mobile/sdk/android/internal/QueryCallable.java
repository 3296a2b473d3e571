package com.mirovel.mobile.sdk.android.internal;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Defers AuthFlowInteractor.signMigration until call(). The work therefore runs when the
 * subscribing stream invokes it, on that stream's thread, not at construction.
 */
final class QueryCallable implements Callable {

    private final AuthFlowInteractor owner;
    private final SoftwareStatement argument;
    private final List profileIds;
    private final OAuthClientCredentials secondArgument;

    public QueryCallable(final AuthFlowInteractor owner, final SoftwareStatement argument,
                         final List profileIds, final OAuthClientCredentials secondArgument) {
        this.owner = owner;
        this.argument = argument;
        this.profileIds = profileIds;
        this.secondArgument = secondArgument;
    }

    @Override
    public Object call() {
        return AuthFlowInteractor.signMigration(this.owner, this.argument, this.profileIds, this.secondArgument);
    }
}
