/*
 * RxJava function that maps each built software statement to a new single source. It does this by
 * passing the statement, with the stored manager, to ClientSetupManager.resolveConflicts.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

final class ClientSingleMapper implements Function<SoftwareStatement, SingleSource<?>> {

  private final ClientSetupManager clientSetupManager;

  public ClientSingleMapper(ClientSetupManager clientSetupManager) {this.clientSetupManager = clientSetupManager;}

  @Override
  public SingleSource<?> apply(SoftwareStatement registrationParams) {
    return ClientSetupManager.resolveConflicts(clientSetupManager, registrationParams);
  }
}
