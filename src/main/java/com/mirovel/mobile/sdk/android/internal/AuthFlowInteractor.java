package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.MirovelClientConfigModel;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Runs the client registration flow and loads the user profile.
 */
@Singleton
public final class AuthFlowInteractor {
    final UserRepository connector;
    private final ClientStore2 authenticationService;
    final EcdsaKeyManager handlerStore;
    final MirovelClientConfigModel configModel;
    final ClaimsBuilder tokenStore;
    final JwtSigner clientStore;
    final JwtAssertionFactory serverApi;
    final AuthenticatorSelector deviceManager;
    final ClientRegistrationService implicitAuth;
    final ErrorTransformers schedulerTransformer;
    final ClientRepository sessionManager;

    @Inject
    public AuthFlowInteractor(
            final UserRepository connector,
            final ClientStore2 authenticationService,
            final EcdsaKeyManager ecdsaKeyManager,
            final MirovelClientConfigModel mirovelClientConfigModel,
            final ClaimsBuilder tokenHandler,
            final JwtSigner storageManager,
            final JwtAssertionFactory expirationCondition,
            final AuthenticatorSelector clientTokenFactory,
            final ClientRegistrationService accessTokenManager,
            final ErrorTransformers schedulerTransformer,
            final ClientRepository dispatcher
    ) {
        this.connector = connector;
        this.authenticationService = authenticationService;
        // Field names do not match the constructor parameter names; the assignments define the
        // mapping.
        handlerStore = ecdsaKeyManager;
        configModel = mirovelClientConfigModel;
        tokenStore = tokenHandler;
        clientStore = storageManager;
        serverApi = expirationCondition;
        deviceManager = clientTokenFactory;
        implicitAuth = accessTokenManager;
        this.schedulerTransformer = schedulerTransformer;
        sessionManager = dispatcher;
    }

    public final Completable loadProfile() {
        // Completes only after ResultMapFunction's work for the fetched profile completes.
        return connector.getUserProfile().flatMapCompletable(new ResultMapFunction(this));
    }

    static final byte[] processBytes(final AuthFlowInteractor interactor, final byte[] first, final byte[] second) {
        return interactor.authenticationService.process(first, second);
    }

    /**
     * A null array throws NullPointerException instead of returning false.
     */
    static final boolean isNotEmpty(final byte[] bytes) {
        return bytes.length != 0;
    }

    /**
     * Builds fresh claims on every call; nothing is cached.
     */
    static ClientClaims access$3700(final AuthFlowInteractor interactor) {
        return interactor.tokenStore.build();
    }

    static ClientClaims access$3800(final AuthFlowInteractor interactor) {
        return interactor.tokenStore.build();
    }

    /**
     * Claims, registration request and authenticator list are built in sequence, then zipped with
     * the public key. Both must succeed before the client is registered and stored.
     */
    static CompletableSource access$3900(final AuthFlowInteractor interactor, final ProfileData profileData) {
        return Single.zip(Single.fromCallable(new BuildClaimsCallable(interactor))
                        .flatMap(new RegistrationRequestFunction(interactor, profileData))
                        .flatMap(new AuthenticatorListFunction(interactor)), interactor.handlerStore.getPublicKey(), PairZipper.INSTANCE)
                .flatMap(new RegisterClientFunction(interactor, profileData))
                .flatMapCompletable(new StoreClientFunction(interactor))
                .compose(interactor.schedulerTransformer.completableTransformer())
                .onErrorResumeNext(new RegistrationErrorFunction(interactor));
    }

    static Completable access$4000(final AuthFlowInteractor interactor, final ClientData clientData) {
        // Persist failures fail the Completable, but sync failures are swallowed once the client
        // is stored.
        return interactor.sessionManager.persist(clientData).andThen(interactor.connector.sync().onErrorComplete());
    }

    static SingleSource access$4100(final AuthFlowInteractor interactor, final AuthenticatorConfig config) {
        final AuthenticatorConfig.Type type = config.getType();
        // Collects every mapped authenticator into one list; no matches yields an empty list, not
        // an error.
        return interactor.deviceManager.select(type).observe().flatMap(new AuthenticatorMapFunction(interactor, config)).toList();
    }

    static SingleSource access$4200(final AuthFlowInteractor interactor, final String value) {
        return interactor.serverApi.create(value);
    }

    static String access$4300(final AuthFlowInteractor interactor, final ClientClaims claims, final List list, final ProfileData profileData) {
        return interactor.clientStore.sign(claims, list, profileData);
    }

    static SingleSource access$4400(final AuthFlowInteractor interactor, final ClientClaims claims, final ClientAuthentication authentication, final RegistrationParameters parameters) {
        // An empty redirect URI is sent when none is configured.
        final String[] redirectUris = new String[1];
        final String redirectUri = interactor.configModel.getRedirectUri();
        redirectUris[0] = redirectUri == null ? "" : redirectUri;
        return interactor.implicitAuth.register(claims.getIdentifier(), parameters, redirectUris, authentication);
    }

    static SingleSource access$4500(final AuthFlowInteractor interactor, final ProfileData profileData, final ClientClaims claims) {
        return interactor.implicitAuth.prepare(profileData, claims);
    }
}
