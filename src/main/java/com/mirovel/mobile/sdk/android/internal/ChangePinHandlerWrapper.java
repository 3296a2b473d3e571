/*
 * Decorates a change-PIN handler so that a supplied callback runs just before the wrapped handler
 * hears the outcome, on success and on error alike. The nested Companion and its MARKER instance
 * hold no state.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelChangePinHandler;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelChangePinError;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChangePinHandlerWrapper implements MirovelChangePinHandler {
  private final MirovelChangePinHandler handler;
  private final Function0<Unit> callback;

  public ChangePinHandlerWrapper(MirovelChangePinHandler mirovelChangePinHandler, Function0<Unit> function0) {
    this.handler = mirovelChangePinHandler;
    this.callback = function0;
  }

  @Override
  public void onSuccess() {
    // The callback runs first, so if it throws, the wrapped handler is never told of the success.
    this.callback.invoke();
    this.handler.onSuccess();
  }

  @Override
  public void onError(MirovelChangePinError mirovelChangePinError) {
    this.callback.invoke();
    this.handler.onError(mirovelChangePinError);
  }

  public static final ChangePinHandlerWrapper.Companion MARKER = new ChangePinHandlerWrapper.Companion((byte) 0);

  public static final class Companion {
    private Companion() {
    }

    public Companion(byte b) {
      this();
    }
  }
}
