/*
 * RxJava consumer that receives a change-PIN stream's error, maps it with ChangePinErrorMapper and
 * reports it to the app's change-PIN handler.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelChangePinHandler;

import io.reactivex.rxjava3.functions.Consumer;

final class ChangePinErrorConsumer implements Consumer
{

  private final ChangePinFlow errorMapper;
  private final MirovelChangePinHandler changePinHandler;

  public ChangePinErrorConsumer(final ChangePinFlow changePinFlow, final MirovelChangePinHandler changePinHandler)
  {
    errorMapper = changePinFlow;
    this.changePinHandler = changePinHandler;
  }

  @Override
  public final void accept(final Object error)
  {
    // The cast throws ClassCastException if accept receives anything other than a Throwable.
    changePinHandler.onError(ChangePinErrorMapper.toChangePinError((Throwable) error));
  }
}
