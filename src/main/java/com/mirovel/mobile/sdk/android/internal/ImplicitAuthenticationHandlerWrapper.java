/*
 * Decorates an implicit authentication handler so that a supplied callback always runs before the
 * wrapped handler is notified. On success the user profile is forwarded unchanged, and on error
 * the implicit token request error is forwarded unchanged. The Companion class and MARKER constant
 * hold no state.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelImplicitAuthenticationHandler;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelImplicitTokenRequestError;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ImplicitAuthenticationHandlerWrapper implements MirovelImplicitAuthenticationHandler {
  private final MirovelImplicitAuthenticationHandler handler;
  private final Function0<Unit> callback;

  public ImplicitAuthenticationHandlerWrapper(MirovelImplicitAuthenticationHandler mirovelImplicitAuthenticationHandler, Function0<Unit> function0) {
    this.handler = mirovelImplicitAuthenticationHandler;
    this.callback = function0;
  }

  @Override
  public void onSuccess(UserProfile userProfile) {
    // Callback first, then the handler. A throwing callback means the handler never receives the
    // profile.
    this.callback.invoke();
    this.handler.onSuccess(userProfile);
  }

  @Override
  public void onError(MirovelImplicitTokenRequestError mirovelImplicitTokenRequestError) {
    this.callback.invoke();
    this.handler.onError(mirovelImplicitTokenRequestError);
  }

  public static final ImplicitAuthenticationHandlerWrapper.Companion MARKER = new ImplicitAuthenticationHandlerWrapper.Companion((byte) 0);

  public static final class Companion {
    private Companion() {
    }

    public Companion(byte b) {
      this();
    }
  }
}
