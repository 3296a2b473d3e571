/*
 * Wraps a handler for denying a mobile-auth push request so a supplied callback fires before the
 * wrapped handler gets the result, whether the deny succeeded or failed. The Companion class and
 * its MARKER field carry no data; the byte constructor argument is ignored.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelDenyMobileAuthWithPushRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelDenyMobileAuthWithPushRequestError;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DenyMobileAuthHandlerWrapper implements MirovelDenyMobileAuthWithPushRequestHandler {
  private final MirovelDenyMobileAuthWithPushRequestHandler handler;
  private final Function0<Unit> callback;

  public DenyMobileAuthHandlerWrapper(MirovelDenyMobileAuthWithPushRequestHandler mirovelDenyMobileAuthWithPushRequestHandler,
                                      Function0<Unit> function0) {
    this.handler = mirovelDenyMobileAuthWithPushRequestHandler;
    this.callback = function0;
  }

  @Override
  public void onSuccess() {
    // The order is fixed: callback first, then the handler. An exception from the callback stops
    // the handler from being called.
    this.callback.invoke();
    this.handler.onSuccess();
  }

  @Override
  public void onError(MirovelDenyMobileAuthWithPushRequestError mirovelDenyMobileAuthWithPushRequestError) {
    this.callback.invoke();
    this.handler.onError(mirovelDenyMobileAuthWithPushRequestError);
  }

  public static final DenyMobileAuthHandlerWrapper.Companion MARKER = new DenyMobileAuthHandlerWrapper.Companion((byte) 0);

  public static final class Companion {
    private Companion() {
    }

    public Companion(byte b) {
      this();
    }
  }
}
