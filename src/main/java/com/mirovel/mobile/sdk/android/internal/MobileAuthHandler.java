/*
 * Runs a push-based mobile authentication by handing the request to the push request handler and
 * waiting for the user to accept or deny. Accepting sends a response to the server and finishes
 * the handler once that call succeeds or fails; denying finishes the handler at once, sends a
 * response in the background and fails the listener with code 9006. The token store sends the
 * responses and the registry supplies the handler.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelMobileAuthenticationError;
import com.mirovel.mobile.sdk.android.handlers.request.MirovelMobileAuthWithPushRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.request.callback.MirovelAcceptDenyCallback;
import com.mirovel.mobile.sdk.android.model.entity.MirovelMobileAuthenticationRequest;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class MobileAuthHandler implements CustomAuthenticationFlow
{
    private final ProfileTokenStore profileTokenStore;
    private final RequestHandlerRegistry handlerProvider;
    
    @Inject
    public MobileAuthHandler(final ProfileTokenStore profileTokenStore, final MobileAuthenticationErrorMapper errorMapper, final RequestHandlerRegistry handlerProvider, final DefaultOptions defaultOptions) {
        this.profileTokenStore = profileTokenStore;
        this.handlerProvider = handlerProvider;
    }
    
    @Override
    public void start(final MobileAuthRequest request, final Listener listener) {
        final MirovelMobileAuthWithPushRequestHandler handler = this.handlerProvider.getMobilePushHandler();
        // The handler is fetched once and captured, so the same instance is finished in both the
        // accept and deny paths. The request type is passed by its name.
        handler.startAuthentication(new MirovelMobileAuthenticationRequest(request.getMessage(), request.getType().getName(), request.getUserProfile(), request.getTransactionId(), request.getSigningData()), new MirovelAcceptDenyCallback() {
            @Override
            public void acceptAuthenticationRequest() {
                // The TokenRequest flag is true here. The result is observed on the Android main
                // thread, so the finish action and the error consumer, both given the handler and
                // listener, run there; until the response arrives the handler stays open.
                MobileAuthHandler.this.profileTokenStore.sendResponse(request.getUserProfile(), request.getTransactionId(), new TokenRequest(request.getToken(), true, null, null, null, null)).observeOn(AndroidSchedulers.mainThread()).subscribe(new FinishAuthWithPushAction(handler, listener), new FinishAuthWithPushErrorConsumer(MobileAuthHandler.this, handler, listener));
            }
            
            @Override
            public void denyAuthenticationRequest() {
                // Unlike the accept path, the handler is finished before the server call, the
                // TokenRequest flag is false, and onErrorComplete drops any send failure, so the
                // listener's failure report neither waits on nor depends on the network.
                handler.finishAuthentication();
                MobileAuthHandler.this.profileTokenStore.sendResponse(request.getUserProfile(), request.getTransactionId(), new TokenRequest(request.getToken(), false, null, null, null, null)).onErrorComplete().subscribe();
                final AuthenticationErrorBuilder2 errorBuilder = new AuthenticationErrorBuilder2(9006).withMessage("The mobile authentication request was denied by the user");
                final MirovelMobileAuthenticationError e = new MirovelMobileAuthenticationError(errorBuilder);
                listener.onFailure(e);
            }
        });
    }
    
    @Override
    public boolean isRunning() {
        return false;
    }
}
