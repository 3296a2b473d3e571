/*
 * Starts an app-to-web single sign-on for the currently stored user and reports the outcome to a
 * handler the caller supplies. It also checks the required fields of a custom identity provider.
 * requestSingleSignOn reads the profile and auth state from the profile holder and passes the auth
 * state to the single sign-on manager. The manager's result comes back on the Android main thread
 * through a success consumer and an error consumer. requestSingleSignOn relies on the injected
 * constructor having set all three collaborators.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelAppToWebSingleSignOnHandler;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelAppToWebSingleSignOnError;
import com.mirovel.mobile.sdk.android.model.MirovelCustomIdentityProvider;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class AppToWebSingleSignOnInteractor {

    private UserProfileHolder profileStore;
    private AppToWebSingleSignOnManager2 ssoService;
    private AppToWebSingleSignOnErrorMapper errorMapper;

    @Inject
    public AppToWebSingleSignOnInteractor(UserProfileHolder profileStore,
                                       AppToWebSingleSignOnManager2 ssoService,
                                       AppToWebSingleSignOnErrorMapper errorMapper) {
        this.profileStore = profileStore;
        this.ssoService = ssoService;
        this.errorMapper = errorMapper;
    }

    public AppToWebSingleSignOnInteractor() {
    }

    public final void requestSingleSignOn(String targetUrl,
                                    final MirovelAppToWebSingleSignOnHandler handler) {
        final UserProfile profile = profileStore.getUserProfile();
        final EncodedText authState = profileStore.getAuthState();
        // Both the profile and the auth state must be present. If either is null, no request is
        // sent and the handler receives error 9010 synchronously, on the calling thread.
        if (profile != null && authState != null) {
            // The stored auth state is cast to BinaryValue, so it must actually be one or this
            // line throws ClassCastException. Because of observeOn, the handler callbacks run on
            // the UI thread. The error consumer also receives this interactor.
            ssoService.requestSingleSignOn(targetUrl, (BinaryValue) authState)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AppToWebSingleSignOnConsumer(handler), new SingleSignOnErrorConsumer(handler, this));
        } else {
            AppToWebSingleSignOnErrorBuilder errorBuilder = new AppToWebSingleSignOnErrorBuilder(9010)
                .setMessage("No user is currently authenticated, possibly due to the fact that the access token has expired. A user must be authenticated in order to perform the Single Sign-On.");

            handler.onError(new MirovelAppToWebSingleSignOnError(errorBuilder));
        }
    }

    /**
     * Checks run in order: the provider is non-null, its id is non-null and non-empty, and its
     * registration action is non-null. The first failed check throws IllegalArgumentException, and
     * the last message is prefixed with the id. The same instance is returned so the call can be
     * used inline.
     */
    public static MirovelCustomIdentityProvider validateIdentityProvider(final MirovelCustomIdentityProvider identityProvider) {
        if (identityProvider == null) {
            throw new IllegalArgumentException("MirovelCustomIdentityProvider can't be null");
        }

        final String identityProviderId = identityProvider.getId();
        if (StringUtils.isNullOrEmpty(identityProviderId)) {
            throw new IllegalArgumentException("IdentityProvider's id cannot be null/empty");
        }

        if (identityProvider.getRegistrationAction() == null) {
            throw new IllegalArgumentException(identityProviderId + ": MirovelCustomRegistrationAction can't be null");
        }
        return identityProvider;
    }
}
