/*
 * On each emitted value, which is ignored, tells the PIN request handler that authentication
 * finished and then zero-fills the PIN buffer.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.request.MirovelPinAuthenticationRequestHandler;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Arrays;

final class PinAuthenticationConsumer2 implements Consumer {
  private final PinAuthenticator authenticator;
  private final MirovelPinAuthenticationRequestHandler requestHandler;
  private final char[] pinBuffer;

  public PinAuthenticationConsumer2(PinAuthenticator authenticator,
      MirovelPinAuthenticationRequestHandler requestHandler, char[] pinBuffer) {
    this.authenticator = authenticator;
    this.requestHandler = requestHandler;
    this.pinBuffer = pinBuffer;
  }

  @Override
  public final void accept(Object value) {
    this.requestHandler.finishAuthentication();
    // wipe the PIN from memory
    if (this.pinBuffer != null) {
      // The array is filled in place, so any other holder of the same buffer also sees only '\0'
      // afterwards; a null buffer is skipped.
      Arrays.fill(this.pinBuffer, '\0');
    }
  }
}
