/*
 * Flat-map step that, once a Version arrives, asks PushAuthCoordinator for a profile paired with
 * its push authentication requests, for the client id fixed at construction.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

import java.util.List;

import kotlin.Pair;

final class ResponseMapper implements Function<Version, Single<Pair<UserProfile, List<PushAuthenticationRequest>>>> {
  private final PushAuthCoordinator pushAuthCoordinator;

  private final String clientId;

  public ResponseMapper(PushAuthCoordinator pushAuthCoordinator, String clientId) {
    this.pushAuthCoordinator = pushAuthCoordinator;
    this.clientId = clientId;
  }

  @Override
  public Single<Pair<UserProfile, List<PushAuthenticationRequest>>> apply(Version version) {

    // access$4000 is static, so the coordinator instance goes in as its first argument, followed
    // by the client id and the received version.
    return PushAuthCoordinator.access$4000(pushAuthCoordinator, clientId, version);
  }
}
