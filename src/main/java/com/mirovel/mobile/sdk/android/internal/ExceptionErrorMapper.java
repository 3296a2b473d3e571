/*
 * Turns failures from network calls into ClientError values with numeric codes, keeping the
 * original throwable as the cause. HTTP errors are classified by status code plus the OAuth error
 * string parsed from the response body; other failures by exception type.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.HttpException;

@Singleton
public final class ExceptionErrorMapper {

  private final ErrorBodyParser<OAuthErrorResponse> responseStore;

  @Inject
  public ExceptionErrorMapper(final ErrorBodyParser<OAuthErrorResponse> responseStore) {
    this.responseStore = responseStore;
  }

  /**
   * Anything unmatched falls back to code 10000. Example: a 400 whose body has error
   * "invalid_client" gives 9002; a 400 with "server_error" gives 10000.
   */
  public final ClientError mapError(final Throwable throwable) {
    ErrorBuilderWithCause error;
    if (throwable instanceof HttpException) {
      final HttpException httpException = (HttpException) throwable;
      final OAuthErrorResponse errorResponse = responseStore.parseError(httpException);
      // When the parser returns null, the status code is not inspected and the result is 10000.
      if (errorResponse == null) {
        error = new ErrorBuilderWithCause(10000);
      } else {
        final int responseCode = httpException.code();
        final String errorCode = errorResponse.getError();
        if (responseCode == 400 && "invalid_scope".equals(errorCode)) {
          error = new ErrorBuilderWithCause(10001);
        } else if (responseCode == 400 && "invalid_client".equals(errorCode)) {
          error = new ErrorBuilderWithCause(9002);
        } else if (responseCode == 400 && "invalid_request".equals(errorCode)) {
          error = new ErrorBuilderWithCause(10015);
        } else if (responseCode == 400 && "invalid_transaction".equals(errorCode)) {
          error = new ErrorBuilderWithCause(10021);
        } else if (responseCode == 403 && "idp_disabled".equals(errorCode)) {
          error = new ErrorBuilderWithCause(10001);
        } else if (responseCode == 404 && "invalid_idp_identifier".equals(errorCode)) {
          error = new ErrorBuilderWithCause(10020);
        } else {
          error = new ErrorBuilderWithCause(10000);
        }
      }
    } else if (throwable instanceof NoNetworkException) {
      error = new ErrorBuilderWithCause(9000);
    } else if (throwable instanceof IOException) {
      error = new ErrorBuilderWithCause(9001);
    } else {
      error = new ErrorBuilderWithCause(10000);
    }
    return new ClientError(error.withCause(throwable));
  }

}
