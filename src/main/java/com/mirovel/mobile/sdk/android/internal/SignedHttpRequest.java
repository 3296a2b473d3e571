/*
 * A Gson model of an outgoing request that adds "uri", "method" and "nonce" to the inherited
 * headers and body. The full constructor fills all five fields.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class SignedHttpRequest extends HttpPayload {

  @SerializedName("uri")
  private String uri;

  @SerializedName("method")
  private String method;

  @SerializedName("nonce")
  private String nonce;

  public SignedHttpRequest() {
  }

  public SignedHttpRequest(String uri, String method, Map<String, String> headers, String body, String nonce) {
    super(headers, body);
    this.uri = uri;
    this.method = method;
    this.nonce = nonce;
  }
}
