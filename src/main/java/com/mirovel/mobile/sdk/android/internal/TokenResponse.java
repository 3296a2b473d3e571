/*
 * Holds a token reply decoded from JSON: Gson maps the snake_case keys to these fields through
 * @SerializedName, and the getters expose the access token, both refresh tokens and the profile
 * id.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.google.gson.annotations.SerializedName;

public class TokenResponse {

    @SerializedName("token_type")
    private final String tokenType;

    /**
     * When TokenTypeAdapterFactory is registered with Gson, these token fields are read from plain
     * JSON strings.
     */
    @SerializedName("access_token")
    private final EncodedText accessToken;

    @SerializedName("refresh_token")
    private final AuthToken refreshToken;

    @SerializedName("secondary_refresh_token")
    private final AuthToken secondaryRefreshToken;

    @SerializedName("expires_in")
    private final int expiresIn;

    @SerializedName("id_token")
    private final String idToken;

    @SerializedName("profile_id")
    private final String profileId;

    public TokenResponse(
            final String tokenType,
            final EncodedText accessToken,
            final AuthToken refreshToken,
            final AuthToken secondaryRefreshToken,
            final String idToken,
            final String profileId
    ) {
        this.tokenType = tokenType;
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.secondaryRefreshToken = secondaryRefreshToken;
        // The constructor takes no expiry, so objects built through it carry expiresIn 0; the
        // field is final and nothing else in this class assigns it.
        this.expiresIn = 0;
        this.idToken = idToken;
        this.profileId = profileId;
    }

    public final EncodedText getAccessToken() {
        return accessToken;
    }

    public final AuthToken getRefreshToken() {
        return refreshToken;
    }

    public final AuthToken getSecondaryRefreshToken() {
        return secondaryRefreshToken;
    }

    public final String getProfileId() {
        return profileId;
    }
}
