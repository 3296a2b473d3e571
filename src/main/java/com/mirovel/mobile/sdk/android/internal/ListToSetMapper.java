/*
 * Rx function converting an emitted List into a HashSet, which drops duplicate elements and does
 * not keep the list's order; INSTANCE is shared.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

import java.util.List;

import kotlin.collections.CollectionsKt;

final class ListToSetMapper implements Function {

  public static final ListToSetMapper INSTANCE = new ListToSetMapper();

  @Override
  public final Object apply(final Object o) {
    return CollectionsKt.toHashSet((List) o);
  }

  public ListToSetMapper() {
  }
}
