/*
 * Lets a custom authenticator accept deregistration with string data, deny it, or report an
 * exception.
 */
package com.mirovel.mobile.sdk.android.handlers.request.callback;

public interface MirovelCustomAuthDeregistrationCallback {

    void acceptDeregistrationRequest(String data);

    void denyDeregistrationRequest();

    void returnError(Exception exception);
}
