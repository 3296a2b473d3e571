package com.mirovel.mobile.sdk.android.handlers.request.callback;

/**
 * Processes callback for custom authenticator
 */
public interface MirovelCustomCallback {

    /**
     * Accepts the authorization request
     */
    void acceptAuthenticationRequest();

    void denyAuthenticationRequest();

    /**
     * Sets authenticator used to PIN
     */
    void fallbackToPin();
}
