/*
 * Maps failures from the app-to-web Single Sign-On flow to public error codes. An existing
 * MirovelAppToWebSingleSignOnError is returned unchanged. An SdkInternalError2 is mapped by its
 * error type to one of seven codes, and a DataStorageAccessError gets 9024. Anything else, null
 * included, gets the generic 10000.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelAppToWebSingleSignOnError;

import javax.inject.Inject;

/**
 * Turns any throwable into an MirovelAppToWebSingleSignOnError with a numeric code, a message and
 * the throwable as its cause.
 */
public final class AppToWebSingleSignOnErrorMapper {

  /**
   * Present so the mapper can be injected, although mapError itself is static.
   */
  @Inject
  public AppToWebSingleSignOnErrorMapper() {
  }

  public static MirovelAppToWebSingleSignOnError mapError(Throwable error) {
    // An error that was already mapped comes back as it is, so mapping twice never wraps it a
    // second time.
    if (error instanceof MirovelAppToWebSingleSignOnError) {
      return ((MirovelAppToWebSingleSignOnError) error);
    }

    if (error instanceof SdkInternalError2) {
      // The int type is compared against each SdkErrorCode's getCode value, so a new internal code
      // needs its own branch here or it ends up generic.
      int errorType = ((SdkInternalError2) error).getErrorType();
      AppToWebSingleSignOnErrorBuilder builder;

      // Example: an SdkInternalError2 whose type equals USER_NOT_AUTHENTICATED's code becomes
      // error 9010 with the authentication message.
      if (errorType == SdkInternalError2.SdkErrorCode.USER_NOT_AUTHENTICATED.getCode()) {
        builder = new AppToWebSingleSignOnErrorBuilder(9010)
            .setMessage("No user is currently authenticated, possibly due to the fact that the access token has expired. A user must be authenticated in order to perform the Single Sign-On.");
      } else if (errorType == SdkInternalError2.SdkErrorCode.CONFIGURATION_ERROR.getCode()) {
        builder = new AppToWebSingleSignOnErrorBuilder(10001).setMessage("The Single Sign-On feature is not supported by the Identity Provider");
      } else if (errorType == SdkInternalError2.SdkErrorCode.NETWORK_CONNECTIVITY_PROBLEM.getCode()) {
        builder = new AppToWebSingleSignOnErrorBuilder(9000).
            setMessage("Due to a problem with the device internet connection it was not possible to initiate the requested action.");
      } else if (errorType == SdkInternalError2.SdkErrorCode.SERVER_NOT_REACHABLE.getCode()) {
        builder = new AppToWebSingleSignOnErrorBuilder(9001).setMessage("It is not possible to connect with the Token Server.");
      } else if (errorType == SdkInternalError2.SdkErrorCode.SINGLE_SIGN_ON_DISABLED.getCode()) {
        builder = new AppToWebSingleSignOnErrorBuilder(10023).setMessage("The Single Sign-On feature is disabled.");
      } else if (errorType == SdkInternalError2.SdkErrorCode.INVALID_REQUEST.getCode()) {
        builder = new AppToWebSingleSignOnErrorBuilder(10015).
            setMessage("The request to the Token Server was invalid. Please verify that the Token Server configuration is correct and that no reverse proxy is interfering with the connection.");
      } else if (errorType == SdkInternalError2.SdkErrorCode.GENERAL_ERROR.getCode()) {
        // GENERAL_ERROR and any unmatched type both give 10000 with the same message.
        builder = new AppToWebSingleSignOnErrorBuilder(10000).setMessage("A generic error occurred during the Single Sign-On action.");
      } else {
        builder = new AppToWebSingleSignOnErrorBuilder(10000).setMessage("A generic error occurred during the Single Sign-On action.");
      }

      // The builder carries the code, the message and the original throwable as cause into the
      // public error.
      return new MirovelAppToWebSingleSignOnError(builder.setCause(error));
    }
    // Storage failures get their own code, 9024, instead of the generic one.
    if (error instanceof DataStorageAccessError) {
      return new MirovelAppToWebSingleSignOnError((
          new AppToWebSingleSignOnErrorBuilder(9024)
              .setMessage("The data storage could not be accessed."))
          .setCause(error));
    }
    //There might be some other exception which we do not handle in here

    return new MirovelAppToWebSingleSignOnError((
        new AppToWebSingleSignOnErrorBuilder(10000)
            .setMessage("A generic error occurred during the Single Sign-On action."))
        .setCause(error));
  }
}
