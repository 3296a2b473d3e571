/*
 * Refreshes the locally stored authenticators from a client configuration, then streams the
 * registered user profiles. fetchRegistrationProfile runs three steps strictly in sequence. It
 * replaces the stored authenticator list, processes stored attribute pairs that the membership
 * filter lets through, then fetches profiles by the configured ids and passes each through
 * ProfileMapper2. isUnsupportedRegistration and deregisterProfile are static helpers that take
 * their state as arguments.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class UserProfileRegistrationFetcher {

    private final UserProfileRepository2 profileRepository;
    private final AuthenticatorRepository authMethodRepository;
    private final UserDataStore2 authMethodStore;
    /**
     * Package-private so the static deregisterProfile can reach it through its fetcher argument.
     */
    final RegistrationManager2 profileRegistrar;

    @Inject
    public UserProfileRegistrationFetcher(final UserProfileRepository2 profileRepository, final AuthenticatorRepository authMethodRepository,
                                          final UserDataStore2 authMethodStore, final RegistrationManager2 profileRegistrar) {
        this.profileRepository = profileRepository;
        this.authMethodRepository = authMethodRepository;
        this.authMethodStore = authMethodStore;
        this.profileRegistrar = profileRegistrar;
    }

    public final Observable<UserProfile> fetchRegistrationProfile(final ClientConfig clientConfig) {
        // PIN is always available, fingerprint only when the client config reports it
        final List<Authenticator> allAuthMethods = new ArrayList<>();
        allAuthMethods.add(Authenticator.createPinAuthenticator());
        // Only custom-type entries are added here, after PIN. An empty supported list leaves just
        // PIN, plus fingerprint when allowed.
        allAuthMethods.addAll(buildAuthMethodEntries(clientConfig.getSupportedAuthenticators()));
        if (clientConfig.isFunctionAllowed("finger_print")) {
            allAuthMethods.add(Authenticator.createFingerprintAuthenticator());
        }

        // clear runs before saveAll, so authenticators dropped from the config do not stay stored.
        // Nothing runs until the returned chain is subscribed.
        final Completable saveAllAuthenticatorsCompletable = authMethodRepository.clear().andThen(authMethodRepository.saveAll(allAuthMethods));

        final List<SupportedAuthenticator> supportedAuthMethods = clientConfig.getSupportedAuthenticators();

        // Process stored registrations of authenticators that are no longer supported
        final Completable saveUserAttributes = authMethodStore.observeAttributes()
                .filter(new ListMembershipPredicate(supportedAuthMethods))
                .flatMapCompletable(new RequestMappingFunction(authMethodStore));

        // andThen makes each step wait for the previous one to complete. An error in clearing,
        // saving or attribute processing ends the chain before any profile is fetched.
        return saveAllAuthenticatorsCompletable.andThen(saveUserAttributes)
                .andThen(profileRepository.getProfilesById(clientConfig.getRegisteredProfilesIds())
                                .flatMap(new ProfileMapper2(this))
                );
    }

    /**
     * Reorders the arguments for isUnsupportedMethod, which returns true when the pair's
     * authenticator counts as unsupported for that profile.
     */
    static boolean isUnsupportedRegistration(final List<SupportedAuthenticator> supportedAuthenticators,
                                             final ValuePair<String, String> profileMethods) throws Throwable {
        return isUnsupportedMethod(profileMethods, supportedAuthenticators);
    }

    private static List<Authenticator> buildAuthMethodEntries(final List<SupportedAuthenticator> supportedAuthMethods) {
        final List<Authenticator> authMethods = new ArrayList<>(supportedAuthMethods.size());
        for (SupportedAuthenticator supportedAuthMethod : supportedAuthMethods) {
            if (supportedAuthMethod.isCustomType()) {
                final Authenticator authMethod =
                        Authenticator.create(supportedAuthMethod.getName(), supportedAuthMethod.getId(), supportedAuthMethod.isEnabled());
                authMethods.add(authMethod);
            }
        }
        return authMethods;
    }

    private static boolean isUnsupportedMethod(ValuePair<String, String> profileMethods, List<SupportedAuthenticator> supportedAuthenticators) {
        final String userProfileId = profileMethods.getFirst();
        final String methodId = profileMethods.getSecond();

        // PIN and fingerprint are never reported unsupported, whatever the supported list holds.
        if ("fingerprint".equals(methodId) || "pin".equals(methodId)) {
            return false;
        }

        // Check if one of the supported custom auth methods matches the registered auth
        for (SupportedAuthenticator supportedAuthenticator : supportedAuthenticators) {
            // Only the first entry with a matching id decides. Example: if entry "x" has profile
            // "p1" registered, the pair ("p1","x") gives false and ("p2","x") gives true. A method
            // id absent from the list, such as "y", falls through to true.
            if (methodId.equals(supportedAuthenticator.getId())) {

                // the customAuth is unsupported for profile if it is not on the list of registered profiles
                return !supportedAuthenticator.hasRegisteredProfile(userProfileId);
            }
        }
        // The custom auth is currently unsupported by the mobile client.
        return true;
    }

    static ObservableSource<UserProfile> deregisterProfile(final UserProfileRegistrationFetcher fetcher, final UserProfile userProfile) {
        // Emits the same profile once deregistration completes; a deregistration error replaces it.
        return fetcher.profileRegistrar.deregisterUser(userProfile).toSingleDefault(userProfile).toObservable();
    }
}
