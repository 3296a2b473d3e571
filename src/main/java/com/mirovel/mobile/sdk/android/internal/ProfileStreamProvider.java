/*
 * Produces the user profile stream, first preparing state when no client is stored. In that case
 * getProfiles checks for a registered user and maps the answer through BooleanFunction to a
 * Completable, and only then does fetchUserProfile run. loadProfileOrSetUpClient chooses between
 * loading the profile and initializing the client.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class ProfileStreamProvider {

    /**
     * Package-private so helpers such as CompletableSourceFunction can read these fields.
     */
    final AuthFlowInteractor authFlowInteractor;

    final ClientSetupManager clientSetupManager;

    final UserRepository userRepository;

    private final UserProfileFetcher userProfileFetcher;

    private final ClientRepository clientRepository;

    @Inject
    public ProfileStreamProvider(final ClientSetupManager clientSetupManager, final UserProfileFetcher userProfileFetcher,
            final AuthFlowInteractor authFlowInteractor, final ClientRepository clientRepository, final UserRepository userRepository) {
        this.clientSetupManager = clientSetupManager;
        this.userProfileFetcher = userProfileFetcher;
        this.authFlowInteractor = authFlowInteractor;
        this.clientRepository = clientRepository;
        this.userRepository = userRepository;
    }

    public final Observable<UserProfile> getProfiles() {
        // With a stored client, isEmpty emits false and the filter drops it, so the Maybe
        // completes empty, flatMapCompletable completes at once, and fetchUserProfile runs
        // directly.
        return this.clientRepository.getClient()
                .isEmpty()
                .filter(EmptyCheckPredicate.INSTANCE)
                .flatMapCompletable(new CompletableSourceFunction(this))
                .andThen(this.userProfileFetcher.fetchUserProfile());
    }

    /**
     * Unboxes the value, so a null Boolean throws NullPointerException.
     */
    static final boolean isTrue(final Boolean value) {
        return value;
    }

    /**
     * true leads to AuthFlowInteractor.loadProfile, false to ClientSetupManager.initialize; a null
     * value throws while unboxing.
     */
    static CompletableSource loadProfileOrSetUpClient(final ProfileStreamProvider provider, final Boolean registered) {
        if (registered) {
            return provider.authFlowInteractor.loadProfile();
        }
        return provider.clientSetupManager.initialize();
    }
}
