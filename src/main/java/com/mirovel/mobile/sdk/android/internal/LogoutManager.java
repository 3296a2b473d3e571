/*
 * Logs out the current profile in one of two ways: through a handler whose callbacks run on the
 * Android main thread, or as a Completable that reports no errors. Both paths read the profile
 * through AuthenticatedProfileCallable inside Maybe.fromCallable. If that callable returns null,
 * the Maybe is empty and the logout completes without doing any work. logoutProfile builds the
 * chain for one profile: it runs ProfileHolderAction, loads the cached auth info, applies recovery
 * specific to that profile and the shared error transformers, and ends with ByteArrayStoreAction.
 */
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
    final UserProfileHolder profileHolder;
    final AuthInfoRepository authInfoRepository;
    final AuthenticatorRegistry authenticatorRegistry;
    final ByteArrayStore byteArrayStore;
    final ProfileErrorRecovery profileErrorRecovery;
    final ErrorTransformers errorTransformers;

    @Inject
    public LogoutManager(UserProfileHolder profileHolder, AuthInfoRepository authInfoRepository, AuthenticatorRegistry authenticatorRegistry, LogoutErrorMapper errorMapper, ByteArrayStore byteArrayStore, ProfileErrorRecovery profileErrorRecovery, ErrorTransformers errorTransformers){
        this.profileHolder = profileHolder;
        this.authInfoRepository = authInfoRepository;
        this.authenticatorRegistry = authenticatorRegistry;
        this.byteArrayStore = byteArrayStore;
        this.profileErrorRecovery = profileErrorRecovery;
        this.errorTransformers = errorTransformers;
    }

    public final void logout(MirovelLogoutHandler handler) {
        // observeOn moves only the handler callbacks onto the main thread. No subscribeOn is
        // applied here.
        Maybe.fromCallable(new AuthenticatedProfileCallable(this.profileHolder)).flatMapCompletable(new UserProfileMapper3(this)).observeOn(AndroidSchedulers.mainThread()).subscribe(new LogoutSuccessAction(handler), new LogoutErrorAction(this, handler));
    }

    public final Completable logoutSilently() {
        // onErrorComplete turns every failure into completion, so the caller can't tell a failed
        // logout from a successful one.
        return Maybe.fromCallable(new AuthenticatedProfileCallable(this.profileHolder)).flatMapCompletable(new UserProfileMapper3(this)).onErrorComplete();
    }

    static Completable logoutProfile(LogoutManager manager, UserProfile profile) {
        // The auth state is read when logoutProfile is called, not when the Completable is
        // subscribed.
        EncodedText encodedText = new EncodedText(manager.profileHolder.getAuthState());
        // Because onErrorComplete follows ProfileHolderAction directly, a failure in that action
        // doesn't stop the cached info from being loaded.
        Completable completable = Completable.fromAction(new ProfileHolderAction(manager.profileHolder)).onErrorComplete()
                .andThen(manager.authInfoRepository.loadCachedInfo())
                .flatMapCompletable(new LogoutFunction(manager, encodedText, profile))
                .compose(manager.profileErrorRecovery.recoverCompletable(profile))
                .compose(manager.errorTransformers.completableTransformer());
        // doFinally runs ByteArrayStoreAction after completion, after an error and after disposal.
        return completable.doFinally(new ByteArrayStoreAction(manager.byteArrayStore));
    }

    static CompletableSource logoutMapper(LogoutManager manager, EncodedText encodedText, UserProfile profile, Version connectionInfo) {
        return manager.authenticatorRegistry.revokeAccessToken(connectionInfo, encodedText, profile.getProfileId());
    }
}
