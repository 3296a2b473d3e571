package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new AuthenticatingInterceptor on each get(). Field names do not follow the types:
 * userProfile supplies ProtectedResponseInterceptor, appToWebEncoder supplies
 * ErrorPredicateChecker, and payloadStore supplies PayloadEncryptionManager.
 */
public final class PinFlowFactory implements Factory<AuthenticatingInterceptor> {

    private final Provider<ProxyResponseInterceptor> provider;
    private final Provider<ProtectedResponseInterceptor> userProfile;
    private final Provider<ErrorPredicateChecker> appToWebEncoder;
    private final Provider<ByteArrayStore> store;
    private final Provider<PayloadEncryptionManager> payloadStore;

    private PinFlowFactory(final Provider<ProxyResponseInterceptor> provider, final Provider<ProtectedResponseInterceptor> userProfile, final Provider<ErrorPredicateChecker> encoder, final Provider<ByteArrayStore> store, final Provider<PayloadEncryptionManager> payloadStore) {
        this.provider = provider;
        this.userProfile = userProfile;
        this.appToWebEncoder = encoder;
        this.store = store;
        this.payloadStore = payloadStore;
    }

    public static PinFlowFactory create(final Provider<ProxyResponseInterceptor> provider, final Provider<ProtectedResponseInterceptor> userProfile, final Provider<ErrorPredicateChecker> encoder, final Provider<ByteArrayStore> store, final Provider<PayloadEncryptionManager> payloadStore) {
        return new PinFlowFactory(provider, userProfile, encoder, store, payloadStore);
    }

    @Override
    public AuthenticatingInterceptor get() {
        // All five providers are resolved in constructor-parameter order, so that order also
        // decides when each dependency is obtained.
        ProxyResponseInterceptor proxyResponseInterceptor = provider.get();
        ProtectedResponseInterceptor protectedResponseInterceptor = userProfile.get();
        ErrorPredicateChecker errorPredicateChecker = appToWebEncoder.get();
        ByteArrayStore byteArrayStore = store.get();
        PayloadEncryptionManager payloadEncryptionManager = payloadStore.get();
        return new AuthenticatingInterceptor(proxyResponseInterceptor, protectedResponseInterceptor, errorPredicateChecker, byteArrayStore, payloadEncryptionManager);
    }
}
