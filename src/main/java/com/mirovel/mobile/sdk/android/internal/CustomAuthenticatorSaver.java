/*
 * Saves the given set of custom authenticators by passing it straight on to
 * CustomAuthenticatorManager.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.MirovelCustomAuthenticator;

import java.util.Set;

import javax.inject.Inject;

public final class CustomAuthenticatorSaver {

  private final CustomAuthenticatorManager store;

  @Inject
  public CustomAuthenticatorSaver(final CustomAuthenticatorManager customAuthenticatorManager) {
    store = customAuthenticatorManager;
  }

  public void saveCustomAuthenticators(final Set<? extends MirovelCustomAuthenticator> customAuthenticators) {
    // The raw Set cast lets a set typed with a subtype wildcard reach setCustomAuthenticators
    // without a compile error, at the cost of an unchecked conversion.
    store.setCustomAuthenticators((Set) customAuthenticators);
  }
}
