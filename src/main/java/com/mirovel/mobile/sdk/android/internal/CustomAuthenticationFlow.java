/*
 * Defines a custom authentication flow: it starts with a request and reports back through a
 * listener that receives custom info, a failure or the finish of the flow.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelMobileAuthenticationError;
import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;

public interface CustomAuthenticationFlow {

    interface Listener {
        void onCustomInfo(CustomInfo customInfo);

        void onFailure(MirovelMobileAuthenticationError mirovelMobileAuthenticationError);

        void onFinish();
    }

    boolean isRunning();

    void start(MobileAuthRequest mobileAuthRequest, Listener listener);
}
