/*
 * A Gson-mapped model of a mobile authentication request. The SerializedName annotations tie JSON
 * keys to fields, and a user profile that Gson never touches is attached after parsing.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.google.gson.annotations.SerializedName;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

public class MobileAuthRequest {

  @SerializedName("transaction_id")
  private String transactionId;

  @SerializedName("message")
  private String message;

  @SerializedName("token")
  private String token;

  @SerializedName("type")
  private AuthenticatorInfo type;

  @SerializedName("signing_data")
  private String signingData;

  public final String getTransactionId() {
    return transactionId;
  }

  public final String getMessage() {
    return message;
  }

  public final String getToken() {
    return token;
  }

  public final AuthenticatorInfo getType() {
    return type;
  }

  public final String getSigningData() {
    return signingData;
  }

  /**
   * The emptiness test is delegated to StringUtils.isNotEmpty applied to the signing_data value.
   */
  public final boolean hasSigningData() {
    return StringUtils.isNotEmpty(signingData);
  }

  /**
   * Because it is transient, Gson neither reads nor writes this field. It stays null until
   * setUserProfile is called.
   */
  private transient UserProfile userProfile;

  public final void setUserProfile(UserProfile userProfile) {
    this.userProfile = userProfile;
  }

  public final UserProfile getUserProfile() {
    return userProfile;
  }
}
