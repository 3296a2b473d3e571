/*
 * Implements Base64Codec on android.util.Base64: each method is a single call with a fixed flag
 * set, and the class keeps no state, so Dagger can share one instance.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.util.Base64;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class Base64Encoder implements Base64Codec {

    @Inject
    public Base64Encoder() {
    }

    @Override // com.mirovel.mobile.sdk.android.internal.Base64Codec
    public final String encodeStandard(byte[] bArr) {
        // DEFAULT breaks long output into several lines, while encodeNoWrap returns the same
        // encoding on one line.
        return Base64.encodeToString(bArr, Base64.DEFAULT);
    }

    @Override // com.mirovel.mobile.sdk.android.internal.Base64Codec
    public final String encodeNoWrap(byte[] bArr) {
        return Base64.encodeToString(bArr, Base64.NO_WRAP);
    }

    @Override // com.mirovel.mobile.sdk.android.internal.Base64Codec
    public final String encodeUrlSafe(byte[] bArr) {
        // The flag goes in as a bare int, which encodeToString reads as a bitmask;
        // encodeUrlSafeNoPadding passes a different one.
        return Base64.encodeToString(bArr, 10);
    }

    @Override // com.mirovel.mobile.sdk.android.internal.Base64Codec
    public final String encodeUrlSafeNoPadding(byte[] bArr) {
        return Base64.encodeToString(bArr, 11);
    }

    @Override // com.mirovel.mobile.sdk.android.internal.Base64Codec
    public final byte[] decodeStandard(String str) {
        return Base64.decode(str, Base64.DEFAULT);
    }

    @Override // com.mirovel.mobile.sdk.android.internal.Base64Codec
    public final byte[] decodeUrlSafe(String str) {
        // Base64.decode throws IllegalArgumentException when the input is not valid Base64 in the
        // URL-safe alphabet.
        return Base64.decode(str, Base64.URL_SAFE);
    }
}
