/*
 * Stateless map step that takes the first element of a String iterator.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

import java.util.Iterator;

final class IteratorNextFunction implements Function<Iterator<String>, String> {
  public static final IteratorNextFunction INSTANCE = new IteratorNextFunction();

  public IteratorNextFunction() {
  }

  @Override
  public String apply(Iterator<String> userIds) {
    // An empty iterator throws NoSuchElementException here, which the surrounding Rx chain
    // receives as an error.
    return userIds.next();
  }
}
