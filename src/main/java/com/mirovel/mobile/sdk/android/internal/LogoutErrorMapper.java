/*
 * Turns any Throwable raised during logout into a MirovelLogoutError carrying an SDK error code, a
 * message and the original throwable as its cause. toLogoutError passes an existing
 * MirovelLogoutError through; otherwise it picks a builder by throwable type and, for
 * CustomAuthorizationError, by that error's type. Unrecognized throwables fall back to code 10000.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelLogoutError;

import javax.inject.Inject;

public final class LogoutErrorMapper {

  @Inject
  public LogoutErrorMapper() {
  }

  public static MirovelLogoutError toLogoutError(final Throwable e) {
    // Returning the same object keeps an already mapped error from being wrapped a second time.
    if (e instanceof MirovelLogoutError) {
      return (MirovelLogoutError) e;
    }

    final LogoutErrorBuilder logoutErrorBuilder = determineLogoutErrorBuilder(e);
    return new MirovelLogoutError(logoutErrorBuilder.withCause(e));
  }

  private static LogoutErrorBuilder determineLogoutErrorBuilder(final Throwable e) {
    if (e instanceof CustomAuthorizationError) {
      final int errorCode = ((CustomAuthorizationError) e).getErrorType();
      // Codes 9000 and 9001 and any unknown type map to 10009, each with its own message, while
      // 9002 and 9003 keep their own codes; for example, type 9003 yields code 9003 with the
      // device-only logout message.
      switch (errorCode) {
        case 9000:
          return new LogoutErrorBuilder(10009).withMessage("Due to a problem with the device internet connection it was not possible to initiate the "
              + "requested action.");
        case 9001:
          return new LogoutErrorBuilder(10009).withMessage("It is not possible to connect with the Token Server.");
        case 9002:
          return new LogoutErrorBuilder(9002).withMessage("The user was only logged out on the device. The access token has not been invalidated on the "
              + "server-side. This does not pose a problem but you might want to inform the end-user as he might be able to see that he/she is still logged "
              + "in through a web portal.;");
        case 9003:
          return new LogoutErrorBuilder(9003).withMessage("The user was only logged out on the device. The access token has not been invalidated on the "
              + "server-side. This does not pose a problem but you might want to inform the end-user as he might be able to see that he/she is still logged "
              + "in through a web portal.;");
        default:
          return new LogoutErrorBuilder(10009).withMessage("The user was only logged out on the device. The access token has not been invalidated on the "
              + "server-side. This does not pose a problem but you might want to inform the end-user as he might be able to see that he/she is still logged "
              + "in through a web portal.;");
      }
    }
    // Reached only when the throwable is not a CustomAuthorizationError.
    if (e instanceof DataStorageAccessError) {
      return new LogoutErrorBuilder(9024).withMessage("The data storage could not be accessed.");
    }
    // Fallback for every other throwable; a null e also lands here, as instanceof is false for
    // null.
    return new LogoutErrorBuilder(10000).withMessage("A generic error occurred during the logout action.");
  }

}
