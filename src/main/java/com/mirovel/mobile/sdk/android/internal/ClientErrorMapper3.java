/*
 * Turns any throwable into a CustomAuthenticatorError carrying a numeric code and the original
 * throwable as cause. HTTP errors are classified by status plus the OAuth error string parsed from
 * the body, connectivity failures by exception type, and everything unmatched falls back to 10000.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.HttpException;

@Singleton
public final class ClientErrorMapper3 {
  private final ErrorBodyParser<OAuthErrorResponse> errorParser;

  @Inject
  public ClientErrorMapper3(ErrorBodyParser<OAuthErrorResponse> errorParser) {
    this.errorParser = errorParser;
  }

  public final CustomAuthenticatorError map(Throwable error) {
    GenericErrorBuilder errorBuilder;
    if(error instanceof HttpException) {
      // Statuses above 409 skip body parsing and map straight to 10000, so for example a 500 never
      // reaches the parser.
      if(((HttpException)error).code() > 409) {
        errorBuilder = new GenericErrorBuilder(10000);
      }
      else {
        OAuthErrorResponse errorBody = this.errorParser.parseError(((HttpException)error));
        // A null parse result gives 10000.
        if(errorBody == null) {
          errorBuilder = new GenericErrorBuilder(10000);
        }
        else {
          int code = ((HttpException)error).code();
          String errorMessage = errorBody.getError();
          // Both status and error string must match: a 403 with not_registered gives 9021, but a
          // 403 with any other string gives 10000; 9002 is the value ErrorTransformers treats as
          // deregistration.
          if(code == 400 && "invalid_client".equals(errorMessage)) {
            errorBuilder = new GenericErrorBuilder(9002);
          }
          else {
            if(code == 403 && "not_registered".equals(errorMessage)) {
              errorBuilder = new GenericErrorBuilder(9021);
            }
            else if(code == 409 && "already_registered".equals(errorMessage)) {
              errorBuilder = new GenericErrorBuilder(9023);
            }
            else {
              errorBuilder = new GenericErrorBuilder(10000);
            }
          }
        }
      }
    }
    else if(error instanceof NoNetworkException) {
      // Tested before the IOException branch, so an error that is both gets 9000, not 9001.
      errorBuilder = new GenericErrorBuilder(9000);
    }
    else {
      errorBuilder = error instanceof IOException ? new GenericErrorBuilder(9001) : new GenericErrorBuilder(10000);
    }
    GenericErrorBuilder builder = errorBuilder.withCause(error);
    return new CustomAuthenticatorError(builder);
  }
}
