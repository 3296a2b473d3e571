/*
 * Builds and sends the response to a mobile authentication request. register gathers the
 * transaction, client, profile and device identifiers plus the current time into one
 * TransactionSignatureData, signs the request's signing data, and chains further steps with error
 * mapping. The static helpers receive the flow as an argument and use its package-private fields.
 * They sign a payload built from the shared data, encrypt the data as JSON for the profile, submit
 * the result, and handle errors. Each helper mutates the shared data before reading it.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class RegistrationFlow {

    /**
     * Package-private so the static helpers can use these fields through the flow argument.
     */
    final ErrorHandler mobileAuthService;

    final PgpSigner pgpSigner;

    final MobileAuthCrypto mobileAuthCrypto;

    final ProfileStore profileRemover;

    private final RefreshTokenSource deviceIdProvider;

    private final ClientRepository clientRepository;

    private final TokenInfo timeProvider;

    final JsonSerializer jsonSerializer;

    @Inject
    public RegistrationFlow(final ErrorHandler mobileAuthService, final PgpSigner pgpSigner,
                            final MobileAuthCrypto mobileAuthCrypto, final ProfileStore profileRemover, final RefreshTokenSource deviceIdProvider,
                            final ClientRepository clientRepository, final TokenInfo timeProvider, final JsonSerializer jsonSerializer) {
        this.mobileAuthService = mobileAuthService;
        this.pgpSigner = pgpSigner;
        this.mobileAuthCrypto = mobileAuthCrypto;
        this.profileRemover = profileRemover;
        this.deviceIdProvider = deviceIdProvider;
        this.clientRepository = clientRepository;
        this.timeProvider = timeProvider;
        this.jsonSerializer = jsonSerializer;
    }

    public final Completable register(final MobileAuthRequest request) {
        final String transactionId = request.getTransactionId();
        final String signingData = request.getSigningData();
        final String userProfileId = request.getUserProfile().getProfileId();
        // These blocking reads run on the calling thread when register is invoked, not when the
        // returned Completable is subscribed.
        final String deviceId = deviceIdProvider.getRefreshToken().blockingGet();

        // Truncated to whole seconds, so 1,700 ms becomes 1.
        final long timeSecond = TimeUnit.MILLISECONDS.toSeconds(timeProvider.getCurrentTimeMillis());
        // The "" argument is used as the client id when no client is emitted.
        final String clientId = (String) clientRepository.getClient()
                .map(ToStringMapper.INSTANCE)
                .blockingGet("");

        final TransactionSignatureData data = new TransactionSignatureData(transactionId, clientId, userProfileId, deviceId, timeSecond);

        // Signing starts on the computation scheduler. The first onErrorResumeNext covers only
        // failures up to that point, while the last one covers the whole chain, including the
        // completion step.
        return pgpSigner.signData(request.getUserProfile(), signingData)
                .subscribeOn(Schedulers.computation())
                .flatMap(new StoreIdFunction(this, data, request))
                .flatMap(new RegistrationIdFunction(this, data, request))
                .onErrorResumeNext(DisenrollmentErrorMapper2.INSTANCE)
                .flatMapCompletable(new ProfileIdMapper(this, request))
                .onErrorResumeNext(new RegistrationErrorFunction(this, request));
    }

    static SingleSource signPayload(final RegistrationFlow flow, final TransactionSignatureData data,
                                    final MobileAuthRequest request, final String signature) {
        // The shared data is mutated here, before the signing payload is built from it.
        data.setSignature(signature);
        return flow.pgpSigner.signData(request.getUserProfile(), data.buildSigningPayload());
    }

    static SingleSource encryptPayload(final RegistrationFlow flow, final TransactionSignatureData data,
                                       final MobileAuthRequest request, final String signature) {
        data.setTransactionSignature(signature);
        // The data is serialized after the setter, so the encrypted JSON reflects every field set
        // on it so far.
        return flow.mobileAuthCrypto.encrypt(request.getUserProfile(), flow.jsonSerializer.toJson(data));
    }

    static CompletableSource sendResponse(final RegistrationFlow flow, final MobileAuthRequest request, final String response) {
        final String transactionId = request.getTransactionId();
        return flow.mobileAuthService.submitResponse(transactionId, response);
    }

    // Error type 100005 removes the local profile before the error is passed on
    static CompletableSource handleError(final RegistrationFlow flow, final MobileAuthRequest request, final Throwable error) {
        final UserProfile profile = request.getUserProfile();
        // The profile removal runs on the io scheduler, and its own failure is swallowed by
        // onErrorComplete, so the caller still receives the original error. Any other error is
        // returned unchanged at once.
        return error instanceof MobileAuthPushException && ((MobileAuthPushException) error).getErrorType() == 100005
                ? flow.profileRemover.unregisterProfile(profile.getProfileId()).subscribeOn(Schedulers.io()).onErrorComplete()
                .andThen(Completable.error(error)) : Completable.error(error);
    }
}
