/*
 * Maps any throwable into a MirovelMobileAuthWithPushEnrollmentError by code: HTTP errors by
 * status and the OAuth error string in their body, network failures by exception type. It follows
 * the same shape as ClientErrorMapper3 but with its own table, so the same server reply can map
 * differently; for example, 409 already_registered gives 9018 here and 9023 there.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelMobileAuthWithPushEnrollmentError;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.HttpException;

@Singleton
public final class TokenErrorMapper2 {
  private final ErrorBodyParser<OAuthErrorResponse> errorParser;

  @Inject
  public TokenErrorMapper2(ErrorBodyParser<OAuthErrorResponse> parser) {
    this.errorParser = parser;
  }

  /**
   * Every failure becomes a MirovelMobileAuthWithPushEnrollmentError with the original throwable as its cause. Unmatched cases
   * get 10000.
   */
  public final MirovelMobileAuthWithPushEnrollmentError map(Throwable value) {
    ErrorBuilder3 errorBuilder;
    if(value instanceof HttpException) {
      // Statuses above 409 are not parsed and give 10000.
      if(((HttpException)value).code() > 409) {
        errorBuilder = new ErrorBuilder3(10000);
      }
      else {
        OAuthErrorResponse errorBody = this.errorParser.parseError(((HttpException)value));
        if(errorBody == null) {
          errorBuilder = new ErrorBuilder3(10000);
        }
        else {
          int code = ((HttpException)value).code();
          String error = errorBody.getError();
          // Status and string must both match, so 401 invalid_token gives 9010 while 401 with
          // another string, or any 400, gives 10000.
          if(code == 401 && "invalid_token".equals(error)) {
            errorBuilder = new ErrorBuilder3(9010);
          }
          else if(code == 403 && "feature_disabled".equals(error)) {
            errorBuilder = new ErrorBuilder3(9017);
          }
          else if(code == 403 && "invalid_state".equals(error)) {
            errorBuilder = new ErrorBuilder3(9021);
          }
          else {
            errorBuilder = code == 409 && "already_registered".equals(error) ? new ErrorBuilder3(9018) : new ErrorBuilder3(10000);
          }
        }
      }
    }
    else {
      // NoNetworkException is tested before IOException, so an error that is both gets 9000.
      errorBuilder = value instanceof NoNetworkException ? new ErrorBuilder3(9000) : (value instanceof IOException ? new ErrorBuilder3(9001) : new ErrorBuilder3(10000));
    }
    ErrorBuilder3 builder = errorBuilder.withCause(value);
    return new MirovelMobileAuthWithPushEnrollmentError(builder);
  }
}
