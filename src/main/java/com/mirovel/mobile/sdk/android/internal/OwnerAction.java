package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Action;

/**
 * Calls deleteAuthenticatorPair on the owner with the stored pair each time the action runs.
 */
final class OwnerAction implements Action {
    private final ValuePair payload;
    private final AuthenticatorDatabase owner;

    public OwnerAction(AuthenticatorDatabase owner, ValuePair valuePair) {
        this.owner = owner;
        this.payload = valuePair;
    }

    @Override
    public final void run() {
        this.owner.deleteAuthenticatorPair(this.payload);
    }
}
