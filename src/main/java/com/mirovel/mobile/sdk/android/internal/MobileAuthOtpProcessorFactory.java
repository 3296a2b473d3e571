/*
 * Dagger factory for PendingPushAuthRequestsManager, combining an ErrorHandler, an
 * AuthInfoRepository, a PendingRequestErrorMapper and ErrorTransformers. The static create() wraps
 * the four providers in a new factory. get() pulls one value from each provider and returns a new
 * manager every time it is called, so whether collaborators are shared depends on how the
 * providers themselves are scoped.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MobileAuthOtpProcessorFactory implements Factory<PendingPushAuthRequestsManager> {

  private final Provider<ErrorHandler> errorHandler;
  private final Provider<AuthInfoRepository> authInfoRepository;
  private final Provider<PendingRequestErrorMapper> pendingRequestErrorMapper;
  private final Provider<ErrorTransformers> errorTransformers;

  private MobileAuthOtpProcessorFactory(final Provider<ErrorHandler> errorHandler,
      final Provider<AuthInfoRepository> authInfoRepository,
      final Provider<PendingRequestErrorMapper> pendingRequestErrorMapper,
      final Provider<ErrorTransformers> errorTransformers) {
    this.errorHandler = errorHandler;
    this.authInfoRepository = authInfoRepository;
    this.pendingRequestErrorMapper = pendingRequestErrorMapper;
    this.errorTransformers = errorTransformers;
  }

  public static MobileAuthOtpProcessorFactory create(final Provider<ErrorHandler> errorHandler,
      final Provider<AuthInfoRepository> authInfoRepository,
      final Provider<PendingRequestErrorMapper> pendingRequestErrorMapper,
      final Provider<ErrorTransformers> errorTransformers) {
    return new MobileAuthOtpProcessorFactory(errorHandler, authInfoRepository, pendingRequestErrorMapper,
        errorTransformers);
  }

  @Override
  public PendingPushAuthRequestsManager get() {
    // Each provider is asked here, not in the constructor, so a value is obtained only when a
    // manager is actually requested. A provider that throws fails this call rather than create().
    return new PendingPushAuthRequestsManager(
        errorHandler.get(),
        authInfoRepository.get(),
        pendingRequestErrorMapper.get(),
        errorTransformers.get());
  }
}
