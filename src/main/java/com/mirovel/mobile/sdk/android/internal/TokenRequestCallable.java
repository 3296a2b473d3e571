/*
 * Callable that serializes its captured TokenRequest through the owning ProfileTokenStore when
 * invoked.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

final class TokenRequestCallable implements Callable {

    private final ProfileTokenStore owner;

    private final TokenRequest tokenRequest;

    public TokenRequestCallable(ProfileTokenStore profileTokenStore, TokenRequest tokenRequest2) {
        this.owner = profileTokenStore;
        this.tokenRequest = tokenRequest2;
    }

    /**
     * Returns the JSON string. A serialization failure is thrown from call and becomes an error of
     * the surrounding Single.
     */
    @Override
    public final Object call() {
        return ProfileTokenStore.serializeTokenRequest(this.owner, this.tokenRequest);
    }
}
