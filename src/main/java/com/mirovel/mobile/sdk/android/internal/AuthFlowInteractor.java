/*
 * Registers this device's OAuth client and loads the user profile, composing injected
 * collaborators into RxJava chains. loadProfile maps the repository's profile into a Completable
 * through ResultMapFunction. registerAndStoreClient zips a profile-derived Single with the device
 * key coordinates, pairs them, turns the pair into a registration result and then a Completable,
 * and maps any failure through GeneralErrorMapper. The static helpers take the interactor as their
 * first argument and each forwards to one collaborator, so function objects holding the interactor
 * can reach fields they could not otherwise use.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.MirovelClientConfigModel;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class AuthFlowInteractor {
    final UserRepository userRepository;
    /**
     * Private, so other classes reach it only through the static hmacSha256 helper.
     */
    private final ClientStore2 clientStore;
    final EcdsaKeyManager ecdsaKeyManager;
    final MirovelClientConfigModel configModel;
    final ClaimsBuilder claimsBuilder;
    final JwtSigner jwtSigner;
    final JwtAssertionFactory jwtAssertionFactory;
    final AuthenticatorSelector authenticatorSelector;
    final ClientRegistrationService clientRegistrationService;
    final ErrorTransformers schedulerTransformer;
    final ClientRepository clientRepository;

    @Inject
    public AuthFlowInteractor(
            final UserRepository userRepository,
            final ClientStore2 clientStore,
            final EcdsaKeyManager ecdsaKeyManager,
            final MirovelClientConfigModel mirovelClientConfigModel,
            final ClaimsBuilder claimsBuilder,
            final JwtSigner jwtSigner,
            final JwtAssertionFactory jwtAssertionFactory,
            final AuthenticatorSelector authenticatorSelector,
            final ClientRegistrationService clientRegistrationService,
            final ErrorTransformers schedulerTransformer,
            final ClientRepository clientRepository
    ) {
        this.userRepository = userRepository;
        this.clientStore = clientStore;
        this.ecdsaKeyManager = ecdsaKeyManager;
        configModel = mirovelClientConfigModel;
        this.claimsBuilder = claimsBuilder;
        this.jwtSigner = jwtSigner;
        this.jwtAssertionFactory = jwtAssertionFactory;
        this.authenticatorSelector = authenticatorSelector;
        this.clientRegistrationService = clientRegistrationService;
        this.schedulerTransformer = schedulerTransformer;
        this.clientRepository = clientRepository;
    }

    public final Completable loadProfile() {
        return userRepository.getUserProfile().flatMapCompletable(new ResultMapFunction(this));
    }

    /**
     * Computes the keyed hash through the client store, the only path to that private field.
     */
    static final byte[] hmacSha256(final AuthFlowInteractor interactor, final byte[] first, final byte[] second) {
        return interactor.clientStore.hmacSha256(first, second);
    }

    /**
     * A zero-length array gives false and any other length gives true; a null array throws
     * NullPointerException when length is read.
     */
    static final boolean isNotEmpty(final byte[] bytes) {
        return bytes.length != 0;
    }

    /**
     * Same body as buildRegistrationClaims; both delegate to ClaimsBuilder.buildClaims.
     */
    static SoftwareStatement buildChallengeClaims(final AuthFlowInteractor interactor) {
        return interactor.claimsBuilder.buildClaims();
    }

    static SoftwareStatement buildRegistrationClaims(final AuthFlowInteractor interactor) {
        return interactor.claimsBuilder.buildClaims();
    }

    /**
     * Single.zip subscribes to both sources and waits for both values, and an error from either
     * fails the whole chain. The scheduler transformer is composed before onErrorResumeNext, so
     * failures raised anywhere upstream, including from the transformer, still reach
     * GeneralErrorMapper.
     */
    static CompletableSource registerAndStoreClient(final AuthFlowInteractor interactor, final OAuthClientCredentials credentials) {
        return Single.zip(Single.fromCallable(new DataReadCallable(interactor))
                        .flatMap(new ProfileCacheFunction(interactor, credentials))
                        .flatMap(new UserProfileMapper5(interactor)), interactor.ecdsaKeyManager.getDeviceKeyCoordinates(), ProfileAndDevicePairer.INSTANCE)
                .flatMap(new PairSingleMapper(interactor, credentials))
                .flatMapCompletable(new ResultMapperFunction(interactor))
                .compose(interactor.schedulerTransformer.completableTransformer())
                .onErrorResumeNext(new GeneralErrorMapper(interactor));
    }

    /**
     * Users are cleared only after the client save completes; a failed save skips the clearing,
     * while a failed clear is swallowed by onErrorComplete, so it never fails an otherwise
     * successful save.
     */
    static Completable saveClientAndClearUsers(final AuthFlowInteractor interactor, final AuthToken authToken) {
        return interactor.clientRepository.saveClient(authToken).andThen(interactor.userRepository.clearUsers().onErrorComplete());
    }

    /**
     * The integrity level in the challenge picks the authenticator. Each item its source emits is
     * verified against the challenge, and the results are gathered into one List; an empty source
     * yields an empty list.
     */
    static SingleSource verifyChallengeResponses(final AuthFlowInteractor interactor, final ClientRegistrationChallenge challenge) {
        final ClientRegistrationChallenge.AppIntegrityLevel appIntegrityLevel = challenge.getAppIntegrityLevel();
        return interactor.authenticatorSelector.getAuthenticator(appIntegrityLevel).getBytes2().flatMap(new ChallengeResponseVerifier(interactor, challenge)).toList();
    }

    static SingleSource buildJwt(final AuthFlowInteractor interactor, final String payloadJson) {
        return interactor.jwtAssertionFactory.buildJwt(payloadJson);
    }

    static String signMigration(final AuthFlowInteractor interactor, final SoftwareStatement claims, final List registrationResponses, final OAuthClientCredentials credentials) {
        return interactor.jwtSigner.signMigration(claims, registrationResponses, credentials);
    }

    /**
     * The client name comes from the claims, and the redirect URI is sent as a one-element array.
     */
    static SingleSource registerClient(final AuthFlowInteractor interactor, final SoftwareStatement claims, final EcdsaKey ecdsaKey, final Version version) {
        // An empty redirect URI is sent when none is configured.
        final String[] redirectUris = new String[1];
        final String redirectUri = interactor.configModel.getRedirectUri();
        redirectUris[0] = redirectUri == null ? "" : redirectUri;
        return interactor.clientRegistrationService.registerClient(claims.getClientName(), version, redirectUris, ecdsaKey);
    }

    /**
     * Forwards the credentials and claims unchanged to the registration service.
     */
    static SingleSource fetchMigrationChallenge(final AuthFlowInteractor interactor, final OAuthClientCredentials credentials, final SoftwareStatement claims) {
        return interactor.clientRegistrationService.fetchMigrationChallenge(credentials, claims);
    }
}
