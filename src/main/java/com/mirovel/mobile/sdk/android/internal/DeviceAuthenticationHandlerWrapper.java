/*
 * Wraps a device authentication handler so a supplied callback is invoked before the wrapped
 * handler, on both success and error. The callback receives no result and cannot change what the
 * handler is given. Companion and MARKER carry no state.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelDeviceAuthenticationHandler;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelDeviceAuthenticationError;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeviceAuthenticationHandlerWrapper implements MirovelDeviceAuthenticationHandler {
  private final MirovelDeviceAuthenticationHandler handler;
  private final Function0<Unit> callback;

  public DeviceAuthenticationHandlerWrapper(MirovelDeviceAuthenticationHandler mirovelDeviceAuthenticationHandler, Function0<Unit> function0) {
    this.handler = mirovelDeviceAuthenticationHandler;
    this.callback = function0;
  }

  @Override
  public void onSuccess() {
    this.callback.invoke();
    this.handler.onSuccess();
  }

  @Override
  public void onError(MirovelDeviceAuthenticationError mirovelDeviceAuthenticationError) {
    // The error object is passed through untouched after the callback runs. If the callback
    // throws, onError on the wrapped handler is skipped.
    this.callback.invoke();
    this.handler.onError(mirovelDeviceAuthenticationError);
  }

  public static final DeviceAuthenticationHandlerWrapper.Companion MARKER = new DeviceAuthenticationHandlerWrapper.Companion((byte) 0);

  public static final class Companion {
    private Companion() {
    }

    public Companion(byte b) {
      this();
    }
  }
}
