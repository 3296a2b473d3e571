/*
 * Builds, for a user profile, a stream of UserAuthenticator entries and derives narrower views
 * from it: available, pending and the first preferred one. The preferred authenticator is resolved
 * first, with PIN as the fallback, and only then is the full stream produced. Among the static
 * helpers, toUserAuthenticator marks an authenticator as preferred by equality and asks
 * UserDataStore2 whether it is registered. The singleton also holds a plain, unsynchronized
 * HashSet of custom authenticators that setCustomAuthenticators replaces and checkAvailability
 * reads.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.MirovelAuthenticator;
import com.mirovel.mobile.sdk.android.model.MirovelCustomAuthenticator;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class CustomAuthenticatorManager {
    /**
     * getCustomAuthenticators hands out copies, so this set changes only through
     * setCustomAuthenticators.
     */
    final Set<MirovelCustomAuthenticator> customAuthenticators;
    final FingerprintAuthenticator2 fingerprintAuthenticator;
    final ProfileStorageRepository profileStorageRepository;
    final AuthenticatorRepository authenticatorRepository;
    final UserDataStore2 userDataStore;

    @Inject
    public CustomAuthenticatorManager(FingerprintAuthenticator2 fingerprintAuthenticator2, ProfileStorageRepository profileStorageRepository, AuthenticatorRepository authenticatorRepository, UserDataStore2 userDataStore2) {
        this.customAuthenticators = new HashSet<MirovelCustomAuthenticator>();
        this.fingerprintAuthenticator = fingerprintAuthenticator2;
        this.profileStorageRepository = profileStorageRepository;
        this.authenticatorRepository = authenticatorRepository;
        this.userDataStore = userDataStore2;
    }

    /**
     * The device-id lookup runs first. If it is empty, the callable runs on the io scheduler
     * instead; if that is also empty, Authenticator.createPinAuthenticator() is used, so an empty lookup
     * never ends the stream before ProfileAuthenticationFunction.
     */
    public final Observable<UserAuthenticator> fetchAuthenticators(final UserProfile userProfile) {
        return this.userDataStore.findDeviceId(userProfile).flatMap(new StringMapFunction(this.authenticatorRepository)).switchIfEmpty(Maybe.fromCallable(new FetchProfileCallable(this, userProfile)).subscribeOn(Schedulers.io())).flatMap(new ProfileFlatMapFunction2(this)).defaultIfEmpty(Authenticator.createPinAuthenticator()).flatMapObservable(new ProfileAuthenticationFunction(this, userProfile));
    }

    public final Observable<UserAuthenticator> fetchAvailableAuthenticators(final UserProfile userProfile) {
        // Each call runs a fresh lookup through fetchAuthenticators and keeps only the entries
        // that RegisteredUserPredicate accepts.
        return this.fetchAuthenticators(userProfile).filter(RegisteredUserPredicate.INSTANCE);
    }

    public final Observable<UserAuthenticator> fetchPendingAuthenticators(final UserProfile userProfile) {
        // Like fetchAvailableAuthenticators, this runs a fresh lookup, but it filters with
        // AuthenticatorFilterPredicate instead.
        return this.fetchAuthenticators(userProfile).filter(AuthenticatorFilterPredicate.INSTANCE);
    }

    /**
     * Declared to throw Throwable, so callers that cannot declare it go through
     * isUnregisteredUnchecked.
     */
    private static boolean isUnregistered(UserAuthenticator registration) throws Throwable {
        return !registration.isRegistered();
    }

    public final Single<Boolean> isAuthenticatorRegistered(Authenticator authenticator, UserProfile userProfile) {
        return this.userDataStore.isAuthenticatorRegistered(authenticator, userProfile);
    }

    public final Completable setPreferredAuthenticator(Authenticator authenticator, UserProfile userProfile) {
        // Clearing the preferred flags and the stored preferred authenticator run together.
        // setPreferred starts only after both complete, and never if either fails.
        return this.userDataStore.clearPreferred(userProfile).mergeWith(this.profileStorageRepository.getPreferredAuthenticator(userProfile).clearPreferredAuthenticator()).andThen(this.userDataStore.setPreferred(authenticator, userProfile));
    }

    public final Single<Authenticator> fetchFirstAuthenticator(UserProfile userProfile) {
        // Takes the first entry that passes PreferredAuthenticatorPredicate and unwraps it with
        // ValueExtractFunction. If no entry passes, the Single fails with NoSuchElementException
        // from firstOrError.
        return fetchAuthenticators(userProfile).filter(PreferredAuthenticatorPredicate.INSTANCE).firstOrError().map(ValueExtractFunction.INSTANCE);
    }

    public final Set<MirovelCustomAuthenticator> getCustomAuthenticators() {
        // A copy is returned, so later changes made by the caller or by setCustomAuthenticators do
        // not reach each other.
        return new HashSet<MirovelCustomAuthenticator>(this.customAuthenticators);
    }

    public final void setCustomAuthenticators(Set<MirovelCustomAuthenticator> set) {
        // Clearing first means the whole set is replaced, not merged. A null argument makes addAll
        // throw after the set has already been emptied.
        this.customAuthenticators.clear();
        this.customAuthenticators.addAll(set);
    }

    // Availability check chosen by the authenticator type code; unknown codes are unavailable
    static SingleSource checkAvailability(CustomAuthenticatorManager store, Authenticator authenticator, Integer type) {
        // A null type throws NullPointerException on unboxing. For PIN, availability is just the
        // authenticator's own enabled flag.
        if (type.intValue() == MirovelAuthenticator.PIN) {
            return Single.just(authenticator.isEnabled());
        }
        if (type.intValue() == MirovelAuthenticator.FINGERPRINT) {
            return store.fingerprintAuthenticator.checkAvailability();
        }
        if (type.intValue() == MirovelAuthenticator.CUSTOM) {
            // A custom authenticator is available only if its id equals the value
            // CustomAuthenticatorIdFunction yields for some registered custom authenticator. The
            // scan runs on the computation scheduler, and an empty set gives false.
            return Observable.fromIterable(store.customAuthenticators).map(CustomAuthenticatorIdFunction.INSTANCE).contains(authenticator.getId())
                    .subscribeOn(Schedulers.computation());
        }
        return Single.just(Boolean.FALSE);
    }

    static ObservableSource toUserAuthenticators(CustomAuthenticatorManager store, UserProfile userProfile, Authenticator preferredAuthenticator) {
        // Every stored authenticator passes through SupportedAuthenticatorFunction and then
        // UserAuthenticatorFunction, which also receives the preferred authenticator and the
        // profile.
        return store.authenticatorRepository.getAll().flatMap(new SupportedAuthenticatorFunction(store)).flatMap(new UserAuthenticatorFunction(store, preferredAuthenticator, userProfile));
    }

    static ObservableSource toUserAuthenticator(CustomAuthenticatorManager store, Authenticator preferredAuthenticator, UserProfile userProfile, Authenticator authenticator) {
        // equals is called on preferredAuthenticator, so it must not be null here.
        boolean isPreferred = preferredAuthenticator.equals(authenticator);
        // The registration lookup is subscribed on the io scheduler, and its single Boolean
        // becomes exactly one UserAuthenticator through UserAuthenticatorMapper.
        return store.userDataStore.isAuthenticatorRegistered(authenticator, userProfile).map(new UserAuthenticatorMapper(userProfile, authenticator, isPreferred)).toObservable()
                .subscribeOn(Schedulers.io());
    }

    static Authenticator loadPreferredAuthenticator(CustomAuthenticatorManager store, UserProfile userProfile) {
        return store.profileStorageRepository.getPreferredAuthenticator(userProfile).getPreferredAuthenticator();
    }

    /**
     * Lets lambda-style callers that cannot declare Throwable use isUnregistered. Anything it
     * throws propagates unchanged rather than being wrapped.
     */
    static boolean isUnregisteredUnchecked(UserAuthenticator registration) {
        try {
            return isUnregistered(registration);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable leaves as is, whether
        // checked or not. The RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
