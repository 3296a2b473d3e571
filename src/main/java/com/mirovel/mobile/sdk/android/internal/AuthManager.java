package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelRefreshMobileAuthPushTokenHandler;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.CompletableSource;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Sends a new push token to the token server for this device, once some profile on it is enrolled
 * for mobile authentication with push.
 */
@Singleton
public final class AuthManager {

    private final ClientStore clientStore;

    private final AuthInfoRepository authInfoRepository;

    private final ProfileStore profileStore;

    private final ErrorTransformers errorTransformers;

    private final MobileAuthPushTokenErrorMapper pushTokenErrorMapper;

    @Inject
    public AuthManager(final ClientStore clientStore, final AuthInfoRepository authInfoRepository, final ProfileStore profileStore,
                       final ErrorTransformers errorTransformers, final MobileAuthPushTokenErrorMapper pushTokenErrorMapper) {
        this.clientStore = clientStore;
        this.authInfoRepository = authInfoRepository;
        this.profileStore = profileStore;
        this.errorTransformers = errorTransformers;
        this.pushTokenErrorMapper = pushTokenErrorMapper;
    }

    /**
     * Fails with 9021 when no profile is enrolled for push; the handler is called on the main
     * thread.
     */
    public final void refreshPushToken(final String pushToken, final MirovelRefreshMobileAuthPushTokenHandler handler) {
        profileStore.isAuthenticated()
                .flatMapCompletable(RefreshPushTokenCheckFunction.INSTANCE)
                .andThen(authInfoRepository.loadCachedInfo())
                .flatMapCompletable(new NamedAuthFunction(this, pushToken))
                .compose(errorTransformers.completableTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshPushTokenSuccessAction(handler), new RefreshPushErrorConsumer(this, handler));
    }

    static CompletableSource handleVersion(final AuthManager manager, final String pushToken, final Version version) {
        return manager.clientStore.update(version, pushToken);
    }
}
