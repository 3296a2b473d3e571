package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Single;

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

    // The cached assertion's claims, signed as a JWT.
    static Single<Version> findAuthenticator(AuthInfoRepository repository, String payloadJson) {
        return repository.replayService.buildJwt(payloadJson);
    }

    // The software statement with the device integrity claims, signed as a JWT.
    static Single<Version> findAuthenticatorId(AuthInfoRepository repository, String payloadJson) {
        return repository.replayService.buildJwt(payloadJson);
    }

    static String access$3700(AuthInfoRepository repository, DeviceIntegrity integrity) {
        return repository.tokenSource.signDeviceIntegrity(repository.clientResolver.buildClaims(), integrity);
    }
}
