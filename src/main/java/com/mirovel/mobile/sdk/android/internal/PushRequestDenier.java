/*
 * Denies a push mobile-authentication request. PushAuthenticator resolves the request,
 * DenyPushMapper sends the deny response through mobileAuthService, and the outcome reaches the
 * caller's handler on the Android main thread.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelDenyMobileAuthWithPushRequestHandler;
import com.mirovel.mobile.sdk.android.model.entity.MirovelMobileAuthWithPushRequest;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class PushRequestDenier {

    /**
     * Package-visible because DenyPushMapper reads it directly to send the response.
     */
    final ProfileTokenStore mobileAuthService;
    private final PushAuthenticator requestProvider;
    private final DefaultOptions options;

    @Inject
    public PushRequestDenier(final ProfileTokenStore mobileAuthService, final PushAuthenticator requestProvider,
                             final InjectableHolder injectableHolder, final DefaultOptions options) {
        this.mobileAuthService = mobileAuthService;
        this.requestProvider = requestProvider;
        this.options = options;
    }

    public final void denyMobileAuthWithPushRequest(final MirovelMobileAuthWithPushRequest request, final MirovelDenyMobileAuthWithPushRequestHandler handler) {
        // The Disposable is not kept, so a started denial cannot be cancelled from here; an error
        // from any step goes to DenyPushErrorConsumer.
        requestProvider.authenticateWithPush(request)
                .flatMapCompletable(new DenyPushMapper(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DenyPushRequestAction(handler), new DenyPushErrorConsumer(handler, this));
    }
}
