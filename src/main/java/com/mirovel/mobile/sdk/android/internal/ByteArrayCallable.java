/*
 * Defers a ClientSetupManager.signData call on two byte arrays so that it can run as a Callable,
 * for example inside an Rx Single. The arrays are held as given and passed in the same order.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

final class ByteArrayCallable implements Callable {

  private final ClientSetupManager setupManager;
  private final byte[] bytes1;
  private final byte[] bytes2;

  public ByteArrayCallable(final ClientSetupManager setupManager, final byte[] bytes1, final byte[] bytes2) {
    this.setupManager = setupManager;
    this.bytes1 = bytes1;
    this.bytes2 = bytes2;
  }

  @Override
  public final Object call() {
    return ClientSetupManager.signData(setupManager, bytes1, bytes2);
  }
}
