/*
 * Declares Retrofit calls to the token and revoke endpoints. Every call is form encoded and sends
 * a client_assertion_type and client_assertion pair. The token calls differ in their grant_type
 * value and in the extra fields they add, such as code and redirect_uri or refresh_token. Token
 * calls return an RxJava Single and revocations return a Completable.
 */
package com.mirovel.mobile.sdk.android.internal.retrofit;

import com.mirovel.mobile.sdk.android.internal.AuthToken;
import com.mirovel.mobile.sdk.android.internal.BinaryValue;
import com.mirovel.mobile.sdk.android.internal.OAuthTokenResponse;
import com.mirovel.mobile.sdk.android.internal.TokenResponse;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface OAuthClient {

  /**
   * Sends no profile_id, unlike every other call in this interface.
   */
  @FormUrlEncoded
  @POST("/oauth/token")
  Single<TokenResponse> requestClientToken(@Field("client_assertion_type") final String clientAssertionType,
      @Field("client_assertion") final String clientAssertion,
      @Field("grant_type") final String grantType,
      @Field("scope") final String scope);

  /**
   * The only call whose response type is OAuthTokenResponse rather than TokenResponse.
   */
  @FormUrlEncoded
  @POST("/oauth/token")
  Single<OAuthTokenResponse> requestImplicitAccessToken(@Field("client_assertion_type") final String clientAssertionType,
      @Field("client_assertion") final String clientAssertion,
      @Field("grant_type") final String implicitGrantType,
      @Field("scope") final String scopes,
      @Field("profile_id") final String userProfileId);

  @FormUrlEncoded
  @POST("/oauth/token")
  Single<TokenResponse> requestToken(@Field("client_assertion_type") final String clientAssertionType,
      @Field("client_assertion") final String clientAssertion,
      @Field("grant_type") final String authorizationCodeGrantType,
      @Field("code") final String accessTokenRequestCode,
      @Field("redirect_uri") final String redirectUrl,
      @Field("profile_id") final String userProfileId);

  /**
   * The refresh token is passed as an AuthToken, so Retrofit sends the string its converter
   * produces, which by default is its toString result.
   */
  @FormUrlEncoded
  @POST("/oauth/token")
  Single<TokenResponse> requestTokenRefresh(@Field("client_assertion_type") final String clientAssertionType,
      @Field("client_assertion") final String clientAssertion,
      @Field("grant_type") final String grantType,
      @Field("refresh_token") final AuthToken cachedRefreshToken,
      @Field("token_type_hint") final String tokenTypeHint,
      @Field("profile_id") final String userProfileId);

  @FormUrlEncoded
  @POST("/oauth/revoke")
  Completable requestRevoke(@Field("client_assertion_type") final String clientAssertionType,
      @Field("client_assertion") final String clientAssertion,
      @Field("token") final BinaryValue refreshToken,
      @Field("token_type_hint") final String tokenTypeHint,
      @Field("profile_id") final String userProfileId);

  /**
   * Overloads requestRevoke with a different parameter list and path, sending an access_token_type
   * instead of a token value and a token_type_hint.
   */
  @FormUrlEncoded
  @POST("/oauth/revoke/token")
  Completable requestRevoke(@Field("client_assertion_type") final String clientAssertionType,
      @Field("client_assertion") final String clientAssertion,
      @Field("access_token_type") final String accessTokenType,
      @Field("profile_id") final String userProfileId);
}
