package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelError;
import com.mirovel.mobile.sdk.android.internal.retrofit.MobileAuthClient;
import com.mirovel.mobile.sdk.android.model.entity.MirovelMobileAuthWithPushRequest;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

import java.util.List;
import java.util.SortedSet;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The mobile authentication service over the token server's MobileAuthClient: fetches the
 * encrypted transaction payload, answers and signs a transaction, and lists the pending ones. Each
 * call maps its failures with the mapper for that call.
 */
@Singleton
public final class ErrorHandler {

    private final MobileAuthClient mobileAuthClient;

    private final MobileAuthErrorMapper errorMapper;

    private final RegistrationRequestErrorMapper fetchErrorMapper;

    private final HttpErrorMapper2 requestErrorMapper;

    private final ClientErrorMapper responseErrorMapper;

    @Inject
    public ErrorHandler(final MobileAuthClient mobileAuthClient, final MobileAuthErrorMapper errorMapper,
                        final RegistrationRequestErrorMapper fetchErrorMapper, final HttpErrorMapper2 requestErrorMapper,
                        final ClientErrorMapper responseErrorMapper) {
        this.mobileAuthClient = mobileAuthClient;
        this.errorMapper = errorMapper;
        this.fetchErrorMapper = fetchErrorMapper;
        this.requestErrorMapper = requestErrorMapper;
        this.responseErrorMapper = responseErrorMapper;
    }

    /**
     * Emits the transaction's encrypted payload (the "data" field) for the profile.
     */
    public final Single<String> fetchTransaction(final String transactionId, final String clientId, final UserProfile profile) {
        return mobileAuthClient.fetchAuthenticationMessage(transactionId, clientId, profile.getProfileId())
                .map(EncryptedDataContainer::getData)
                .onErrorResumeNext(throwable -> Single.error(fetchErrorMapper.map(throwable)));
    }

    /**
     * Sends the encrypted answer to the transaction.
     */
    public final Completable process(final String transactionId, final String answer) {
        return mobileAuthClient.answerAuthenticationRequest(transactionId, answer)
                .onErrorResumeNext(throwable -> Completable.error(mapAnswerError(this, throwable)));
    }

    /**
     * Sends the encrypted signature data of the transaction.
     */
    public final Completable submitResponse(final String transactionId, final String data) {
        return mobileAuthClient.sendAuthenticationSignature(transactionId, data)
                .onErrorResumeNext(throwable -> Completable.error(mapSignatureError(this, throwable)));
    }

    /**
     * Lists the pending transactions of this client; the client assertion is the info's text.
     */
    public final Single<List<MirovelMobileAuthWithPushRequest>> loadRequests(final Version info) {
        final FetchPendingTransactionsRequest request =
                new FetchPendingTransactionsRequest("urn:ietf:params:oauth:client-assertion-type:jwt-bearer", info.toString());
        return mobileAuthClient.getPendingMessages(request)
                .onErrorResumeNext(throwable -> Single.error(getClientError(throwable)));
    }

    public final MirovelError getClientError(final Throwable throwable) {
        return responseErrorMapper.map(throwable);
    }

    public final SingleSource<SortedSet<MobileAuthRequest>> handleError(final Throwable throwable) {
        return Single.error(getClientError(throwable));
    }

    static MirovelError mapAnswerError(final ErrorHandler handler, final Throwable throwable) {
        return handler.errorMapper.map(throwable);
    }

    static Throwable mapSignatureError(final ErrorHandler handler, final Throwable throwable) {
        return handler.requestErrorMapper.mapToError(throwable);
    }
}
