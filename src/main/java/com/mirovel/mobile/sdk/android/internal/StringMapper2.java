/*
 * Mapping function that passes each incoming string to the static ConfigLoader.handleConfigString,
 * together with the ConfigLoader captured at construction, and returns whatever that method
 * returns.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

final class StringMapper2 implements Function<String, Object> {

  private final ConfigLoader configLoader;

  public StringMapper2(final ConfigLoader configLoader) {
    this.configLoader = configLoader;
  }

  @Override
  public Object apply(final String invitationStateWithConfig) {
    return ConfigLoader.handleConfigString(configLoader, invitationStateWithConfig);
  }
}
