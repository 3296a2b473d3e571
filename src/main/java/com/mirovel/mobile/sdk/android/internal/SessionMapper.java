/*
 * Maps an emitted Version to the authenticator that AuthenticatorHelper.resolveAuthenticator
 * returns for a fixed session id.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

final class SessionMapper implements Function {
    private final AuthenticatorHelper owner;
    private final String sessionId;

    public SessionMapper(AuthenticatorHelper authenticatorHelper, String str) {
        this.owner = authenticatorHelper;
        this.sessionId = str;
    }

    @Override
    public final Object apply(Object obj) {
        // The value must be a Version, or the cast throws.
        return AuthenticatorHelper.resolveAuthenticator(this.owner, this.sessionId, (Version) obj);
    }
}
