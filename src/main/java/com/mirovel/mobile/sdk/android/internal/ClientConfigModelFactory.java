/*
 * Dagger factory that asks ClientModule.provideConfigModel for the client configuration model on
 * every get call; instances are only made through create, since the constructor is private.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.MirovelClientConfigModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClientConfigModelFactory implements Factory<MirovelClientConfigModel> {
  private final ClientModule moduleProvider;

  private ClientConfigModelFactory(ClientModule moduleProvider) {
    this.moduleProvider = moduleProvider;
  }

  @Override
  public final MirovelClientConfigModel get() {
    // A null model from the module fails here instead of being injected.
    return Preconditions.checkNotNullFromProvides(moduleProvider.provideConfigModel());
  }

  public static ClientConfigModelFactory create(ClientModule moduleProvider) {
    return new ClientConfigModelFactory(moduleProvider);
  }
}
