/*
 * Calls the client registration endpoint and returns RxJava Singles. fetchMigrationChallenge
 * builds a challenge request from the software statement, with the platform fixed to "android". It
 * sends the request with a Basic auth header made from the client id and secret, then turns the
 * reply into a ClientRegistrationChallenge. registerClient builds a client assertion lazily,
 * exchanges it through the client and maps the result to an AuthToken. On each path, failures go
 * to a helper function constructed with this service. The static methods below let those helpers
 * reach the codec and the two error mappers.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.internal.retrofit.ClientRegistrationClient;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class ClientRegistrationService {

    /**
     * These three fields are package-visible rather than private so the static helpers and the
     * mapper classes can read them.
     */
    final Base64Codec base64Codec;
    final ClientErrorMapper generalErrorMapper;
    final HandshakeErrorMapper migrationErrorMapper;

    private final ClientRegistrationClient client;
    private final BasicAuthHeaderFactory authHeaderFactory;

    @Inject
    public ClientRegistrationService(ClientRegistrationClient client, Base64Codec base64Codec, BasicAuthHeaderFactory authHeaderFactory,
            ClientErrorMapper generalErrorMapper, HandshakeErrorMapper migrationErrorMapper) {
        this.client = client;
        this.base64Codec = base64Codec;
        this.authHeaderFactory = authHeaderFactory;
        this.generalErrorMapper = generalErrorMapper;
        this.migrationErrorMapper = migrationErrorMapper;
    }

    public final Single<ClientRegistrationChallenge> fetchMigrationChallenge(final OAuthClientCredentials credentials,
            final SoftwareStatement statement) {
        final ClientMigrationChallengeRequest challengeRequest = new ClientMigrationChallengeRequest(statement.getSoftwareId(),
                statement.getSoftwareVersion(), "android", statement.getPlatformVersion());
        final String basicAuthHeader = authHeaderFactory.createHeader(credentials.getClientId(), credentials.getClientSecret());
        return client.getMigrationChallenge(basicAuthHeader, challengeRequest)
                .map(new ChallengeResponseMapper(this))
                .onErrorResumeNext(new ErrorMapper5(this));
    }

    public final Single<AuthToken> registerClient(final String performanceClass,
                                            final Version version,
                                            final String[] scopes,
                                            final EcdsaKey ecdsaKey) {
        // fromCallable delays building the assertion until subscription. An exception thrown while
        // building it becomes an error signal, which the onErrorResumeNext step below handles.
        final Single single = Single.fromCallable(new ClientAssertionCallable(this, performanceClass, version, scopes, ecdsaKey));
        return single.flatMap(new MigrationChallengeFunction(this.client))
                .map(new RefreshTokenMapper(this))
                .onErrorResumeNext(new ManagerErrorFunction(this));
    }

    static ClientRegistrationChallenge toRegistrationChallenge(ClientRegistrationService service, ClientRegistrationChallengeResponse response) {
        final String integrityLevel = response.getIntegrityLevel();
        // A null integrity level is replaced with "". No enum constant can have an empty name, so
        // valueOf throws IllegalArgumentException for a missing or unknown level, and the map step
        // fails into the error mapper.
        final ClientRegistrationChallenge.AppIntegrityLevel level =
                ClientRegistrationChallenge.AppIntegrityLevel.valueOf(integrityLevel == null ? "" : integrityLevel);
        // The challenge arrives as URL-safe Base64 and is decoded to raw bytes here.
        final byte[] challenge = service.base64Codec.decodeUrlSafe(response.getChallenge());
        return new ClientRegistrationChallenge(level, challenge);
    }

    /**
     * Both mappers wrap the mapped error in an already-failed Single, because an error-resume step
     * expects a replacement source rather than a Throwable.
     */
    static SingleSource mapGeneralError(ClientRegistrationService service, Throwable throwable) {
        return Single.error(service.generalErrorMapper.map(throwable));
    }

    static SingleSource mapHandshakeError(ClientRegistrationService service, Throwable throwable) {
        return Single.error(service.migrationErrorMapper.mapError(throwable));
    }
}
