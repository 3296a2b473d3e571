package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Action;

import java.util.List;

/**
 * Each run saves the whole list given at construction through insertAuthenticators. The list is held by
 * reference.
 */
final class ItemsClearAction implements Action {

    private final AuthenticatorDbStorage owner;
    private final List items;

    public ItemsClearAction(final AuthenticatorDbStorage owner, final List items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public void run() {
        AuthenticatorDbStorage.insertAuthenticators(owner, items);
    }
}
