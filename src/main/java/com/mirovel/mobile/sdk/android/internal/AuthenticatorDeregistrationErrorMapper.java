/*
 * Turns any throwable from authenticator deregistration into a
 * MirovelAuthenticatorDeregistrationError with a numeric code and a message. One static method
 * does the work. An error already of that type passes through unchanged. CustomAuthorizationError
 * and ConfigurableMirovelError each have their own code table, DataStorageAccessError gets a code
 * of its own, and anything else gets the generic code 10000. The mapped error always carries the
 * original throwable as its cause, so callers still see the underlying failure.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelAuthenticatorDeregistrationError;

import javax.inject.Inject;

/**
 * The mapping keeps no state, so the injectable instance and the static call give the same
 * results.
 */
public final class AuthenticatorDeregistrationErrorMapper {
  @Inject
  public AuthenticatorDeregistrationErrorMapper() {
  }

  /**
   * A null argument fails every instanceof test and reaches the else branch, so it maps to 10000
   * with a null cause.
   */
  public static MirovelAuthenticatorDeregistrationError mapToDeregistrationError(Throwable throwable) {
    ErrorBuilder2 errorBuilder;
    // It is returned as is rather than wrapped again, so its code and cause stay those set when it
    // was created.
    if (throwable instanceof MirovelAuthenticatorDeregistrationError) {
      return (MirovelAuthenticatorDeregistrationError) throwable;
    }
    // ConfigurableMirovelError is tested before CustomAuthorizationError and
    // DataStorageAccessError. If a throwable matches more than one of these types, this order
    // decides its code.
    if (!(throwable instanceof ConfigurableMirovelError)) {
      if (throwable instanceof CustomAuthorizationError) {
        // Only codes 9000 to 9003 keep their number, and 9003 takes its message from
        // ClientErrorMessages. Any other code, for example 9010, falls to 10000.
        switch (((CustomAuthorizationError) throwable).getErrorType()) {
          case 9000:
            errorBuilder = new ErrorBuilder2(9000).withMessage("Due to a problem with the device internet connection it was not possible to initiate the requested action.");
            break;
          case 9001:
            errorBuilder = new ErrorBuilder2(9001).withMessage("It is not possible to connect with the Token Server.");
            break;
          case 9002:
            errorBuilder = new ErrorBuilder2(9002).withMessage("The device registration was removed from the Token Server. All locally stored data is removed from the device and the user needs to register again.");
            break;
          case 9003:
            errorBuilder = new ErrorBuilder2(9003).withMessage(ClientErrorMessages.deregistrationProfileNotAvailableMessage);
            break;
          default:
            errorBuilder = new ErrorBuilder2(10000).withMessage("A generic error occurred during authenticator registration/deregistration.");
            break;
        }
      } else {
        // Storage access failures map to 9024, and every other throwable type gets 10000.
        errorBuilder = throwable instanceof DataStorageAccessError ? new ErrorBuilder2(9024).withMessage("The data storage could not be accessed.") : new ErrorBuilder2(10000).withMessage("A generic error occurred during authenticator registration/deregistration.");
      }
    } else {
        ConfigurableMirovelError configurableMirovelError = (ConfigurableMirovelError) throwable;
        // This table is wider than the custom one: 9010, 9015, 10007 and 10017 are kept, but 9003
        // is not. A ConfigurableMirovelError of type 9003 therefore becomes 10000, while a
        // CustomAuthorizationError of type 9003 keeps 9003.
        switch (configurableMirovelError.getErrorType()) {
          case 9000:
            errorBuilder = new ErrorBuilder2(9000).withMessage("Due to a problem with the device internet connection it was not possible to initiate the requested action.");
            break;
          case 9001:
            errorBuilder = new ErrorBuilder2(9001).withMessage("It is not possible to connect with the Token Server.");
            break;
          case 9002:
            errorBuilder = new ErrorBuilder2(9002).withMessage("The device registration was removed from the Token Server. All locally stored data is removed from the device and the user needs to register again.");
            break;
          case 9010:
            errorBuilder = new ErrorBuilder2(9010).withMessage("No user is currently authenticated, possibly due to the fact that the access token has expired. A user must be authenticated in order to register/deregister authenticator.");
            break;
          case 9015:
            errorBuilder = new ErrorBuilder2(9015).withMessage("The authenticator that you tried to use is invalid. It may not exist, please verify whether you have supplied the correct authenticator.");
            break;
          case 10007:
            errorBuilder = new ErrorBuilder2(10007).withMessage("The given authenticator is not registered and can therefore not be deregistered.");
            break;
          case 10017:
            errorBuilder = new ErrorBuilder2(10017).withMessage("The Token Server configuration does not allow you to (de)register custom authenticators. Enable custom authentication for the current application in the Token Server configuration to allow custom authenticator usage.");
            break;
          default:
            errorBuilder = new ErrorBuilder2(10000).withMessage("A generic error occurred during authenticator registration/deregistration.");
            break;
        }
    }
    // Every branch above leaves errorBuilder set, so the cause is attached in one place for all
    // mapped cases.
    return new MirovelAuthenticatorDeregistrationError(errorBuilder.withCause(throwable));
  }
}
