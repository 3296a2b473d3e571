/*
 * Hands back custom registration output as a string on success, or an exception on failure.
 */
package com.mirovel.mobile.sdk.android.handlers.request.callback;

public interface MirovelCustomRegistrationCallback {

    void returnSuccess(String data);

    void returnError(Exception exception);
}
