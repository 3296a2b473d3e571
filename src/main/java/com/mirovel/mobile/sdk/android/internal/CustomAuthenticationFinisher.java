/*
 * Completes a custom-authenticator authentication through CustomAuthenticatorClient.
 * finishAuthentication builds the request body and sends it under the authenticator's id, then
 * routes any failure to ErrorRecoveryFunction4, which gets this finisher. handleError turns a
 * throwable into an SDK error via HttpErrorMapper.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.internal.retrofit.CustomAuthenticatorClient;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

import javax.inject.Inject;

public final class CustomAuthenticationFinisher {

    private final CustomAuthenticatorClient client;
    final HttpErrorMapper errorMapper;

    @Inject
    public CustomAuthenticationFinisher(CustomAuthenticatorClient customAuthenticatorClient, HttpErrorMapper httpErrorMapper) {
        this.client = customAuthenticatorClient;
        this.errorMapper = httpErrorMapper;
    }

    public final Single<CustomAuthenticatorResponse> finishAuthentication(Authenticator authenticator, Version connectionInfo, UserProfile userProfile, String str, String str2) {
        Single<CustomAuthenticatorResponse> errorResumeNext;
        // The assertion type is the JWT bearer client-assertion URN; the version's toString(), the
        // profile id and both caller strings fill the remaining fields in that order.
        CustomAuthenticatorAuthenticationRequest customAuthenticatorAuthenticationRequest = new CustomAuthenticatorAuthenticationRequest("urn:ietf:params:oauth:client-assertion-type:jwt-bearer", connectionInfo.toString(), userProfile.getProfileId(), str, str2);
        errorResumeNext = this.client.finishAuthentication(authenticator.getId(), customAuthenticatorAuthenticationRequest).onErrorResumeNext(new ErrorRecoveryFunction4(this));
        return errorResumeNext;
    }

    // Turns a failed request into an error mapped by the error mapper.
    static SingleSource handleError(CustomAuthenticationFinisher finisher, Throwable throwable) {
        // Single.error makes the stream fail with the mapped error in place of the original
        // throwable.
        return Single.error(finisher.errorMapper.toError(throwable));
    }
}
