/*
 * Completes a mobile authentication request that is confirmed with a one-time password.
 * authenticate first checks for a current profile and access token. It then fetches the push
 * request for the OTP response's transaction and shows it through the registry's OTP request
 * handler. Accepting sends a positive response that carries the access token and the OTP. Denying
 * sends a negative response, ignores any failure to send it, and reports error 9006. Callbacks go
 * to the handler stored by the most recent authenticate call.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelMobileAuthWithOtpHandler;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelMobileAuthWithOtpError;
import com.mirovel.mobile.sdk.android.handlers.request.MirovelMobileAuthWithOtpRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.request.callback.MirovelAcceptDenyCallback;
import com.mirovel.mobile.sdk.android.model.entity.MirovelMobileAuthWithPushRequest;
import com.mirovel.mobile.sdk.android.model.entity.MirovelMobileAuthenticationRequest;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class MobileAuthWithOtpManager2 {

  /**
   * Set on each authenticate call and read by the inner callbacks through
   * MobileAuthWithOtpManager2.this. It is separate from the local request handler that is also
   * named handler.
   */
  MirovelMobileAuthWithOtpHandler handler;
  private final PushAuthenticator pushAuthenticator;
  private final UserProfileHolder userProfileHolder;
  final ProfileTokenStore tokenManager;
  final RequestHandlerRegistry requestHandlerRegistry;

  @Inject
  public MobileAuthWithOtpManager2(final UserProfileHolder userProfileHolder, final PushAuthenticator pushAuthenticator,
      ProfileTokenStore tokenManager, OtpErrorMapper otpErrorMapper, final RequestHandlerRegistry requestHandlerRegistry, final DefaultOptions logger) {
    this.userProfileHolder = userProfileHolder;
    this.pushAuthenticator = pushAuthenticator;
    this.tokenManager = tokenManager;
    this.requestHandlerRegistry = requestHandlerRegistry;
  }

  public void authenticate(final OtpAuthResponse otpResponse, final MirovelMobileAuthWithOtpHandler handler) {
    this.handler = handler;
    final UserProfile profile = userProfileHolder.getUserProfile();
    final EncodedText accessToken = userProfileHolder.getAuthState();

    // If either value is missing, the flow ends with error 9010 before any network call.
    if (profile == null || accessToken == null) {
      MobileAuthWithOtpErrorBuilder builder = new MobileAuthWithOtpErrorBuilder(9010)
          .setMessage("No user is currently authenticated, possibly due to the fact that the access token has expired. A user must be authenticated in order to enroll for mobile authentication.");
      handler.onError(new MirovelMobileAuthWithOtpError(builder));
      return;
    }

    // The push request is built from the transaction id in the OTP response and the current
    // profile's id.
    final MirovelMobileAuthWithPushRequest authRequest =
        new MirovelMobileAuthWithPushRequest(otpResponse.getTransactionId(), "", profile.getProfileId());

    // A successful fetch shows the prompt on the main thread. A failed fetch goes to
    // OtpAuthErrorConsumer together with the caller's handler.
    pushAuthenticator.authenticateWithPush(authRequest).observeOn(AndroidSchedulers.mainThread())
        .subscribe(pushAuthParams -> startAuthentication(profile, accessToken, otpResponse, pushAuthParams), new OtpAuthErrorConsumer(this, handler));
  }

  private void startAuthentication(final UserProfile profile,
      final EncodedText accessToken,
      final OtpAuthResponse otpResponse,
      final MobileAuthRequest request) {

    // This local handler shadows the field. Calls on it close the prompt, while
    // MobileAuthWithOtpManager2.this.handler notifies the caller.
    final MirovelMobileAuthWithOtpRequestHandler handler = requestHandlerRegistry.getMobileOtpHandler();
    final String message = request.getMessage();
    final String type = request.getType().getName();
    final String transactionId = request.getTransactionId();
    final String signingData = request.getSigningData();
    // Passes the request's message, type name, transaction id and signing data to the app together
    // with the profile.
    final MirovelMobileAuthenticationRequest authRequest = new MirovelMobileAuthenticationRequest(message, type, profile, transactionId, signingData);

    handler.startAuthentication(authRequest, new MirovelAcceptDenyCallback() {
      @Override
      public void acceptAuthenticationRequest() {
        final String otp = otpResponse.getOtp();
        // true marks acceptance. The access token captured by authenticate and the OTP go with the
        // response, and the two middle fields are null.
        final TokenRequest tokenRequest = new TokenRequest(request.getToken(), true, accessToken, null, null, otp);

        // The prompt is closed before either caller callback runs, so the app sees it finished
        // before success or the mapped error arrives.
        tokenManager.sendResponse(profile, request.getTransactionId(), tokenRequest)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(() -> {
              handler.finishAuthentication();
              MobileAuthWithOtpManager2.this.handler.onSuccess();
            }, error -> {
              handler.finishAuthentication();
              MobileAuthWithOtpManager2.this.handler.onError(OtpErrorMapper.mapToOtpError(error));
            });
      }

      @Override
      public void denyAuthenticationRequest() {
        // The denial is sent without waiting and with errors suppressed, so the caller gets 9006
        // even if sending fails.
        tokenManager.sendResponse(profile, request.getTransactionId(), new TokenRequest(request.getToken(), false, null, null, null, null))
            .onErrorComplete()
            .subscribe();

        handler.finishAuthentication();
        MobileAuthWithOtpErrorBuilder builder = new MobileAuthWithOtpErrorBuilder(9006)
            .setMessage("The mobile authentication request was denied by the user");
        final MirovelMobileAuthWithOtpError error = new MirovelMobileAuthWithOtpError(builder);
        MobileAuthWithOtpManager2.this.handler.onError(error);
      }
    });
  }
}
