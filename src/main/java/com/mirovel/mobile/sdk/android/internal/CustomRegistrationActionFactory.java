/*
 * Dagger-style factory that builds a ProfileRemover from five providers. create only stores the
 * providers and nothing is resolved until get. Each get asks every provider again and constructs a
 * new ProfileRemover, so whether its collaborators are shared depends on how those providers are
 * scoped.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomRegistrationActionFactory implements Factory<ProfileRemover> {

    /**
     * Supplies the UserSessionStore, which get passes as the first ProfileRemover argument.
     */
    private final Provider<UserSessionStore> completionProvider;
    private final Provider<AuthInfoRepository> authInfoRepositoryProvider;
    private final Provider<AuthenticatorRegistry> pushProvider;
    private final Provider<ErrorTransformers> errorTransformersProvider;
    private final Provider<ProfileErrorRecovery> profileErrorRecoveryProvider;

    /**
     * Private, so instances come only from create.
     */
    private CustomRegistrationActionFactory(final Provider<UserSessionStore> completionProvider, final Provider<AuthInfoRepository> authInfoRepositoryProvider,
                                            final Provider<AuthenticatorRegistry> pushProvider, final Provider<ErrorTransformers> errorTransformersProvider,
                                            final Provider<ProfileErrorRecovery> profileErrorRecoveryProvider) {
        this.completionProvider = completionProvider;
        this.authInfoRepositoryProvider = authInfoRepositoryProvider;
        this.pushProvider = pushProvider;
        this.errorTransformersProvider = errorTransformersProvider;
        this.profileErrorRecoveryProvider = profileErrorRecoveryProvider;
    }

    public static CustomRegistrationActionFactory create(final Provider<UserSessionStore> completionProvider, final Provider<AuthInfoRepository> authInfoRepositoryProvider,
                                                         final Provider<AuthenticatorRegistry> pushProvider, final Provider<ErrorTransformers> errorTransformersProvider,
                                                         final Provider<ProfileErrorRecovery> profileErrorRecoveryProvider) {
        return new CustomRegistrationActionFactory(completionProvider, authInfoRepositoryProvider, pushProvider, errorTransformersProvider, profileErrorRecoveryProvider);
    }

    /**
     * Arguments are passed positionally, so their order here must follow the ProfileRemover
     * constructor's parameters.
     */
    @Override
    public final ProfileRemover get() {
        return new ProfileRemover(completionProvider.get(),
                authInfoRepositoryProvider.get(),
                pushProvider.get(),
                errorTransformersProvider.get(),
                profileErrorRecoveryProvider.get());
    }
}
