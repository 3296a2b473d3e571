/*
 * Ignores the emitted value and calls finishAuthentication on the push request handler once for
 * every item the stream delivers.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.request.MirovelMobileAuthWithPushCustomRequestHandler;

import io.reactivex.rxjava3.functions.Consumer;

final class PushAuthFinishConsumer implements Consumer<Object> {

  private final MirovelMobileAuthWithPushCustomRequestHandler handler;

  public PushAuthFinishConsumer(final MirovelMobileAuthWithPushCustomRequestHandler handler) {this.handler = handler;}

  @Override
  public void accept(final Object ignored) {
    handler.finishAuthentication();
  }
}
