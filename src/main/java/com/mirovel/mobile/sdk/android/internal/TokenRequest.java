/*
 * Gson request body whose six fields are set once in the constructor and written under the
 * snake_case names in their @SerializedName annotations; the class has no getters.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.google.gson.annotations.SerializedName;

public class TokenRequest {

    /**
     * With Gson's default settings, a null String field is left out of the JSON.
     */
    @SerializedName("token")
    private final String token;

    /**
     * As a primitive, this field is always written, as false when false is passed.
     */
    @SerializedName("authenticated")
    private final boolean authenticated;

    @SerializedName("access_token")
    private final EncodedText accessToken;

    @SerializedName("refresh_token")
    private final AuthToken refreshToken;

    @SerializedName("token_type_hint")
    private final String tokenTypeHint;

    @SerializedName("otp")
    private final String otp;

    public TokenRequest(final String token, final boolean authenticated, final EncodedText accessToken, final AuthToken refreshToken,
            final String tokenTypeHint, final String otp) {
        this.token = token;
        this.authenticated = authenticated;
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.tokenTypeHint = tokenTypeHint;
        this.otp = otp;
    }
}
