/*
 * Receives the browser registration result as a Uri, or a denial.
 */
package com.mirovel.mobile.sdk.android.handlers.request.callback;

import android.net.Uri;

public interface MirovelBrowserRegistrationCallback {
    void handleRegistrationCallback(Uri url);

    void denyRegistration();
}
