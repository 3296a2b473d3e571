package com.mirovel.mobile.sdk.android.internal;

import okhttp3.Request;

/**
 * Puts a bearer Authorization header on a request.
 */
final class AuthHeaders {

  private AuthHeaders() {
  }

  static Request withAuthHeader(final Request request, final EncodedText accessToken) {
    return request.newBuilder().header("Authorization", "Bearer " + accessToken).build();
  }
}
