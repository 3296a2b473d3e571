/*
 * Maps an emitted set of profiles to the result of revoking their keys through the owning
 * KeyRevocationTask.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

import java.util.Set;

final class SetMapper implements Function {
    /**
     * The task passed to the static revocation helper on every emission.
     */
    private final KeyRevocationTask owner;

    public SetMapper(KeyRevocationTask keyRevocationTask) {
        this.owner = keyRevocationTask;
    }

    /**
     * Passes the emitted set to KeyRevocationTask.revokeKeysForProfiles for the owning task.
     */
    @Override
    public final Object apply(Object obj) {
        return KeyRevocationTask.revokeKeysForProfiles(this.owner, (Set) obj);
    }
}
