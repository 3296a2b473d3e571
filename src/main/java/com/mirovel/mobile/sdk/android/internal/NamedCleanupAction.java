/*
 * Rx action that, when run, asks ConfigLoader to remove the entry with the name fixed at
 * construction via removeByName; creating the action removes nothing.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Action;

final class NamedCleanupAction implements Action {
    private final ConfigLoader owner;
    private final String name;

    public NamedCleanupAction(ConfigLoader owner, String name) {
        this.owner = owner;
        this.name = name;
    }

    @Override
    public void run() {
        owner.removeByName(name);
    }
}
