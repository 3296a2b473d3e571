/*
 * A Gson model for a JSON message with "headers" and "body" fields, used as the base of the
 * request and response types. The no-argument constructor lets Gson create an instance and then
 * fill its fields.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class HttpPayload {

  @SerializedName("headers")
  private Map<String, String> headers;

  @SerializedName("body")
  private String body;

  public HttpPayload() {
  }

  public HttpPayload(Map<String, String> headers, String body) {
    this.headers = headers;
    this.body = body;
  }

  public final Map<String, String> getHeaders() {
    return headers;
  }

  public final String getBody() {
    return body;
  }
}
