/*
 * Reports a custom authenticator's outcome: result data as a string, or an exception.
 */
package com.mirovel.mobile.sdk.android.handlers.request.callback;

public interface MirovelCustomAuthAuthenticationCallback {

    void returnSuccess(String data);

    void returnError(Exception exception);
}
