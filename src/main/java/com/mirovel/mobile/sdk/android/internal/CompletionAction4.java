/*
 * An Action that, when run, calls ContentProviderProfileRepository.clearProfiles with the
 * repository captured at construction and keeps no other state.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Action;

final class CompletionAction4 implements Action {
  private final ContentProviderProfileRepository owner;

  public CompletionAction4(ContentProviderProfileRepository contentProviderProfileRepository) {
    this.owner = contentProviderProfileRepository;
  }

  @Override
  public final void run() {
    ContentProviderProfileRepository.clearProfiles(this.owner);
  }
}
