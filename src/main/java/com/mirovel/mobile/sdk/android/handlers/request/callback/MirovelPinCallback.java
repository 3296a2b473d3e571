package com.mirovel.mobile.sdk.android.handlers.request.callback;

public interface MirovelPinCallback {

    /**
     * Accept authentication
     *
     * @param pin the PIN
     */
    void acceptAuthenticationRequest(final char[] pin);

    /**
     * Deny authentication
     */
    void denyAuthenticationRequest();
}
