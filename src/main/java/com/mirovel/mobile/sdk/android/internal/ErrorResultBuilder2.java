/*
 * Mutable error value with a fixed code, chained setters for message and cause, and details that
 * stay an EmptyErrorDetails. The message is the default prefix until withMessage runs, and the
 * cause is null until withCause runs.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelErrorDetails;

public final class ErrorResultBuilder2 implements SdkError2<CustomAuthorizationError> {
   private final int code;
   private String message = "The Example SDK has encountered an error: ";
   private Throwable cause;
   private MirovelErrorDetails details = new EmptyErrorDetails();

   public ErrorResultBuilder2(int i) {
      this.code = i;
   }

   public final ErrorResultBuilder2 withMessage(String str) {
      // Replaces the whole message, so the default prefix is dropped, not extended.
      this.message = str;
      return this;
   }

   public final ErrorResultBuilder2 withCause(Throwable th) {
      this.cause = th;
      return this;
   }

   @Override
   public final int getCode() {
      return this.code;
   }

   @Override
   public final String getMessage() {
      return this.message;
   }

   @Override
   public final Throwable getCause() {
      return this.cause;
   }

   @Override
   public final MirovelErrorDetails getDetails() {
      return this.details;
   }
}
