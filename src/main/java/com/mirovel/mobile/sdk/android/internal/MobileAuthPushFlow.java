/*
 * An Rx function applied to an AuthToken that starts the push mobile-authentication chain for a
 * single request.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.MirovelMobileAuthWithPushRequest;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

final class MobileAuthPushFlow implements Function {
    private final PushAuthenticator session;
    private final MirovelMobileAuthWithPushRequest request;

    @Override
    public final Object apply(Object value) {
        PushAuthenticator authenticator = this.session;
        MirovelMobileAuthWithPushRequest pushRequest = this.request;
        AuthToken token = (AuthToken) value;
        String userProfileId = pushRequest.getUserProfileId();
        // The request's profile id seeds a UserProfileSingle. The profile then passes through
        // ProfileTransformFunction and ProfileMappingFunction, and MobileAuthWithPushFunction
        // finally receives the token and the request. Each flatMap waits for the previous Single,
        // so the steps run in order and the first error ends the chain.
        return Single.create(new UserProfileSingle(userProfileId)).flatMap(new ProfileTransformFunction(authenticator)).flatMap(new ProfileMappingFunction(authenticator)).flatMap(new MobileAuthWithPushFunction(authenticator, token, pushRequest));
    }

    public MobileAuthPushFlow(PushAuthenticator session, MirovelMobileAuthWithPushRequest request) {
        this.session = session;
        this.request = request;
    }
}
