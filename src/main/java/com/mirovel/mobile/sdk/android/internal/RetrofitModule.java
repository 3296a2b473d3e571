/*
 * Dagger module that provides two singleton Retrofit instances, RetrofitDCR and RetrofitPrivate.
 * They share the base URL, the converters and the call adapter, and differ only in the HTTP client
 * taken from HttpClientProvider. From each Retrofit it derives an ErrorBodyParser, so error bodies
 * are decoded with the same converters as that client's normal responses.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.google.gson.Gson;
import com.mirovel.mobile.sdk.android.model.MirovelClientConfigModel;

import dagger.Module;
import dagger.Provides;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.annotation.Annotation;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module(
    includes = {SingletonModule.class}
)
public final class RetrofitModule {
    @Provides
    @Named("RetrofitDCR")
    @Singleton
    final Retrofit provideDcrRetrofit(final MirovelClientConfigModel configModel,
                                final HttpClientProvider httpClientProvider, final Gson gson) {
        return baseBuilder(configModel, gson).client(httpClientProvider.getTokenClient()).build();
    }

    @Provides
    @Named("RetrofitPrivate")
    @Singleton
    final Retrofit providePrivateRetrofit(final MirovelClientConfigModel configModel,
                                final HttpClientProvider httpClientProvider, final Gson gson) {
        return baseBuilder(configModel, gson).client(httpClientProvider.getApiClient()).build();
    }

    @Provides
    @Singleton
    final ErrorBodyParser<ErrorResponse> provideDcrConverter(@Named("RetrofitDCR") final Retrofit dcrRetrofit) {
        // The empty annotation array asks for a converter with no method annotations, so the first
        // converter factory that accepts ErrorResponse supplies it.
        final Converter converter = dcrRetrofit.responseBodyConverter(ErrorResponse.class, new Annotation[0]);
        return new ErrorBodyParser<>(converter);
    }

    @Provides
    @Singleton
    final ErrorBodyParser<OAuthErrorResponse> providePrivateConverter(@Named("RetrofitPrivate") final Retrofit dcrRetrofit) {
        final Converter converter = dcrRetrofit.responseBodyConverter(OAuthErrorResponse.class, new Annotation[0]);
        return new ErrorBodyParser<>(converter);
    }

    // Retrofit consults converter factories in the order they were added, so Gson gets the first
    // chance at each type. The call adapter subscribes calls on the io scheduler, so network work
    // runs off the caller's thread.
    private static Retrofit.Builder baseBuilder(final MirovelClientConfigModel configModel, final Gson gson) {
        return new Retrofit.Builder()
                .baseUrl(configModel.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addConverterFactory(ClassConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()));
    }
}
