/*
 * Hands a list of ids to MirovelInitializationHandler.onSuccess as a new HashSet. Duplicate
 * entries collapse into one, and the list order is not kept.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelInitializationHandler;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.HashSet;
import java.util.List;

final class UserIdsConsumer implements Consumer<List> {
  private final MirovelInitializationHandler handler;

  public UserIdsConsumer(MirovelInitializationHandler handler) {
    this.handler = handler;
  }

  @Override
  public final void accept(List it) {
    this.handler.onSuccess(new HashSet<>(it));
  }
}
