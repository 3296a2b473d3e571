/*
 * Gson-mapped API response that exposes the token object read from the JSON field "oauth_token".
 */
package com.mirovel.mobile.sdk.android.internal;

import com.google.gson.annotations.SerializedName;

public class CustomRegistrationCompleteResponse extends ApiResponse {

    @SerializedName("oauth_token")
    private TokenResponse oauthToken;

    public final TokenResponse getOauthToken() {
        return this.oauthToken;
    }
}
