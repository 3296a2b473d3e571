/*
 * Action that defers rethrowing a stored error through ConfigLoader until the action runs.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.internal.storage.db.StorageException;

import io.reactivex.rxjava3.functions.Action;

final class RethrowErrorAction implements Action {

  private final ConfigLoader owner;
  private final String profileId;
  private final Throwable error;

  public RethrowErrorAction(final ConfigLoader owner, final String profileId, final Throwable error) {
    this.owner = owner;
    this.profileId = profileId;
    this.error = error;
  }

  @Override
  public void run() throws StorageException {
    // A StorageException from rethrowError leaves run and becomes the error of the Rx chain that
    // runs this action.
    owner.rethrowError(profileId, error);
  }
}
