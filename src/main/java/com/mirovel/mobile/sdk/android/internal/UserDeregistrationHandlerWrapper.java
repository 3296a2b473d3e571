/*
 * Wraps a user deregistration handler so a supplied callback runs ahead of the wrapped handler for
 * both outcomes. This gives the caller a hook that fires whether deregistration succeeded or
 * failed. The Companion type and its MARKER instance store nothing.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelDeregisterUserProfileHandler;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelDeregistrationError;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UserDeregistrationHandlerWrapper implements MirovelDeregisterUserProfileHandler {
  private final MirovelDeregisterUserProfileHandler handler;
  private final Function0<Unit> callback;

  public UserDeregistrationHandlerWrapper(MirovelDeregisterUserProfileHandler handler, Function0<Unit> callback) {
    this.handler = handler;
    this.callback = callback;
  }

  @Override
  public void onSuccess() {
    // Invoked before the handler, so any work the callback does is finished when the handler's
    // onSuccess runs. An exception in the callback prevents that call.
    this.callback.invoke();
    this.handler.onSuccess();
  }

  @Override
  public void onError(MirovelDeregistrationError mirovelDeregistrationError) {
    this.callback.invoke();
    this.handler.onError(mirovelDeregistrationError);
  }

  public static final UserDeregistrationHandlerWrapper.Companion MARKER = new UserDeregistrationHandlerWrapper.Companion((byte) 0);

  public static final class Companion {
    private Companion() {
    }

    public Companion(byte b) {
      this();
    }
  }
}
