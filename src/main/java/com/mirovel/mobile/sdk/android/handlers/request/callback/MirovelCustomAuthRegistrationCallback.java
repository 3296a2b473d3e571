/*
 * Lets a custom authenticator accept registration with string data, deny it, or report an
 * exception.
 */
package com.mirovel.mobile.sdk.android.handlers.request.callback;

public interface MirovelCustomAuthRegistrationCallback {

    void acceptRegistrationRequest(String data);

    void denyRegistrationRequest();

    void returnError(Exception exception);
}
