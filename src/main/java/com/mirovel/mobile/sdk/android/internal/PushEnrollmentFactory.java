/*
 * A Dagger factory that, on each get, asks its four providers for a PushEnrollmentClient, a
 * BasicAuthHeaderFactory, a TokenErrorMapper2 and a ClientErrorMapper3, then builds a new
 * ClientStore from them. It implements the raw Factory type, so get returns the store typed as
 * Object.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.internal.retrofit.PushEnrollmentClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushEnrollmentFactory implements Factory {
    private final Provider<BasicAuthHeaderFactory> headerFactoryProvider;
    private final Provider<TokenErrorMapper2> tokenErrorMapperProvider;
    private final Provider<ClientErrorMapper3> clientErrorMapperProvider;
    private final Provider<PushEnrollmentClient> enrollmentClientProvider;

    /**
     * The client provider is the first argument here, matching the order ClientStore takes.
     */
    private PushEnrollmentFactory(Provider<PushEnrollmentClient> provider, Provider<BasicAuthHeaderFactory> provider2, Provider<TokenErrorMapper2> provider3, Provider<ClientErrorMapper3> provider4){
        this.enrollmentClientProvider = provider;
        this.headerFactoryProvider = provider2;
        this.tokenErrorMapperProvider = provider3;
        this.clientErrorMapperProvider = provider4;
    }

    public static PushEnrollmentFactory create(Provider<PushEnrollmentClient> provider, Provider<BasicAuthHeaderFactory> provider2, Provider<TokenErrorMapper2> provider3, Provider<ClientErrorMapper3> provider4){
        return new PushEnrollmentFactory(provider, provider2, provider3, provider4);
    }

    @Override
    public final Object get(){
        // The providers are asked in ClientStore's argument order. If one of them throws, no store
        // is built and the later providers are not asked.
        PushEnrollmentClient enrollmentClient = this.enrollmentClientProvider.get();
        BasicAuthHeaderFactory headerFactory = this.headerFactoryProvider.get();
        TokenErrorMapper2 tokenErrorMapper = this.tokenErrorMapperProvider.get();
        ClientErrorMapper3 clientErrorMapper = this.clientErrorMapperProvider.get();
        // Nothing is cached, so every get returns a separate ClientStore.
        return new ClientStore(enrollmentClient, headerFactory, tokenErrorMapper, clientErrorMapper);
    }
}
