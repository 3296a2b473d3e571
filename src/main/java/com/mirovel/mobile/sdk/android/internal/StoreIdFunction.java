package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * Rx step that passes each registration id to RegistrationFlow.signPayload, along
 * with the flow, session and request captured at construction.
 */
final class StoreIdFunction implements Function<String, SingleSource<String>> {

    private final RegistrationFlow manager;
    private final TransactionSignatureData session;
    private final MobileAuthRequest user;

    public StoreIdFunction(
            final RegistrationFlow manager,
            final TransactionSignatureData session,
            final MobileAuthRequest user
    ) {
        this.manager = manager;
        this.session = session;
        this.user = user;
    }

    @Override
    public final SingleSource<String> apply(final String registrationId) {
        return RegistrationFlow.signPayload(manager, session, user, registrationId);
    }
}
