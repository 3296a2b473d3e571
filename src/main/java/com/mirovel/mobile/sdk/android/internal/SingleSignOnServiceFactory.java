/*
 * Each get call builds a new UserProfileChecker around the SessionCoordinator that the provider
 * returns at that moment. Instances of this factory come only from create, because its constructor
 * is private.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SingleSignOnServiceFactory implements Factory {
   private final Provider<SessionCoordinator> singleSignOnServiceProvider;

   private SingleSignOnServiceFactory(Provider<SessionCoordinator> singleSignOnServiceProvider) {
      this.singleSignOnServiceProvider = singleSignOnServiceProvider;
   }

   public static SingleSignOnServiceFactory create(Provider<SessionCoordinator> provider) {
      return new SingleSignOnServiceFactory(provider);
   }

   @Override
   public final Object get() {
      SessionCoordinator coordinator = this.singleSignOnServiceProvider.get();
      return new UserProfileChecker(coordinator);
   }
}
