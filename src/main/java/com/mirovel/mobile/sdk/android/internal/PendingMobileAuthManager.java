/*
 * Delivers pending push authentication requests to a handler only when a client is registered.
 * handlePendingRequests asks ClientRepository.hasClient and turns a false answer into a fixed
 * error. On the main thread it hands the handler to PushRequestConsumer on success or to
 * PendingRequestErrorConsumer on error, and both consumers also receive this manager.
 * requestPendingAuths forwards the handler to PendingPushAuthRequestsManager.fetchPendingRequests.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelPendingMobileAuthWithPushRequestsHandler;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelPendingMobileAuthWithPushRequestError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Predicate;

import javax.inject.Inject;

public final class PendingMobileAuthManager {
  private final ClientRepository clientRepository;
  /**
   * Package-visible so the static requestPendingAuths can reach it.
   */
  final PendingPushAuthRequestsManager pendingRequestsManager;
  private final MirovelPendingMobileAuthWithPushRequestError authError;

  @Inject
  public PendingMobileAuthManager(ClientRepository clientRepository, PendingPushAuthRequestsManager pendingRequestsManager, PendingRequestErrorMapper errorMapper) {
    this.clientRepository = clientRepository;
    this.pendingRequestsManager = pendingRequestsManager;
    // The error is built once per manager and shared by every handlePendingRequests call.
    PendingPushRequestErrorBuilder builder = new PendingPushRequestErrorBuilder(9002);
    builder = builder.setMessage(
        "The device registration was removed from the Token Server. All locally stored data is removed from the device and the user needs to register again.");
    this.authError = new MirovelPendingMobileAuthWithPushRequestError(builder);
  }

  public final void handlePendingRequests(MirovelPendingMobileAuthWithPushRequestsHandler handler) {
    Single work = this.clientRepository.hasClient();
    Predicate predicate = BooleanPredicate3.INSTANCE;
    // Without a registered client the handler receives authError
    SingleSource nextSource = Single.error(this.authError);
    // filter keeps only a true result. A false result leaves the Maybe empty, and switchIfEmpty
    // turns that into authError. A true result passes on as the Single's value.
    Single hasClient = work.filter(predicate).switchIfEmpty(nextSource);
    // Both consumers run on the Android main thread, so handler callbacks happen there.
    hasClient = hasClient.observeOn(AndroidSchedulers.mainThread());
    Consumer pushRequests = new PushRequestConsumer(this, handler);
    Consumer errorHandler = new PendingRequestErrorConsumer(handler, this);
    // Any error from hasClient itself, not only authError, also reaches
    // PendingRequestErrorConsumer.
    hasClient.subscribe(pushRequests, errorHandler);
  }

  /**
   * Unboxes the flag, so a null Boolean throws NullPointerException.
   */
  static final boolean isTrue(Boolean b) {
    return b;
  }

  /**
   * Asks the pending requests manager to fetch pending requests and report them to the handler.
   */
  static void requestPendingAuths(PendingMobileAuthManager manager, MirovelPendingMobileAuthWithPushRequestsHandler handler) {
    manager.pendingRequestsManager.fetchPendingRequests(handler);
  }

  /**
   * Gives the same answer as isTrue, including the exception on null.
   */
  static boolean isClientRegistered(Boolean b) {
    return isTrue(b);
  }
}
