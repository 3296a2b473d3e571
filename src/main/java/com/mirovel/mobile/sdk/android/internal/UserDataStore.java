/*
 * Reads one user's client key pair and server public key from PreferenceStorage, and holds the
 * UserProfile passed in, which stays in memory and is not read from storage.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.core.Completable;

public final class UserDataStore {
    private static final String CLIENT_KEY_PAIR = "client_key_pair";
    private static final String SERVER_PUBLIC_KEY = "server_public_key";
    private static final String EMPTY_STRING = "";

    private final PreferenceStorage secureStorage;
    private final Base64Codec keyCodec;
    private final UserProfile userProfile;

    public UserDataStore(final PreferenceStorage secureStorage, final UserProfile userProfile, final Base64Codec keyCodec) {
        this.secureStorage = secureStorage;
        this.userProfile = userProfile;
        this.keyCodec = keyCodec;
    }

    public final UserProfile getUserProfile() {
        return userProfile;
    }

    public final AuthenticatorHandle getClientKeyPair() {
        // The entry stored under CLIENT_KEY_PAIR is returned as an AuthenticatorHandle; turning it
        // into that type is left to PreferenceStorage.
        return secureStorage.getObject(CLIENT_KEY_PAIR, AuthenticatorHandle.class);
    }

    public final byte[] getServerPublicKey() {
        // A missing entry falls back to EMPTY_STRING, and that string is then decoded as URL-safe
        // Base64 like any other.
        final String serverPublicKey = secureStorage.getStringOrDefault(SERVER_PUBLIC_KEY, EMPTY_STRING);
        return keyCodec.decodeUrlSafe(serverPublicKey);
    }

    public final Completable clear() {
        return secureStorage.clear2();
    }
}
