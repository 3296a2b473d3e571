package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.functions.Function;

/**
 * Maps each UserProfile to its SecretKeyStore. Any other item type throws ClassCastException.
 */
final class ProfileToCryptoMapper implements Function {

    private final KeyManager2 keyManager;

    @Override
    public final Object apply(Object obj) {
        return KeyManager2.secretStoreFor(this.keyManager, (UserProfile) obj);
    }

    public ProfileToCryptoMapper(KeyManager2 keyManager2) {
        this.keyManager = keyManager2;
    }
}
