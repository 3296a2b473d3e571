/*
 * Turns a throwable from an authentication flow into a MirovelAuthenticationError by testing its
 * runtime type. For three SDK error types it then switches on their integer error type to pick a
 * code and a message. Each source type recognizes its own set of codes, and an unrecognized code
 * within a type, or an unrecognized throwable type, falls back to code 10000 with the generic
 * message. The original throwable is attached as the cause on every path except one: a throwable
 * that already is a MirovelAuthenticationError is returned unchanged.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelAuthenticationError;

import javax.inject.Inject;

/**
 * Maps any throwable from an authentication flow to one MirovelAuthenticationError with a numeric
 * code and a user-facing message.
 */
public final class AuthenticationErrorMapper {

  /**
   * Lets the injector create an instance; the mapping itself is static and keeps no state, so the
   * instance is only a handle.
   */
  @Inject
  public AuthenticationErrorMapper() {
  }

  /**
   * The if-else order decides the result: an object that is an instance of more than one of these
   * types is mapped by the first branch it matches.
   */
  public static MirovelAuthenticationError toAuthenticationError(Throwable throwable) {
    // Returning the same object means that mapping an already mapped error again does not wrap it
    // a second time.
    if (throwable instanceof MirovelAuthenticationError) {
      return (MirovelAuthenticationError) throwable;
    }
    final AuthenticationErrorBuilder builder;
    // TypedSdkError recognizes only 9000, 9001, 9002, 9004, 9005 and 9031.
    if (throwable instanceof TypedSdkError) {
      TypedSdkError typedSdkError = (TypedSdkError) throwable;
      final int errorType = typedSdkError.getErrorType();
      switch (errorType) {
        // 9002 has the same message in all three switches, as do 9000 and 9001, so changing one of
        // these texts means changing it in each switch.
        case 9002:
          builder = new AuthenticationErrorBuilder(9002)
              .setMessage(
                  "The device registration was removed from the Token Server. All locally stored data is removed from the device and the user needs to register again.");
          break;
        case 9000:
          builder = new AuthenticationErrorBuilder(9000)
              .setMessage(
                  "Due to a problem with the device internet connection it was not possible to initiate the requested action.");
          break;
        case 9001:
          builder = new AuthenticationErrorBuilder(9001)
              .setMessage("It is not possible to connect with the Token Server.");
          break;
        case 9005:
          builder = new AuthenticationErrorBuilder(9005)
              .setMessage(
                  "The Token Server does not allow this application to run on the current OS version. Instruct the user to update the OS.");
          break;
        case 9004:
          builder = new AuthenticationErrorBuilder(9004)
              .setMessage(
                  "The Token Server denotes that the current app is no longer valid and can no longer be used. The end-user must update the application. Updating the SDK configuration might also solve the problem.");
          break;
        case 9031:
          builder = new AuthenticationErrorBuilder(9031)
              .setMessage("The date time used by the device is incorrect. Please check the time and time zone configuration on the device and sync them if necessary.");
          break;
        // Codes this branch does not list, such as 9003 or 10001, are reported as 10000, so a
        // TypedSdkError with type 9003 loses its specific code.
        default:
          builder = new AuthenticationErrorBuilder(10000)
              .setMessage("A generic error occurred during the authentication action.");
          break;
      }
    } else {
      // CustomIdentityProviderError adds 9003 and the scope error but has no case for 9004, 9005
      // or 9031, which fall to 10000.
      if (throwable instanceof CustomIdentityProviderError) {
        CustomIdentityProviderError customIdentityProviderError = (CustomIdentityProviderError) throwable;
        final int errorType = customIdentityProviderError.getErrorType();
        switch (errorType) {
          case 9002:
            builder = new AuthenticationErrorBuilder(9002)
                .setMessage(
                    "The device registration was removed from the Token Server. All locally stored data is removed from the device and the user needs to register again.");
            break;
          case 9003:
            builder = new AuthenticationErrorBuilder(9003)
                .setMessage(
                    "The profile for which authentication was requested is no longer available on the Token Server. Therefore, any local data associated to this user profile has also been removed.");
            break;
          case 9000:
            builder = new AuthenticationErrorBuilder(9000)
                .setMessage(
                    "Due to a problem with the device internet connection it was not possible to initiate the requested action.");
            break;
          case 9001:
            builder = new AuthenticationErrorBuilder(9001)
                .setMessage("It is not possible to connect with the Token Server.");
            break;
          // Both 10001 and 100001 are reported as 10001, so callers see one code whichever of the
          // two was raised.
          case 10001:
          case 100001:
            builder = new AuthenticationErrorBuilder(10001)
                .setMessage("The Token Server configuration does not allow one of the requested scopes.");
            break;
          default:
            builder = new AuthenticationErrorBuilder(10000)
                .setMessage("A generic error occurred during the authentication action.");
            break;
        }

      } else {
        // ConfigurableMirovelError covers the authenticator codes 9015, 10007 and 10017 plus the
        // shared 9000, 9001 and 9002.
        if (throwable instanceof ConfigurableMirovelError) {
          ConfigurableMirovelError configurableMirovelError = (ConfigurableMirovelError) throwable;
          final int errorType = configurableMirovelError.getErrorType();
          switch (errorType) {
            case 9015:
              builder = new AuthenticationErrorBuilder(9015)
                  .setMessage(
                      "The authenticator that you tried to use is invalid. It may not exist, please verify whether you have supplied the correct authenticator.");
              break;
            case 10007:
              builder = new AuthenticationErrorBuilder(10007)
                  .setMessage("The given authenticator is not registered and therefore cannot be used.");
              break;
            case 10017:
              builder = new AuthenticationErrorBuilder(10017)
                  .setMessage(
                      "The Token Server configuration does not allow you to use custom authenticators. Enable custom authentication for the current application in the Token Server configuration to allow custom authenticator usage.");
              break;
            case 9002:
              builder = new AuthenticationErrorBuilder(9002)
                  .setMessage(
                      "The device registration was removed from the Token Server. All locally stored data is removed from the device and the user needs to register again.");
              break;
            case 9000:
              builder = new AuthenticationErrorBuilder(9000)
                  .setMessage(
                      "Due to a problem with the device internet connection it was not possible to initiate the requested action.");
              break;
            case 9001:
              builder = new AuthenticationErrorBuilder(9001)
                  .setMessage("It is not possible to connect with the Token Server.");
              break;
            default:
              builder = new AuthenticationErrorBuilder(10000)
                  .setMessage("A generic error occurred during the authentication action.");
              break;
          }
        } else if (throwable instanceof DataStorageAccessError) {
          builder = new AuthenticationErrorBuilder(9024)
              .setMessage("The data storage could not be accessed.");
        } else {
          // Any other throwable ends here, and so does null, because instanceof is false for null;
          // in that case setCause receives null.
          builder = new AuthenticationErrorBuilder(10000)
              .setMessage("A generic error occurred during the authentication action.");
        }
      }
    }
    // All branches meet here, so the cause is set in one place and the original throwable stays
    // reachable from the returned error.
    return new MirovelAuthenticationError(builder
        .setCause(throwable));
  }
}
