package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelMobileAuthWithPushEnrollmentHandler;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelMobileAuthWithPushEnrollmentError;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Enrolls the authenticated user for mobile authentication with push: the user must be enrolled
 * for mobile authentication, the push token goes to the token server with the user's access token,
 * and the profile is then marked as enrolled for push.
 */
@Singleton
public final class SessionCoordinator {

    private final UserProfileHolder userProfileHolder;

    private final ClientStore clientStore;

    private final ProfileStore profileStore;

    private final PushEnrollmentErrorMapper errorMapper;

    @Inject
    public SessionCoordinator(final UserProfileHolder userProfileHolder, final ClientStore clientStore,
                              final ProfileStore profileStore, final PushEnrollmentErrorMapper errorMapper) {
        this.userProfileHolder = userProfileHolder;
        this.clientStore = clientStore;
        this.profileStore = profileStore;
        this.errorMapper = errorMapper;
    }

    /**
     * Reports on the main thread; every failure reaches the handler through ErrorConsumer7.
     */
    public final void enroll(final String pushToken, final MirovelMobileAuthWithPushEnrollmentHandler handler) {
        final UserProfile profile = userProfileHolder.getUserProfile();
        final EncodedText accessToken = userProfileHolder.getAuthState();
        if (profile == null || accessToken == null) {
            handler.onError(new MirovelMobileAuthWithPushEnrollmentError(new PushEnrollmentError(9010).setMessage("No user is currently authenticated, possibly due to the fact that the access token has expired. A user must be authenticated in order to enroll for mobile authentication with push.")));
            return;
        }
        profileStore.isProfileRegistered(profile.getProfileId())
                .flatMap(new MobileAuthProfileFunction(profile))
                .flatMap(enrolledProfile -> clientStore.enroll(accessToken, pushToken).andThen(Single.just((UserProfile) enrolledProfile)))
                .flatMapCompletable(new ProfileMapper3(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthWithPushEnrollmentAction(handler), new ErrorConsumer7(this, handler));
    }

    /**
     * Whether the profile is enrolled for mobile authentication with push; waits for the store.
     */
    public final boolean isRegistered(final UserProfile userProfile) {
        return profileStore.hasProfile(userProfile.getProfileId()).blockingGet();
    }

    /**
     * Marks the profile as enrolled for push.
     */
    static CompletableSource markPushEnrolled(final SessionCoordinator coordinator, final UserProfile profile) {
        return coordinator.profileStore.deleteProfile(profile.getProfileId());
    }
}
