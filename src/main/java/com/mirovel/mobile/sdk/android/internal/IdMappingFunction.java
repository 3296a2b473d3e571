package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

/**
 * Adapts a String item to AuthInfoRepository.buildDeviceIntegrityJwt. Any non-String item fails the
 * cast.
 */
final class IdMappingFunction implements Function {

    private final AuthInfoRepository storage;

    public IdMappingFunction(AuthInfoRepository storage) {
        this.storage = storage;
    }

    @Override
    public final Object apply(Object obj) {
        return AuthInfoRepository.buildDeviceIntegrityJwt(this.storage, (String)obj);
    }
}
