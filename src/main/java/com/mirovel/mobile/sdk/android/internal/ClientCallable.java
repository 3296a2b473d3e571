/*
 * Callable that builds the software statement through ClientSetupManager.buildClaims for its
 * manager, so the work happens only when call is invoked.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

final class ClientCallable implements Callable<SoftwareStatement> {

  private final ClientSetupManager manager;

  public ClientCallable(ClientSetupManager clientSetupManager) {
    this.manager = clientSetupManager;
  }

  @Override
  public SoftwareStatement call() {
    return ClientSetupManager.buildClaims(manager);
  }
}
