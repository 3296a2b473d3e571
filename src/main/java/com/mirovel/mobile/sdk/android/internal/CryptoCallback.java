/*
 * Callback for crypto work: onSuccess takes the result bytes, onError a GeneralSecurityException.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.security.GeneralSecurityException;

public interface CryptoCallback {
    void onSuccess(byte[] result);

    void onError(GeneralSecurityException exception);
}
