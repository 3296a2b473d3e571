package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.internal.retrofit.AppToWebSingleSignOnClient;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new AppToWebSingleSignOnManager2 on every get. The field names do
 * not match what they hold, so go by each Provider's type parameter.
 */
public final class AppToWebSingleSignOnServiceFactory implements Factory {
   private final Provider<BasicAuthHeaderFactory> dataStoreProvider;
   private final Provider<AppToWebSingleSignOnClient> clientProvider;
   private final Provider<SdkErrorMapper> tokenStoreProvider;
   private final Provider<UriFactory> errorMapperProvider;

   private AppToWebSingleSignOnServiceFactory(Provider<BasicAuthHeaderFactory> dataStoreProvider, Provider<AppToWebSingleSignOnClient> clientProvider,
         Provider<SdkErrorMapper> tokenStoreProvider, Provider<UriFactory> errorMapperProvider) {
      this.dataStoreProvider = dataStoreProvider;
      this.clientProvider = clientProvider;
      this.tokenStoreProvider = tokenStoreProvider;
      this.errorMapperProvider = errorMapperProvider;
   }

   public static AppToWebSingleSignOnServiceFactory create(Provider<BasicAuthHeaderFactory> dataStoreProvider,
         Provider<AppToWebSingleSignOnClient> clientProvider, Provider<SdkErrorMapper> tokenStoreProvider,
         Provider<UriFactory> errorMapperProvider) {
      return new AppToWebSingleSignOnServiceFactory(dataStoreProvider, clientProvider, tokenStoreProvider, errorMapperProvider);
   }

   @Override
   public final Object get() {
      BasicAuthHeaderFactory headerFactory = this.dataStoreProvider.get();
      AppToWebSingleSignOnClient client = this.clientProvider.get();
      SdkErrorMapper sdkErrorMapper = this.tokenStoreProvider.get();
      UriFactory uriFactory = this.errorMapperProvider.get();
      // Arguments follow the constructor's order: header factory, client, SDK error mapper, then
      // URI factory.
      return new AppToWebSingleSignOnManager2(headerFactory, client, sdkErrorMapper, uriFactory);
   }
}
