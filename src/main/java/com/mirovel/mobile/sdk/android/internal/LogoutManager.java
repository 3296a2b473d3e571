package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelLogoutHandler;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Maybe;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class LogoutManager {
    final UserProfileHolder clientStore;
    final AuthInfoRepository profileStore;
    final AuthenticatorRegistry tokenStore;
    final ByteArrayStore sessionStore;
    final ProfileErrorRecovery profileHelper;
    final ErrorTransformers logoutHelper;

    @Inject
    public LogoutManager(UserProfileHolder clientStore, AuthInfoRepository profileStore, AuthenticatorRegistry tokenStore, LogoutErrorMapper errorHandler, ByteArrayStore sessionStore, ProfileErrorRecovery profileHelper, ErrorTransformers logoutHelper){
        this.clientStore = clientStore;
        this.profileStore = profileStore;
        this.tokenStore = tokenStore;
        this.sessionStore = sessionStore;
        this.profileHelper = profileHelper;
        this.logoutHelper = logoutHelper;
    }

    public final void logout(MirovelLogoutHandler handler) {
        // With no authenticated profile the Maybe is empty and completes, so the success action
        // still runs. Both results arrive on the main thread.
        Maybe.fromCallable(new AuthenticatedProfileCallable(this.clientStore)).flatMapCompletable(new UserProfileMapper3(this)).observeOn(AndroidSchedulers.mainThread()).subscribe(new LogoutSuccessAction(handler), new LogoutErrorAction(this, handler));
    }

    public final Completable logoutSilently() {
        // Same chain with no handler. Any error is swallowed, so the caller always sees
        // completion.
        return Maybe.fromCallable(new AuthenticatedProfileCallable(this.clientStore)).flatMapCompletable(new UserProfileMapper3(this)).onErrorComplete();
    }

    static Completable access$3700(LogoutManager manager, UserProfile profile) {
        // Read when the chain is assembled, before ProfileHolderAction runs, so the logout call
        // gets the value present at that point.
        EncodedText encodedText = new EncodedText(manager.clientStore.getAuthState());
        // A failing holder action is ignored so the connection lookup and logout still happen.
        Completable completable = Completable.fromAction(new ProfileHolderAction(manager.clientStore)).onErrorComplete()
                .andThen(manager.profileStore.loadCachedInfo())
                .flatMapCompletable(new LogoutFunction(manager, encodedText, profile))
                .compose(manager.profileHelper.recoverCompletable(profile))
                .compose(manager.logoutHelper.completableTransformer());
        // The session store action runs after completion, error or disposal alike.
        return completable.doFinally(new ByteArrayStoreAction(manager.sessionStore));
    }

    static CompletableSource logoutMapper(LogoutManager manager, EncodedText encodedText, UserProfile profile, Version connectionInfo) {
        return manager.tokenStore.revokeAccessToken(connectionInfo, encodedText, profile.getProfileId());
    }
}
