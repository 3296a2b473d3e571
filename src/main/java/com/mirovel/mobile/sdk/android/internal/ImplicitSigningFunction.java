/*
 * Maps a Version emitted upstream to DeviceAuthenticator.requestAccessToken, reusing the
 * authenticator and profile ids captured at construction.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

final class ImplicitSigningFunction implements Function {

  private final DeviceAuthenticator authenticator;
  private final String[] profileIds;

  @Override
  public final Object apply(final Object o) {
    final Version version = (Version) o;
    return DeviceAuthenticator.requestAccessToken(authenticator, profileIds, version);
  }

  public ImplicitSigningFunction(final DeviceAuthenticator authenticator, final String[] profileIds) {
    this.authenticator = authenticator;
    this.profileIds = profileIds;
  }
}
