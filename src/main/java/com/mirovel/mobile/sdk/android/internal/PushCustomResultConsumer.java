/*
 * Success callback for a push request handled by a custom authenticator. When the custom
 * authenticator response arrives, it passes that response, together with the request, listener,
 * request handler and authenticator captured at construction, to customAuthFinalize on the
 * authenticator operations.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.request.MirovelMobileAuthWithPushCustomRequestHandler;

import io.reactivex.rxjava3.functions.Consumer;

final class PushCustomResultConsumer implements Consumer<CustomAuthenticatorResponse> {

  private final AuthenticatorOperations operations;
  private final MobileAuthRequest request;
  private final CustomAuthenticationFlow.Listener listener;
  private final MirovelMobileAuthWithPushCustomRequestHandler requestHandler;
  private final Authenticator authenticator;

  public PushCustomResultConsumer(final AuthenticatorOperations operations, final MobileAuthRequest request, final CustomAuthenticationFlow.Listener listener,
      final MirovelMobileAuthWithPushCustomRequestHandler requestHandler, final Authenticator authenticator) {
    this.operations = operations;
    this.request = request;
    this.listener = listener;
    this.requestHandler = requestHandler;
    this.authenticator = authenticator;
  }

  @Override
  public void accept(final CustomAuthenticatorResponse response) {
    // The values captured at construction let the finalize step run without any per-request state
    // on the consumer itself.
    operations.customAuthFinalize(request, listener, requestHandler, authenticator, response);
  }
}
