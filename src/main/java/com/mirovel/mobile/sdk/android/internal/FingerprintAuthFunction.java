/*
 * Rx Function that binds a FingerprintAuthenticator and an AuthToken. For each Version it
 * receives, it returns the TokenResponse Single built by FingerprintAuthenticator.requestToken.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

final class FingerprintAuthFunction implements Function<Version, SingleSource<TokenResponse>> {
    private final FingerprintAuthenticator authenticator;
    private final AuthToken authToken;

    public FingerprintAuthFunction(FingerprintAuthenticator authenticator, AuthToken authToken) {
        this.authenticator = authenticator;
        this.authToken = authToken;
    }

    @Override
    public SingleSource<TokenResponse> apply(Version version) {
        // The same authenticator and token are used for every Version passed in.
        return FingerprintAuthenticator.requestToken(authenticator, authToken, version);
    }
}
