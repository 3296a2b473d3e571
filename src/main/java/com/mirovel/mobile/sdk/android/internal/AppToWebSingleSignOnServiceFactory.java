/*
 * Supplies AppToWebSingleSignOnManager2 instances for dependency injection. Each instance gets a
 * basic auth header factory, the single sign-on client, an SDK error mapper and a URI factory,
 * each taken from its own provider. Instances of this factory come only from the static create
 * method, because the constructor is private. Whether the collaborators are shared between
 * managers depends on how each provider is scoped.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.internal.retrofit.AppToWebSingleSignOnClient;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new AppToWebSingleSignOnManager2 on every get.
 */
public final class AppToWebSingleSignOnServiceFactory implements Factory {
   private final Provider<BasicAuthHeaderFactory> headerFactoryProvider;
   private final Provider<AppToWebSingleSignOnClient> clientProvider;
   private final Provider<SdkErrorMapper> sdkErrorMapperProvider;
   private final Provider<UriFactory> uriFactoryProvider;

   private AppToWebSingleSignOnServiceFactory(Provider<BasicAuthHeaderFactory> headerFactoryProvider, Provider<AppToWebSingleSignOnClient> clientProvider,
         Provider<SdkErrorMapper> sdkErrorMapperProvider, Provider<UriFactory> uriFactoryProvider) {
      this.headerFactoryProvider = headerFactoryProvider;
      this.clientProvider = clientProvider;
      this.sdkErrorMapperProvider = sdkErrorMapperProvider;
      this.uriFactoryProvider = uriFactoryProvider;
   }

   public static AppToWebSingleSignOnServiceFactory create(Provider<BasicAuthHeaderFactory> headerFactoryProvider,
         Provider<AppToWebSingleSignOnClient> clientProvider, Provider<SdkErrorMapper> sdkErrorMapperProvider,
         Provider<UriFactory> uriFactoryProvider) {
      return new AppToWebSingleSignOnServiceFactory(headerFactoryProvider, clientProvider, sdkErrorMapperProvider, uriFactoryProvider);
   }

   @Override
   public final Object get() {
      BasicAuthHeaderFactory headerFactory = this.headerFactoryProvider.get();
      AppToWebSingleSignOnClient client = this.clientProvider.get();
      SdkErrorMapper sdkErrorMapper = this.sdkErrorMapperProvider.get();
      UriFactory uriFactory = this.uriFactoryProvider.get();
      return new AppToWebSingleSignOnManager2(headerFactory, client, sdkErrorMapper, uriFactory);
   }
}
