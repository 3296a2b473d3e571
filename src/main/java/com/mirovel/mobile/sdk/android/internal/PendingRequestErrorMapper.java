/*
 * Maps any Throwable raised while fetching pending mobile authentication requests into the
 * pending-request error type. An error already of that type is returned unchanged. An SdkError is
 * translated by its error type code, and a DataStorageAccessError gets code 9024. Anything else
 * becomes generic code 10000.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelPendingMobileAuthWithPushRequestError;

import javax.inject.Inject;

public final class PendingRequestErrorMapper {

  @Inject
  public PendingRequestErrorMapper() {
  }

  public static MirovelPendingMobileAuthWithPushRequestError mapToPendingError(final Throwable throwable) {
    if (throwable instanceof MirovelPendingMobileAuthWithPushRequestError) {
      return ((MirovelPendingMobileAuthWithPushRequestError) throwable);
    }

    PendingPushRequestErrorBuilder builder;
    if (throwable instanceof SdkError) {
      // Codes 9000, 9001, 9002 and 10001 keep their number and get a matching message. Any other
      // SdkError code, for example 9015, falls through to the generic 10000.
      switch (((SdkError)throwable).getErrorType()) {
        case 9000:
          builder = new PendingPushRequestErrorBuilder(9000)
              .setMessage("Due to a problem with the device internet connection it was not possible to initiate the requested action.");
          break;
        case 9001:
          builder = new PendingPushRequestErrorBuilder(9001)
              .setMessage("It is not possible to connect with the Token Server.");
          break;
        case 9002:
          builder = new PendingPushRequestErrorBuilder(9002)
                  .setMessage("The device registration was removed from the Token Server. " +
                          "All locally stored data is removed from the device and the user needs to register again.");
          break;
        case 10001:
          builder = new PendingPushRequestErrorBuilder(10001)
                  .setMessage("The mobile authentication feature is disabled.");
          break;
        default:
          builder = new PendingPushRequestErrorBuilder(10000)
              .setMessage("A generic error occurred during fetching the list of pending mobile authentication requests.");
          break;
      }
    } else if (throwable instanceof DataStorageAccessError) {
      builder = new PendingPushRequestErrorBuilder(9024)
              .setMessage("The data storage could not be accessed.");
    } else {
      builder = new PendingPushRequestErrorBuilder(10000)
              .setMessage("A generic error occurred during fetching the list of pending mobile authentication requests.");
    }

    // Set after all branches, so every newly built error carries the original throwable as its
    // cause. The pass-through case returned earlier and keeps whatever cause it already had.
    builder = builder.setCause(throwable);
    return new MirovelPendingMobileAuthWithPushRequestError(builder);
  }
}
