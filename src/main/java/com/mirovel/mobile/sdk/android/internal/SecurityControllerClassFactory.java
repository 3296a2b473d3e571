/*
 * Dagger factory that returns the Class ClientModule provides as the security controller class. A
 * null from the module is turned into a NullPointerException by checkNotNullFromProvides.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecurityControllerClassFactory implements Factory<Class> {
  private final ClientModule clientModule;

  private SecurityControllerClassFactory(ClientModule clientModule) {
    this.clientModule = clientModule;
  }

  @Override
  public Class get() {
    return Preconditions.checkNotNullFromProvides(clientModule.provideSecurityControllerClass());
  }

  public static SecurityControllerClassFactory create(ClientModule clientModule) {
    return new SecurityControllerClassFactory(clientModule);
  }
}
