/*
 * RxJava Function that turns a ClientRegistrationFinishResponse into an AuthToken built from its
 * client id; any other item type fails with ClassCastException.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

final class RefreshTokenMapper implements Function {

    private final ClientRegistrationService source;

    public RefreshTokenMapper(final ClientRegistrationService source) {
        this.source = source;
    }

    @Override
    public Object apply(final Object it) {
        return new AuthToken(((ClientRegistrationFinishResponse) it).getClientId());
    }
}
