/*
 * Stores each AuthToken emitted to it in the cachedClient field of the held ClientRepository,
 * overwriting whatever was cached before.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Consumer;

final class TokenHolderSetter<T> implements Consumer<AuthToken> {
    private final ClientRepository holder;

    public TokenHolderSetter(ClientRepository clientRepository) {
        this.holder = clientRepository;
    }

    @Override
    public final void accept(AuthToken it) {
        this.holder.cachedClient = it;
    }
}
