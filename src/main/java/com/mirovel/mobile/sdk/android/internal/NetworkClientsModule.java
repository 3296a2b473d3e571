/*
 * Dagger module that supplies a single instance of each Retrofit service interface per component,
 * each built by Retrofit.create from a Retrofit instance that RetrofitModule provides. Eight
 * clients use the instance named "RetrofitPrivate". Only ClientRegistrationClient uses
 * "RetrofitDCR", so its calls follow whatever that separate Retrofit is configured with.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.internal.retrofit.AppToWebSingleSignOnClient;
import com.mirovel.mobile.sdk.android.internal.retrofit.ClientRegistrationClient;
import com.mirovel.mobile.sdk.android.internal.retrofit.ClientValidationClient;
import com.mirovel.mobile.sdk.android.internal.retrofit.CustomAuthenticatorClient;
import com.mirovel.mobile.sdk.android.internal.retrofit.CustomRegistrationClient;
import com.mirovel.mobile.sdk.android.internal.retrofit.ExchangePgpKeysClient;
import com.mirovel.mobile.sdk.android.internal.retrofit.MobileAuthClient;
import com.mirovel.mobile.sdk.android.internal.retrofit.OAuthClient;
import com.mirovel.mobile.sdk.android.internal.retrofit.PushEnrollmentClient;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

/**
 * Including RetrofitModule binds the named Retrofit instances wherever this module is installed.
 */
@Module(includes = RetrofitModule.class)
public final class NetworkClientsModule {
    @Provides
    @Singleton
    final OAuthClient provideOAuthClient(@Named("RetrofitPrivate") final Retrofit retrofit) {
        return retrofit.create(OAuthClient.class);
    }

    @Provides
    @Singleton
    final MobileAuthClient provideMobileAuthClient(@Named("RetrofitPrivate") final Retrofit retrofit) {
        return retrofit.create(MobileAuthClient.class);
    }

    @Provides
    @Singleton
    final ExchangePgpKeysClient provideExchangePgpKeysClient(@Named("RetrofitPrivate") final Retrofit retrofit) {
        return retrofit.create(ExchangePgpKeysClient.class);
    }

    @Provides
    @Singleton
    final PushEnrollmentClient providePushEnrollmentClient(@Named("RetrofitPrivate") final Retrofit retrofit) {
        return retrofit.create(PushEnrollmentClient.class);
    }

    /**
     * Uses RetrofitDCR instead of the private instance; changing the qualifier would send client
     * registration through a different Retrofit setup.
     */
    @Provides
    @Singleton
    final ClientRegistrationClient provideClientRegistrationClient(@Named("RetrofitDCR") final Retrofit retrofit) {
        return retrofit.create(ClientRegistrationClient.class);
    }

    @Provides
    @Singleton
    final ClientValidationClient provideClientValidationClient(@Named("RetrofitPrivate") final Retrofit retrofit) {
        return retrofit.create(ClientValidationClient.class);
    }

    @Provides
    @Singleton
    final CustomAuthenticatorClient provideCustomAuthenticatorClient(@Named("RetrofitPrivate") final Retrofit retrofit) {
        return retrofit.create(CustomAuthenticatorClient.class);
    }

    @Provides
    @Singleton
    final CustomRegistrationClient provideCustomRegistrationClient(@Named("RetrofitPrivate") final Retrofit retrofit) {
        return retrofit.create(CustomRegistrationClient.class);
    }

    @Provides
    @Singleton
    final AppToWebSingleSignOnClient provideAppToWebSingleSignOnClient(@Named("RetrofitPrivate") final Retrofit retrofit) {
        return retrofit.create(AppToWebSingleSignOnClient.class);
    }
}
