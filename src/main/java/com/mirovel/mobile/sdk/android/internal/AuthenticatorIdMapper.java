package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

/**
 * Adapts a String item to AuthInfoRepository.buildClientAssertionJwt. Any non-String item fails the
 * cast.
 */
final class AuthenticatorIdMapper implements Function {

    private final AuthInfoRepository storage;

    public AuthenticatorIdMapper(AuthInfoRepository storage) {
        this.storage = storage;
    }

    @Override
    public final Object apply(Object obj) {
        return AuthInfoRepository.buildClientAssertionJwt(this.storage, (String)obj);
    }
}
