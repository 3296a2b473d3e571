/*
 * Error callback that converts each throwable through AppToWebSingleSignOnErrorMapper.mapError and
 * hands the mapped error to the handler's onError. The conversion happens before the handler is
 * called, so the handler never sees the raw throwable.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelAppToWebSingleSignOnHandler;

import io.reactivex.rxjava3.functions.Consumer;

final class SingleSignOnErrorConsumer implements Consumer<Throwable> {

  private final MirovelAppToWebSingleSignOnHandler handler;
  private final AppToWebSingleSignOnInteractor manager;

  public SingleSignOnErrorConsumer(MirovelAppToWebSingleSignOnHandler handler, AppToWebSingleSignOnInteractor manager) {
    this.handler = handler;
    this.manager = manager;
  }

  @Override
  public void accept(Throwable throwable) {
    handler.onError(AppToWebSingleSignOnErrorMapper.mapError(throwable));
  }
}
