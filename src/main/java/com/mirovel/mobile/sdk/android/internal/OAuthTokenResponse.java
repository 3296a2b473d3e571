/*
 * Gson-mapped token response holding the token type, access token, lifetime and profile id, with
 * value equality over all four fields.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.google.gson.annotations.SerializedName;

public class OAuthTokenResponse {

    @SerializedName("token_type")
    private String tokenType;

    @SerializedName("access_token")
    private EncodedText accessToken;

    /**
     * When expires_in is absent from the JSON, Gson leaves this field at its default of 0.
     */
    @SerializedName("expires_in")
    private int expiresIn;

    @SerializedName("profile_id")
    private String profileId;

    public final EncodedText getAccessToken() {
        return this.accessToken;
    }

    public final String getProfileId() {
        return this.profileId;
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if((o == null) || (this.getClass() != o.getClass())) {
            return false;
        }
        OAuthTokenResponse oauthtokenresponse = (OAuthTokenResponse)o;
        if(this.expiresIn != oauthtokenresponse.expiresIn) {
            return false;
        }
        if(this.tokenType == null ? oauthtokenresponse.tokenType != null : !this.tokenType.equals(oauthtokenresponse.tokenType)) {
            return false;
        }
        // Requires accessToken to be non-null on this instance, unlike tokenType and profileId,
        // which are null-checked.
        if(!this.accessToken.equals(oauthtokenresponse.accessToken)) {
            return false;
        }
        return this.profileId == null ? oauthtokenresponse.profileId == null : this.profileId.equals(oauthtokenresponse.profileId);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Combines the fields with multiplier 31 in the order tokenType, accessToken, expiresIn,
        // profileId; a null string counts as 0. accessToken must be non-null here, as in equals.
        return ((((this.tokenType == null ? 0 : this.tokenType.hashCode()) * 0x1F + this.accessToken.hashCode()) * 0x1F + this.expiresIn) * 0x1F + (this.profileId == null ? 0 : this.profileId.hashCode()));
    }
}
