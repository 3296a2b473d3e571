package com.mirovel.mobile.sdk.android.internal;

/**
 * Read-only view of a token's value, expiry and type.
 */
public interface TokenInfo {

    String getToken();

    long getExpiry();

    String getTokenType();
}
