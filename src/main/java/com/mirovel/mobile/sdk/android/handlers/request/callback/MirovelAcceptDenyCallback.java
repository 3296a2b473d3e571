package com.mirovel.mobile.sdk.android.handlers.request.callback;

/**
 * AcceptDenyCallback
 */
public interface MirovelAcceptDenyCallback {

    /**
     * Accepts the operation
     */
    void acceptAuthenticationRequest();

    /**
     * Denies the operation
     */
    void denyAuthenticationRequest();
}
