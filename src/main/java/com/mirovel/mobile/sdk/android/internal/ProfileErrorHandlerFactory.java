/*
 * A Dagger provision factory that builds a ProfileErrorRecovery around the RegistrationManager2
 * from its provider.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileErrorHandlerFactory implements Factory<ProfileErrorRecovery> {

  private final Provider<RegistrationManager2> store;

  private ProfileErrorHandlerFactory(final Provider<RegistrationManager2> store) { this.store = store;}

  public static ProfileErrorHandlerFactory create(final Provider<RegistrationManager2> store) {
    return new ProfileErrorHandlerFactory(store);
  }

  @Override
  public ProfileErrorRecovery get() { return new ProfileErrorRecovery(store.get()); }
}
