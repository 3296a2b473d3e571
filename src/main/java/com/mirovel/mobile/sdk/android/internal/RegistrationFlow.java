package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Turns a mobile authentication request into a signed, encrypted response and submits it under the
 * request's transaction id.
 */
@Singleton
public final class RegistrationFlow {

    final ErrorHandler clientStorage;

    final PgpSigner registrationRepository;

    final MobileAuthCrypto sessionRepository;

    final ProfileStore profileRemover;

    private final RefreshTokenSource deviceIdProvider;

    private final ClientRepository clientIdProvider;

    private final TokenInfo timeProvider;

    final JsonSerializer requestBuilder;

    @Inject
    public RegistrationFlow(final ErrorHandler clientStorage, final PgpSigner registrationRepository,
                            final MobileAuthCrypto sessionRepository, final ProfileStore profileRemover, final RefreshTokenSource deviceIdProvider,
                            final ClientRepository clientIdProvider, final TokenInfo timeProvider, final JsonSerializer requestBuilder) {
        this.clientStorage = clientStorage;
        this.registrationRepository = registrationRepository;
        this.sessionRepository = sessionRepository;
        this.profileRemover = profileRemover;
        this.deviceIdProvider = deviceIdProvider;
        this.clientIdProvider = clientIdProvider;
        this.timeProvider = timeProvider;
        this.requestBuilder = requestBuilder;
    }

    /**
     * The returned Completable signs the signing data first, then the payload, then encrypts the
     * serialized data and submits it; each step needs the previous result.
     */
    public final Completable register(final MobileAuthRequest request) {
        final String userId = request.getTransactionId();
        final String signAlg = request.getSigningData();
        final String userProfileId = request.getUserProfile().getProfileId();
        // Blocks the calling thread, so this value and the client id are read when register is
        // called, not when the result is subscribed.
        final String profileId = (String) deviceIdProvider.getRefreshToken().blockingGet();

        // Truncates to whole seconds, e.g. 90_500 ms becomes 90.
        final long timeSecond = TimeUnit.MILLISECONDS.toSeconds(timeProvider.getCurrentTimeMillis());
        // An empty client result becomes an empty string rather than an error.
        final String clientId = (String) clientIdProvider.getClient()
                .map(ToStringMapper.INSTANCE)
                .blockingGet("");

        // Built once per call; the later steps fill in its signatures.
        final TransactionSignatureData data = new TransactionSignatureData(userId, clientId, userProfileId, profileId, timeSecond);

        return registrationRepository.signData(request.getUserProfile(), signAlg)
                .subscribeOn(Schedulers.computation())
                .flatMap(new StoreIdFunction(this, data, request))
                .flatMap(new RegistrationIdFunction(this, data, request))
                .onErrorResumeNext(DisenrollmentErrorMapper2.INSTANCE)
                .flatMapCompletable(new ProfileIdMapper(this, request))
                .onErrorResumeNext(new RegistrationErrorFunction(this, request));
    }

    /**
     * The first signature must be stored on data before the payload is read and signed.
     */
    static SingleSource signPayload(final RegistrationFlow flow, final TransactionSignatureData data,
                                    final MobileAuthRequest request, final String signature) {
        data.setSignature(signature);
        return flow.registrationRepository.signData(request.getUserProfile(), data.buildSigningPayload());
    }

    /**
     * Serializes data only after both signatures are set, then encrypts it for the request's
     * profile.
     */
    static SingleSource encryptPayload(final RegistrationFlow flow, final TransactionSignatureData data,
                                       final MobileAuthRequest request, final String signature) {
        data.setTransactionSignature(signature);
        return flow.sessionRepository.encrypt(request.getUserProfile(), flow.requestBuilder.toJson(data));
    }

    static CompletableSource sendResponse(final RegistrationFlow flow, final MobileAuthRequest request, final String response) {
        final String transactionId = request.getTransactionId();
        return flow.clientStorage.submitResponse(transactionId, response);
    }

    // Error type 100005 removes the local profile before the error is passed on
    static CompletableSource handleError(final RegistrationFlow flow, final MobileAuthRequest request, final Throwable error) {
        final UserProfile profile = request.getUserProfile();
        final Completable completable = Completable.error(error);
        // Removal runs on the io scheduler and its own failure is ignored, so the original error
        // is always re-emitted.
        return error instanceof MobileAuthPushException && ((MobileAuthPushException) error).getErrorType() == 100005
                ? flow.profileRemover.unregisterProfile(profile.getProfileId()).subscribeOn(Schedulers.io()).onErrorComplete()
                .andThen(Completable.error(error)) : completable;
    }
}
