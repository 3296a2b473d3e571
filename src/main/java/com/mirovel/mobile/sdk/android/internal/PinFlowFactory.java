/*
 * Dagger wiring for AuthenticatingInterceptor: five providers are captured when the factory is
 * created. On each request, the factory resolves a proxy response interceptor, a protected
 * response interceptor, an error predicate checker, a byte array store and a payload encryption
 * manager. It then passes them to the interceptor's constructor in that order. Because the
 * constructor is private, instances come only from the static create method. The providers decide
 * whether each dependency is shared or freshly built; the factory holds no state beyond them.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new AuthenticatingInterceptor on each get().
 */
public final class PinFlowFactory implements Factory<AuthenticatingInterceptor> {

    /**
     * The five provider fields are final and set once, in the same order as
     * AuthenticatingInterceptor's constructor parameters.
     */
    private final Provider<ProxyResponseInterceptor> proxyResponseInterceptorProvider;
    private final Provider<ProtectedResponseInterceptor> protectedResponseInterceptorProvider;
    private final Provider<ErrorPredicateChecker> errorPredicateCheckerProvider;
    private final Provider<ByteArrayStore> byteArrayStoreProvider;
    private final Provider<PayloadEncryptionManager> payloadEncryptionManagerProvider;

    private PinFlowFactory(final Provider<ProxyResponseInterceptor> proxyResponseInterceptorProvider, final Provider<ProtectedResponseInterceptor> protectedResponseInterceptorProvider, final Provider<ErrorPredicateChecker> errorPredicateCheckerProvider, final Provider<ByteArrayStore> byteArrayStoreProvider, final Provider<PayloadEncryptionManager> payloadEncryptionManagerProvider) {
        this.proxyResponseInterceptorProvider = proxyResponseInterceptorProvider;
        this.protectedResponseInterceptorProvider = protectedResponseInterceptorProvider;
        this.errorPredicateCheckerProvider = errorPredicateCheckerProvider;
        this.byteArrayStoreProvider = byteArrayStoreProvider;
        this.payloadEncryptionManagerProvider = payloadEncryptionManagerProvider;
    }

    public static PinFlowFactory create(final Provider<ProxyResponseInterceptor> proxyResponseInterceptorProvider, final Provider<ProtectedResponseInterceptor> protectedResponseInterceptorProvider, final Provider<ErrorPredicateChecker> errorPredicateCheckerProvider, final Provider<ByteArrayStore> byteArrayStoreProvider, final Provider<PayloadEncryptionManager> payloadEncryptionManagerProvider) {
        return new PinFlowFactory(proxyResponseInterceptorProvider, protectedResponseInterceptorProvider, errorPredicateCheckerProvider, byteArrayStoreProvider, payloadEncryptionManagerProvider);
    }

    @Override
    public AuthenticatingInterceptor get() {
        // Each provider is resolved once per get(), in constructor order, so a provider whose
        // get() throws stops the build before later providers are touched.
        ProxyResponseInterceptor proxyResponseInterceptor = proxyResponseInterceptorProvider.get();
        ProtectedResponseInterceptor protectedResponseInterceptor = protectedResponseInterceptorProvider.get();
        ErrorPredicateChecker errorPredicateChecker = errorPredicateCheckerProvider.get();
        ByteArrayStore byteArrayStore = byteArrayStoreProvider.get();
        PayloadEncryptionManager payloadEncryptionManager = payloadEncryptionManagerProvider.get();
        return new AuthenticatingInterceptor(proxyResponseInterceptor, protectedResponseInterceptor, errorPredicateChecker, byteArrayStore, payloadEncryptionManager);
    }
}
