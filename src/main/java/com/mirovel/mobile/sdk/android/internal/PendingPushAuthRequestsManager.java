/*
 * Fetches pending push authentication requests and delivers them to a handler on the Android main
 * thread. The chain loads cached info, resolves it to a request list through requestRepository,
 * maps any error through the shared transformer, sorts the list into a set by timestamp, then
 * calls the success or the error consumer.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelPendingMobileAuthWithPushRequestsHandler;
import com.mirovel.mobile.sdk.android.model.entity.MirovelMobileAuthWithPushRequest;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.Comparator;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class PendingPushAuthRequestsManager {

  private final AuthInfoRepository requestSource;
  private final ErrorTransformers errorMapper;
  /**
   * Package-private so PendingRequestResolver and SortRequestsFunction can read it through the
   * manager.
   */
  final ErrorHandler requestRepository;
  final Comparator<MirovelMobileAuthWithPushRequest> timestampComparator;

  @Inject
  public PendingPushAuthRequestsManager(final ErrorHandler requestRepository, final AuthInfoRepository requestSource,
      final PendingRequestErrorMapper pendingErrorMapper,
      final ErrorTransformers errorMapper) {
    this.requestRepository = requestRepository;
    this.requestSource = requestSource;
    this.errorMapper = errorMapper;
    this.timestampComparator = TimestampComparator.INSTANCE;
  }

  public void fetchPendingRequests(final MirovelPendingMobileAuthWithPushRequestsHandler pushRequestsHandler) {
    // Errors from loading or resolving are mapped before sorting; observeOn comes last, so the
    // sort runs upstream and only the handler callbacks run on the main thread.
    requestSource.loadCachedInfo()
        .flatMap(new PendingRequestResolver(this))
        .compose(errorMapper.singleTransformer())
        .map(new SortRequestsFunction(this))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new PendingRequestsSuccessConsumer(pushRequestsHandler),
            new PendingPushAuthErrorConsumer(pushRequestsHandler, this));
  }
}
