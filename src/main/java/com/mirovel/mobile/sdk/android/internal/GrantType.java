/*
 * OAuth2 grant types, each bound to the exact grant_type string that getValue returns. The first
 * three are standard values, and the last two are URN-style custom ones.
 */
package com.mirovel.mobile.sdk.android.internal;

public enum GrantType {
  AUTHORIZATION_CODE("authorization_code"),
  CLIENT_CREDENTIALS("client_credentials"),
  REFRESH_TOKEN("refresh_token"),
  FINGERPRINT_REFRESH_TOKEN("urn:mirovel.com:oauth2:grant_type:fingerprint"),
  IMPLICIT_AUTHENTICATION("urn:mirovel.com:oauth2:grant_type:implicit_authentication");
  
  private final String value;
  
  GrantType(String paramString1) {
    this.value = paramString1;
  }
  
  public final String getValue() {
    return this.value;
  }
}
