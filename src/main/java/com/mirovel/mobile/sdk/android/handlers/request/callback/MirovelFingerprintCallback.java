package com.mirovel.mobile.sdk.android.handlers.request.callback;

/**
 * Fingerprint Callback
 */
public interface MirovelFingerprintCallback {

    /**
     * Accept fingerprint authentication
     */
    void acceptAuthenticationRequest();

    /**
     * Deny fingerprint authentication
     */
    void denyAuthenticationRequest();

    /**
     * Fingerprint fallback to PIN
     */
    void fallbackToPin();
}
