/*
 * Defines a contract for authenticating a UserProfile with a given Authenticator.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelAuthenticationError;
import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

public interface AuthenticationFlow {

    boolean isRegistered();

    /**
     * Returns nothing. The outcome arrives only through the callback: success with CustomInfo,
     * cancellation, or failure with an authentication error.
     */
    void authenticate(UserProfile profile, Authenticator authenticator, AuthenticationFlow.AuthenticationCallback callback);

    public interface AuthenticationCallback {

        void onSuccess(UserProfile profile, CustomInfo customInfo);

        void onCancelled();

        void onFailure(MirovelAuthenticationError authenticationError);
    }
}
