/*
 * Receives an initialization failure through a Consumer callback and classifies it, first by its
 * runtime type and then by its error code, into a public initialization code with a fixed message.
 * The instanceof checks run in a fixed order and the first match wins, so a throwable that fits
 * several types is mapped by the earliest one. Four internal error types compare their code with
 * named enum codes, while TypedSdkError switches on the raw number. The captured handler is the
 * only output, and nothing is returned or rethrown.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelInitializationHandler;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelInitializationError;
import com.mirovel.mobile.sdk.android.internal.storage.db.StorageException;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Turns any initialization failure into a MirovelInitializationError and reports it to the handler
 * with exactly one onError call.
 */
final class InitializationErrorHandler implements Consumer {
  private final ClientInitializer owner;
  /**
   * Receives exactly one onError for each throwable passed to accept.
   */
  private final MirovelInitializationHandler handler;

  @Override
  public final void accept(Object obj) {
    InitializationErrorBuilder initializationErrorBuilder;
    // The cast expects the stream to deliver only throwables, and any other object throws
    // ClassCastException here.
    Throwable throwable = (Throwable) obj;
    // An error that is already an initialization error goes to the handler unchanged. It keeps its
    // own code and cause instead of gaining a second wrapper.
    if (throwable instanceof MirovelInitializationError) {
      this.handler.onError((MirovelInitializationError) throwable);
      return;
    }
    // Storage exceptions are tested before every other type and always become 9002 with the
    // data-wiped message, whatever code they carry.
    if (throwable instanceof StorageException) {
      initializationErrorBuilder = new InitializationErrorBuilder(9002).withMessage("Unable to decrypt the internal data. All SDK data was wiped and all users have to register again.");
    } else if (throwable instanceof RegistrationSdkError) {
      // Registration errors map as follows: a network problem gives 9000, an unreachable server
      // 9001, an outdated app 9004, an outdated OS 9005, and any other code 9008. For example, an
      // error whose code equals OUTDATED_OS.getCode() fails the first three tests, matches the
      // fourth, and becomes 9005.
      RegistrationSdkError registrationSdkError = (RegistrationSdkError) throwable;
      int errorType = registrationSdkError.getErrorType();
      initializationErrorBuilder = errorType == RegistrationSdkError.RegistrationErrorCode.NETWORK_CONNECTIVITY_PROBLEM.getCode() ? new InitializationErrorBuilder(9000).withMessage("Due to a problem with the device internet connection it was not possible to initiate the requested action.") : errorType == RegistrationSdkError.RegistrationErrorCode.SERVER_NOT_REACHABLE.getCode() ? new InitializationErrorBuilder(9001).withMessage("It is not possible to connect with the Token Server.") : errorType == RegistrationSdkError.RegistrationErrorCode.OUTDATED_APP.getCode() ? new InitializationErrorBuilder(9004).withMessage("The Token Server denotes that the current app is no longer valid and can no longer be used. The end-user must update the application. Updating the SDK configuration might also solve the problem.") : errorType == RegistrationSdkError.RegistrationErrorCode.OUTDATED_OS.getCode() ? new InitializationErrorBuilder(9005).withMessage("The Token Server does not allow this application to run on the current OS version. Instruct the user to update the OS.") : new InitializationErrorBuilder(9008).withMessage("The device could not be registered with the Token Server, verify that the SDK configuration, Token Server configuration and security features are correctly configured");
    } else if (throwable instanceof AuthSdkError) {
      // Auth errors share 9000 and 9001 with the registration table, but they add app integrity
      // failure as 10024 and an invalid device date time as 9031. The fallback is again 9008.
      AuthSdkError authSdkError = (AuthSdkError) throwable;
      int errorType = authSdkError.getErrorType();
      initializationErrorBuilder = errorType == AuthSdkError.AuthErrorCode.NETWORK_CONNECTIVITY_PROBLEM.getCode() ? new InitializationErrorBuilder(9000).withMessage("Due to a problem with the device internet connection it was not possible to initiate the requested action.") : errorType == AuthSdkError.AuthErrorCode.SERVER_NOT_REACHABLE.getCode() ? new InitializationErrorBuilder(9001).withMessage("It is not possible to connect with the Token Server.") : errorType == AuthSdkError.AuthErrorCode.APP_INTEGRITY_FAILURE.getCode() ? new InitializationErrorBuilder(10024).withMessage("The app integrity check has failed.") : errorType == AuthSdkError.AuthErrorCode.INVALID_DATETIME.getCode() ? new InitializationErrorBuilder(9031).withMessage("The date time used by the device is incorrect. Please check the time and time zone configuration on the device and sync them if necessary.") : new InitializationErrorBuilder(9008).withMessage("The device could not be registered with the Token Server, verify that the SDK configuration, Token Server configuration and security features are correctly configured");
    } else if (throwable instanceof TypedSdkError) {
      TypedSdkError typedSdkError = (TypedSdkError) throwable;
      // Unlike the other tables, this switch matches raw numbers that already equal the public
      // codes and keeps them. Its fallback is 10000 rather than 9008, so a TypedSdkError of type
      // 9008 becomes 10000.
      switch (typedSdkError.getErrorType()) {
        case 9000:
          initializationErrorBuilder = new InitializationErrorBuilder(9000).withMessage("Due to a problem with the device internet connection it was not possible to initiate the requested action.");
          break;
        case 9001:
          initializationErrorBuilder = new InitializationErrorBuilder(9001).withMessage("It is not possible to connect with the Token Server.");
          break;
        case 9002:
          initializationErrorBuilder = new InitializationErrorBuilder(9002).withMessage("The device registration was removed from the Token Server. All locally stored data is removed from the device and the user needs to register again.");
          break;
        case 9004:
          initializationErrorBuilder = new InitializationErrorBuilder(9004).withMessage("The Token Server denotes that the current app is no longer valid and can no longer be used. The end-user must update the application. Updating the SDK configuration might also solve the problem.");
          break;
        case 9005:
          initializationErrorBuilder = new InitializationErrorBuilder(9005).withMessage("The Token Server does not allow this application to run on the current OS version. Instruct the user to update the OS.");
          break;
        case 9031:
          initializationErrorBuilder = new InitializationErrorBuilder(9031).withMessage("The date time used by the device is incorrect. Please check the time and time zone configuration on the device and sync them if necessary.");
          break;
        default:
          initializationErrorBuilder = new InitializationErrorBuilder(10000).withMessage("A generic error occurred during the client validation");
          break;
      }
    } else if (throwable instanceof SdkInternalError) {
      // This is the registration table plus DEVICE_DEREGISTERED mapped to 9002, and any other code
      // gives 9008.
      int errorType = ((SdkInternalError) throwable).getErrorType();
      initializationErrorBuilder = errorType == SdkInternalError.ErrorType.NETWORK_CONNECTIVITY_PROBLEM.getCode() ? new InitializationErrorBuilder(9000).withMessage("Due to a problem with the device internet connection it was not possible to initiate the requested action.") : errorType == SdkInternalError.ErrorType.SERVER_NOT_REACHABLE.getCode() ? new InitializationErrorBuilder(9001).withMessage("It is not possible to connect with the Token Server.") : errorType == SdkInternalError.ErrorType.OUTDATED_APP.getCode() ? new InitializationErrorBuilder(9004).withMessage("The Token Server denotes that the current app is no longer valid and can no longer be used. The end-user must update the application. Updating the SDK configuration might also solve the problem.") : errorType == SdkInternalError.ErrorType.OUTDATED_OS.getCode() ? new InitializationErrorBuilder(9005).withMessage("The Token Server does not allow this application to run on the current OS version. Instruct the user to update the OS.") : errorType == SdkInternalError.ErrorType.DEVICE_DEREGISTERED.getCode() ? new InitializationErrorBuilder(9002).withMessage("The device registration was removed from the Token Server. All locally stored data is removed from the device and the user needs to register again.") : new InitializationErrorBuilder(9008).withMessage("The device could not be registered with the Token Server, verify that the SDK configuration, Token Server configuration and security features are correctly configured");
    } else if (throwable instanceof InternalSdkError) {
      // Network, server, integrity, deregistration and date time codes give 9000, 9001, 10024,
      // 9002 and 9031 in that order of testing, and anything else gives 9008.
      int errorType = ((InternalSdkError) throwable).getErrorType();
      initializationErrorBuilder = errorType == InternalSdkError.InternalErrorCode.NETWORK_CONNECTIVITY_PROBLEM.getCode() ? new InitializationErrorBuilder(9000).withMessage("Due to a problem with the device internet connection it was not possible to initiate the requested action.") : errorType == InternalSdkError.InternalErrorCode.SERVER_NOT_REACHABLE.getCode() ? new InitializationErrorBuilder(9001).withMessage("It is not possible to connect with the Token Server.") : errorType == InternalSdkError.InternalErrorCode.APP_INTEGRITY_FAILURE.getCode() ? new InitializationErrorBuilder(10024).withMessage("The app integrity check has failed.") : errorType == InternalSdkError.InternalErrorCode.DEVICE_DEREGISTERED.getCode() ? new InitializationErrorBuilder(9002).withMessage("The device registration was removed from the Token Server. All locally stored data is removed from the device and the user needs to register again.") : errorType == InternalSdkError.InternalErrorCode.INVALID_DATETIME.getCode() ? new InitializationErrorBuilder(9031).withMessage("The date time used by the device is incorrect. Please check the time and time zone configuration on the device and sync them if necessary.") : new InitializationErrorBuilder(9008).withMessage("The device could not be registered with the Token Server, verify that the SDK configuration, Token Server configuration and security features are correctly configured");
    } else if (throwable instanceof DataStorageAccessError) {
      // Data storage access errors, which are distinct from the StorageException handled first,
      // get 9024.
      initializationErrorBuilder = new InitializationErrorBuilder(9024).withMessage("The data storage could not be accessed.");
    } else {
      // Any unlisted type gets 10000, and so does a null passed in, because null fails every
      // instanceof test above.
      initializationErrorBuilder = new InitializationErrorBuilder(10000).withMessage("A generic error occurred during the client validation");
    }
    // Every path except the pass-through ends here with one wrapped error, and the original
    // throwable is kept as the cause.
    this.handler.onError(new MirovelInitializationError(initializationErrorBuilder.withCause(throwable)));
  }

  /**
   * Both arguments are stored as given. The handler must be non-null by the time accept runs, or
   * the onError call throws NullPointerException.
   */
  public InitializationErrorHandler(ClientInitializer clientInitializer, MirovelInitializationHandler mirovelInitializationHandler) {
    this.owner = clientInitializer;
    this.handler = mirovelInitializationHandler;
  }
}
