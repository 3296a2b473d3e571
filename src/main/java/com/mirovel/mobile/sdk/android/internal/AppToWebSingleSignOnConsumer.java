package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelAppToWebSingleSignOnHandler;
import com.mirovel.mobile.sdk.android.model.MirovelAppToWebSingleSignOn;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Forwards each emitted item to the handler's success callback and nothing else.
 */
final class AppToWebSingleSignOnConsumer implements Consumer {

  private final MirovelAppToWebSingleSignOnHandler handler;

  @Override
  public final void accept(Object obj) {
    // An item that is not a MirovelAppToWebSingleSignOn fails with ClassCastException before the
    // handler is reached.
    this.handler.onSuccess((MirovelAppToWebSingleSignOn) obj);
  }

  public AppToWebSingleSignOnConsumer(MirovelAppToWebSingleSignOnHandler mirovelAppToWebSingleSignOnHandler) {
    this.handler = mirovelAppToWebSingleSignOnHandler;
  }
}
