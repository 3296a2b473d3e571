/*
 * Wraps a Single Sign-On handler so that a completion callback runs before either result reaches
 * it. onSuccess and onError both invoke onComplete first and then forward the same argument
 * unchanged. The callback therefore runs once for each result, and if it throws, the wrapped
 * handler is not called.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelAppToWebSingleSignOnHandler;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelAppToWebSingleSignOnError;
import com.mirovel.mobile.sdk.android.model.MirovelAppToWebSingleSignOn;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackSingleSignOnHandler implements MirovelAppToWebSingleSignOnHandler {

  private final MirovelAppToWebSingleSignOnHandler handler;
  private final Function0<Unit> onComplete;

  public CallbackSingleSignOnHandler(final MirovelAppToWebSingleSignOnHandler handler, final Function0<Unit> onComplete) {
    this.handler = handler;
    this.onComplete = onComplete;
  }

  @Override
  public void onSuccess(final MirovelAppToWebSingleSignOn mirovelAppToWebSingleSignOn) {
    onComplete.invoke();
    handler.onSuccess(mirovelAppToWebSingleSignOn);
  }

  @Override
  public void onError(final MirovelAppToWebSingleSignOnError appToWebSingleSignOnError) {
    onComplete.invoke();
    handler.onError(appToWebSingleSignOnError);
  }
}
