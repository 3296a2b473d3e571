package com.mirovel.mobile.sdk.android.internal;

import okhttp3.Request;

/**
 * Puts the session's access token on a request as a Bearer Authorization header.
 */
final class RequestAuthorizer {

  private RequestAuthorizer() {
  }

  /**
   * Without a token the request goes on unchanged.
   */
  static Request attachCredentials(final Request request, final EncodedText credentials) {
    if (credentials == null) {
      return request;
    }
    return request.newBuilder().header("Authorization", "Bearer " + credentials).build();
  }
}
