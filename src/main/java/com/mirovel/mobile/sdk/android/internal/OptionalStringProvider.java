/*
 * Blocks the calling thread to get the client's stored value as text. An error or an empty source
 * yields "", and blank text such as "  " is returned as null.
 */
package com.mirovel.mobile.sdk.android.internal;

import javax.inject.Inject;

import kotlin.text.StringsKt;

public final class OptionalStringProvider {

  private final ClientRepository client;

  @Inject
  public OptionalStringProvider(final ClientRepository client) {
    this.client = client;
  }

  public String getStoredValue() {
    String storedValue = (String) client.getClient()
        .map(ToStringFunction2.INSTANCE)
        .onErrorReturnItem("")
        .blockingGet("");

    return storedValue == null || StringsKt.isBlank(storedValue) ? null : storedValue;
  }
}
