/*
 * Holds the identity-provider collections in memory for the singleton scope and exposes them as
 * Observables. The setters replace the contents rather than appending to them. Each observable
 * streams whatever the collection holds at the moment it is subscribed.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.MirovelCustomIdentityProvider;
import com.mirovel.mobile.sdk.android.model.MirovelIdentityProvider;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class IdentityProviderRepository {

  private final List<SupportedIdentityProvider> identityProviders = new ArrayList<>();
  /**
   * Because this is a HashSet, providers that are equal are kept once and the emission order is
   * unspecified.
   */
  private final Set<MirovelCustomIdentityProvider> customIdentityProviders = new HashSet<>();

  @Inject
  public IdentityProviderRepository() {

  }

  public void setIdentityProviders(final List<SupportedIdentityProvider> identityProviders) {
    // Clearing and refilling keeps the same list instance, so observables created earlier see the
    // new contents on their next subscription.
    this.identityProviders.clear();
    this.identityProviders.addAll(identityProviders);
  }

  public void setCustomIdentityProviders(final Set<MirovelCustomIdentityProvider> customIdentityProviders) {
    this.customIdentityProviders.clear();
    this.customIdentityProviders.addAll(customIdentityProviders);
  }

  public Observable<MirovelCustomIdentityProvider> observeCustomIdentityProviders() {
    return Observable.fromIterable(customIdentityProviders);
  }

  public Observable<MirovelIdentityProvider> observeIdentityProviders() {
    // Each supported provider is mapped through MaybeMapper, and any entry whose Maybe completes
    // empty is dropped. The raw Function cast bridges the two generic types.
    return Observable.fromIterable(identityProviders).flatMapMaybe((Function) MaybeMapper.INSTANCE);
  }
}
