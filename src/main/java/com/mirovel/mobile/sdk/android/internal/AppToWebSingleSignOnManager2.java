/*
 * Requests an app-to-web single sign-on login token and turns the reply into a
 * MirovelAppToWebSingleSignOn. The chain first builds a pair of a bearer token string and a
 * CreateLoginTokenRequest, and sends it through appToWebClient. It then parses the response's
 * redirect URL with urlBuilder and pairs it with the token. Any failure along the chain goes
 * through errorMapper and is re-emitted as a Single error. The static helpers take the manager as
 * an argument because the small function classes in the chain call them.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.net.Uri;

import com.mirovel.mobile.sdk.android.internal.retrofit.AppToWebSingleSignOnClient;
import com.mirovel.mobile.sdk.android.model.MirovelAppToWebSingleSignOn;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

import javax.inject.Inject;
import javax.inject.Singleton;

import kotlin.Pair;

@Singleton
public final class AppToWebSingleSignOnManager2 {

    final AppToWebSingleSignOnClient appToWebClient;
    final SdkErrorMapper errorMapper;
    final UriFactory urlBuilder;

    @Inject
    public AppToWebSingleSignOnManager2(final BasicAuthHeaderFactory basicToken,
                                        final AppToWebSingleSignOnClient appToWebClient,
                                        final SdkErrorMapper errorMapper,
                                        final UriFactory urlBuilder) {
        this.appToWebClient = appToWebClient;
        this.errorMapper = errorMapper;
        this.urlBuilder = urlBuilder;
    }

    public final Single<MirovelAppToWebSingleSignOn> requestSingleSignOn(final String accessToken,
                                                                         final BinaryValue apiCredentials) {
        // Single.fromCallable defers building the pair until subscription, so no request is sent
        // before then.
        return Single.fromCallable(new BearerTokenPairCallable(this, accessToken, apiCredentials))
                .flatMap(new LoginTokenMapper(this))
                .map(new SingleSignOnMapper(this))
                .onErrorResumeNext(new ThrowableMapper3(this));
    }

    static SingleSource requestLoginToken(AppToWebSingleSignOnManager2 manager, Pair bearerTokenPair) {
        return manager.appToWebClient.requestAppToWebSingleSignOnLoginToken(
                (String) bearerTokenPair.getFirst(), (CreateLoginTokenRequest) bearerTokenPair.getSecond());
    }

    static MirovelAppToWebSingleSignOn toSingleSignOn(AppToWebSingleSignOnManager2 manager,
                                                   CreateLoginTokenResponse loginTokenResponse) {
        Uri redirectUri = manager.urlBuilder.parse(loginTokenResponse.getRedirectUrl());
        String token = loginTokenResponse.getToken();
        // A null token becomes an empty string, so the result never holds a null token.
        String tokenOrEmpty = token == null ? "" : token;
        return new AppToWebSsoData(redirectUri, tokenOrEmpty);
    }

    static SingleSource mapError(AppToWebSingleSignOnManager2 manager, Throwable error) {
        return Single.error(manager.errorMapper.mapError(error));
    }
}
