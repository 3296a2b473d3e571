/*
 * Chooses which registration handler serves a given identity provider, either the browser handler
 * or the custom one, both injected once and reused on every call.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.MirovelIdentityProvider;

import javax.inject.Inject;

public final class AuthStrategyResolver {
  private final BrowserRegistrationHandler defaultStrategy;
  
  private final CustomRegistrationManager pushStrategy;
  
  @Inject
  public AuthStrategyResolver(BrowserRegistrationHandler paramBrowserRegistrationHandler, CustomRegistrationManager paramCustomRegistrationManager) {
    this.defaultStrategy = paramBrowserRegistrationHandler;
    this.pushStrategy = paramCustomRegistrationManager;
  }
  
  /**
   * Null and BrowserIdentityProvider both map to the browser handler, and ApiIdentityProvider maps
   * to the custom handler. Any other provider type yields null, so callers must handle a null
   * result.
   */
  public final RegistrationHandler selectStrategy(MirovelIdentityProvider paramMirovelIdentityProvider) {
    return (paramMirovelIdentityProvider == null) ? (RegistrationHandler)this.defaultStrategy : (!(paramMirovelIdentityProvider instanceof BrowserIdentityProvider) ? (!(paramMirovelIdentityProvider instanceof ApiIdentityProvider) ? (RegistrationHandler)null : (RegistrationHandler)this.pushStrategy) : (RegistrationHandler)this.defaultStrategy);
  }
}
