/*
 * Produces Version results for the auth flow through two RxJava chains. loadCachedInfo turns the
 * OAuth config into JSON through AuthTokenCallable and then maps it. loadAuthInfo starts from the
 * state built by the AuthStateProvider. The package-private fields and static helpers let small
 * helper classes in this package, such as AuthTokenCallable, reach the collaborators without
 * owning them.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class AuthInfoRepository {

    private final AuthStateProvider store;
    final OAuthConfigFactory oAuthConfigFactory;
    final JwtAssertionFactory jwtAssertionFactory;
    final JwtSigner jwtSigner;
    final GsonSerializer encoder;
    final ClaimsBuilder claimsBuilder;

    @Inject
    public AuthInfoRepository(AuthStateProvider store,
                              ClaimsBuilder claimsBuilder,
                              JwtSigner jwtSigner,
                              OAuthConfigFactory oAuthConfigFactory,
                              JwtAssertionFactory jwtAssertionFactory,
                              GsonSerializer encoder) {
        this.store = store;
        this.claimsBuilder = claimsBuilder;
        this.jwtSigner = jwtSigner;
        this.oAuthConfigFactory = oAuthConfigFactory;
        this.jwtAssertionFactory = jwtAssertionFactory;
        this.encoder = encoder;
    }

    /**
     * Nothing runs until subscription, because fromCallable defers building the JSON. A failure
     * while building or serialising the config arrives as an error signal instead of a thrown
     * exception.
     */
    public final Single<Version> loadCachedInfo() {
        return Single.<String>fromCallable(new AuthTokenCallable(this))
            .flatMap(new AuthenticatorIdMapper(this));
    }

    /**
     * Each flatMap stage runs only after the previous Single succeeds, so an error from buildState
     * skips both mapping steps.
     */
    public final Single<Version> loadAuthInfo() {
        return store.buildState()
            .flatMap(new CallableSingleFunction(this))
            .flatMap(new IdMappingFunction(this));
    }

    /**
     * Signs the client assertion claims into a JWT.
     */
    static SingleSource<Version> buildClientAssertionJwt(final AuthInfoRepository repository, final String claimsJson) {
        return repository.jwtAssertionFactory.buildJwt(claimsJson);
    }

    static String signDeviceIntegrity(final AuthInfoRepository repository, final DeviceIntegrity integrity) {
        return repository.jwtSigner.signDeviceIntegrity(repository.claimsBuilder.buildClaims(), integrity);
    }

    /**
     * Signs the device integrity claims into a JWT.
     */
    static SingleSource<Version> buildDeviceIntegrityJwt(final AuthInfoRepository repository, final String claimsJson) {
        return repository.jwtAssertionFactory.buildJwt(claimsJson);
    }
}
