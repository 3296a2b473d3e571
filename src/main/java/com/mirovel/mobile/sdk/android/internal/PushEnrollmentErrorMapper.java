/*
 * Converts any failure from push enrollment into a MirovelMobileAuthWithPushEnrollmentError. A
 * throwable that already has that type is returned as is. A TypedSdkError keeps its code if it is
 * one of six listed codes, a DataStorageAccessError becomes code 9024, and anything else becomes
 * the generic code 10000. Each new error gets a fixed message and the input throwable passed to
 * setCause.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelMobileAuthWithPushEnrollmentError;

import javax.inject.Inject;

public final class PushEnrollmentErrorMapper {

  @Inject
  public PushEnrollmentErrorMapper() {}

  public static MirovelMobileAuthWithPushEnrollmentError toPushEnrollmentError(final Throwable throwable) {
    // Checked first, so an already converted error is returned without being wrapped a second
    // time.
    if(throwable instanceof MirovelMobileAuthWithPushEnrollmentError) {
      return (MirovelMobileAuthWithPushEnrollmentError) throwable;
    } else {
      PushEnrollmentError enrollmentError;
      if (throwable instanceof TypedSdkError) {
        // Example: a TypedSdkError whose type is 9018 yields a 9018 error with the
        // already-enrolled message, while a type of 9005 is not listed, falls to the default and
        // yields 10000.
        switch(((TypedSdkError)throwable).getErrorType()) {
          case 9001:
            enrollmentError = new PushEnrollmentError(9001).setMessage("It is not possible to connect with the Token Server.");
            break;
          case 9010:
            enrollmentError = new PushEnrollmentError(9010).setMessage("No user is currently authenticated, possibly due to the fact that the access token has expired. A user must be authenticated in order to enroll for mobile authentication with push.");
            break;
          case 9021:
            enrollmentError = new PushEnrollmentError(9021).setMessage("The user is not enrolled for mobile authentication.");
            break;
          case 9018:
            enrollmentError = new PushEnrollmentError(9018).setMessage("The user is already enrolled for mobile authentication on this or another device.");
            break;
          case 9017:
            enrollmentError = new PushEnrollmentError(9017).setMessage("The Mobile authentication with push feature is disabled in the Token Server configuration.");
            break;
          case 9000:
            enrollmentError = new PushEnrollmentError(9000).setMessage("Due to a problem with the device internet connection it was not possible to initiate the requested action.");
            break;
          default:
            enrollmentError = new PushEnrollmentError(10000).setMessage("A generic error occurred during mobile authentication with push enrollment.");
        }
      } else if (throwable instanceof DataStorageAccessError) {
        enrollmentError = new PushEnrollmentError(9024).setMessage("The data storage could not be accessed.");
      } else {
        enrollmentError = new PushEnrollmentError(10000).setMessage("A generic error occurred during mobile authentication with push enrollment.");
      }

      // Every branch that builds a new error passes the input throwable to setCause before
      // wrapping.
      return new MirovelMobileAuthWithPushEnrollmentError(enrollmentError.setCause(throwable));
    }
  }

}
