package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
<<<<<<<< HEAD:src/main/java/com/mirovel/mobile/sdk/android/internal/BooleanChecksWrapper.java
public final class BooleanChecksWrapper {
========
public final class SessionRegistry {
>>>>>>>> net:src/main/java/com/mirovel/mobile/sdk/android/internal/SessionRegistry.java

    private final Single<Boolean> state;

    @Inject
<<<<<<<< HEAD:src/main/java/com/mirovel/mobile/sdk/android/internal/BooleanChecksWrapper.java
    public BooleanChecksWrapper(final BooleanChecks checks) {
========
    public SessionRegistry(final BooleanChecks checks) {
>>>>>>>> net:src/main/java/com/mirovel/mobile/sdk/android/internal/SessionRegistry.java
        // Observers get a cached version of the combined result of the three checks.
        this.state = Single.zip(checks.checkAuthenticated(), checks.checkBiometric(), checks.checkRegistered(), AnyTrueCombiner.INSTANCE)
                .cache()
                .flatMap(new DeregisterFallbackFunction(checks))
                .compose(new ReplayRefCountTransformer<Boolean>())
                .subscribeOn(Schedulers.computation());
    }

    /**
     * Returns the one shared Single. The three checks run on the computation scheduler and are
     * zipped at most once, because cache() sits before the flatMap.
     */
    public Single<Boolean> checkStatus() {
        return state;
    }

}
