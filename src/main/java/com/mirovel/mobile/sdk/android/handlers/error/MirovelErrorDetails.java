package com.mirovel.mobile.sdk.android.handlers.error;

import com.mirovel.mobile.sdk.android.model.MirovelAuthenticator;
import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

/**
 * MirovelError stores this as given, so getErrorDetails can return null.
 */
public interface MirovelErrorDetails {
    MirovelAuthenticator getAuthenticator();
    CustomInfo getCustomInfo();
    UserProfile getUserProfile();
}
