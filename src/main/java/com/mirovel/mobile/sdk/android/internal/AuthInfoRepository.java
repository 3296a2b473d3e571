package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class AuthInfoRepository {

    private final AuthStateProvider store;
    final OAuthConfigFactory pendingProvider;
    final JwtAssertionFactory replayService;
    final JwtSigner tokenSource;
    final GsonSerializer encoder;
    final ClaimsBuilder clientResolver;

    @Inject
    public AuthInfoRepository(AuthStateProvider store,
                              ClaimsBuilder clientResolver,
                              JwtSigner tokenSource,
                              OAuthConfigFactory pendingProvider,
                              JwtAssertionFactory replayService,
                              GsonSerializer encoder) {
        this.store = store;
        this.clientResolver = clientResolver;
        this.tokenSource = tokenSource;
        this.pendingProvider = pendingProvider;
        this.replayService = replayService;
        this.encoder = encoder;
    }

    public final Single<Version> loadCachedInfo() {
        return Single.<String>fromCallable(new AuthTokenCallable(this))
            .flatMap(new AuthenticatorIdMapper(this));
    }

    public final Single<Version> loadAuthInfo() {
        return store.buildState()
            .flatMap(new CallableSingleFunction(this))
            .flatMap(new IdMappingFunction(this));
    }

    /**
     * Signs the client assertion claims into a JWT.
     */
    static SingleSource<Version> findAuthenticator(final AuthInfoRepository repository, final String claimsJson) {
        return repository.replayService.buildJwt(claimsJson);
    }

    static String access$3700(final AuthInfoRepository repository, final DeviceIntegrity integrity) {
        return repository.tokenSource.signDeviceIntegrity(repository.clientResolver.buildClaims(), integrity);
    }

    /**
     * Signs the device integrity claims into a JWT.
     */
    static SingleSource<Version> findAuthenticatorId(final AuthInfoRepository repository, final String claimsJson) {
        return repository.replayService.buildJwt(claimsJson);
    }
}
