/*
 * Action wrapper that calls the static SecuritySettingsStorage.clearPreferences with a bound
 * storage instance.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Action;

/**
 * Defers clearPreferences on owner until the action runs.
 */
final class SessionSetupAction implements Action {

    /**
     * The storage whose preferences are cleared, fixed at construction.
     */
    private final SecuritySettingsStorage owner;

    public SessionSetupAction(SecuritySettingsStorage owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        SecuritySettingsStorage.clearPreferences(owner);
    }
}
