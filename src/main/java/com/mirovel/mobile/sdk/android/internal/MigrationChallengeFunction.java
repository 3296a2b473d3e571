package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.internal.retrofit.ClientRegistrationClient;

import io.reactivex.rxjava3.functions.Function;

/**
 * Forwards each stream item to the client's finishMigrationChallenge.
 */
final class MigrationChallengeFunction implements Function {

    private final ClientRegistrationClient client;

    public MigrationChallengeFunction(final ClientRegistrationClient client) {
        this.client = client;
    }

    @Override
    public Object apply(final Object it) {
        // Items must be ClientRegistrationFinishRequest. Any other type throws ClassCastException, which
        // surfaces as a stream error.
        return client.finishMigrationChallenge((ClientRegistrationFinishRequest) it);
    }
}
