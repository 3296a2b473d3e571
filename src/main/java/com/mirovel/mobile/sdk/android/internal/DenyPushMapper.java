/*
 * Turns a resolved MobileAuthRequest into the Completable that sends a deny response for it
 * through the denier's ProfileTokenStore.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Function;

final class DenyPushMapper implements Function<MobileAuthRequest, CompletableSource> {

    private final PushRequestDenier denier;

    public DenyPushMapper(final PushRequestDenier denier) {
        this.denier = denier;
    }

    public CompletableSource apply(final MobileAuthRequest request) {
        final UserProfile profile = request.getUserProfile();
        final String transactionId = request.getTransactionId();
        // The payload carries the request token, false and four null fields; the returned
        // Completable is subscribed later by flatMapCompletable, not here.
        final TokenRequest payload = new TokenRequest(request.getToken(), false, null, null, null, null);
        return denier.mobileAuthService.sendResponse(profile, transactionId, payload);
    }
}
