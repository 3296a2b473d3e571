/*
 * Callable that returns the repository's in-memory client at call time. A null result makes
 * Maybe.fromCallable complete empty, and getClient then falls back to storage.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

final class StorageClientSupplier implements Callable {
  private final ClientRepository clientRepository;

  @Override
  public final AuthToken call() {
    return clientRepository.cachedClient;
  }

  public StorageClientSupplier(ClientRepository clientRepository) {
    this.clientRepository = clientRepository;
  }
}
