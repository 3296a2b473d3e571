/*
 * Turns a Boolean item into an observable. True gives a one-item stream holding the stored
 * Authenticator, and false gives an empty stream, so a flatMap keeps the authenticator only for
 * true.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

final class ConditionalJustFunction implements Function {

  private final Authenticator source;

  @Override
  public final Object apply(Object value) {
    return (Boolean)value ? (ObservableSource)Observable.just(this.source) : (ObservableSource) Observable.empty();
  }

  public ConditionalJustFunction(Authenticator source) {
    this.source = source;
  }
}
