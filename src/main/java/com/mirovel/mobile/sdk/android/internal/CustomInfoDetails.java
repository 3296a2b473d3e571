/*
 * Error details that carry only a CustomInfo value. The authenticator and user profile accessors
 * always return null, so callers must null-check them.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelErrorDetails;
import com.mirovel.mobile.sdk.android.model.MirovelAuthenticator;
import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

public final class CustomInfoDetails implements MirovelErrorDetails {

    /**
     * Stored exactly as passed to the constructor, including null.
     */
    private final CustomInfo customInfo;

    public CustomInfoDetails(CustomInfo customInfo) {
        this.customInfo = customInfo;
    }

    @Override
    public CustomInfo getCustomInfo() {
        return customInfo;
    }

    @Override
    public MirovelAuthenticator getAuthenticator() {
        return null;
    }

    @Override
    public UserProfile getUserProfile() {
        return null;
    }
}
