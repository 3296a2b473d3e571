/*
 * Declares Retrofit POST calls for client registration and for its migration variant, each
 * returning an RxJava Single. Both challenge calls emit the same response type, and both finish
 * calls emit another shared type. The finish calls sit under v3 paths while the challenge calls
 * sit under v2.
 */
package com.mirovel.mobile.sdk.android.internal.retrofit;

import com.mirovel.mobile.sdk.android.internal.ClientMigrationChallengeRequest;
import com.mirovel.mobile.sdk.android.internal.ClientRegistrationChallengeRequest;
import com.mirovel.mobile.sdk.android.internal.ClientRegistrationChallengeResponse;
import com.mirovel.mobile.sdk.android.internal.ClientRegistrationFinishRequest;
import com.mirovel.mobile.sdk.android.internal.ClientRegistrationFinishResponse;

import io.reactivex.rxjava3.core.Single;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface ClientRegistrationClient {

  @POST("/oauth/v2/client/challenge")
  Single<ClientRegistrationChallengeResponse> getChallenge(@Body final ClientRegistrationChallengeRequest challengeRequest);

  /**
   * Only this call takes an Authorization header; the plain challenge call and both finish calls
   * send just their body.
   */
  @POST("/oauth/v2/client/migration/challenge")
  Single<ClientRegistrationChallengeResponse> getMigrationChallenge(@Header("Authorization") final String accessTokenHeader,
      @Body final ClientMigrationChallengeRequest challengeRequest);

  @POST("/oauth/v3/client/response")
  Single<ClientRegistrationFinishResponse> finishChallenge(@Body final ClientRegistrationFinishRequest finishRequest);

  /**
   * Takes the same request type as finishChallenge; only the endpoint path differs.
   */
  @POST("/oauth/v3/client/migration/response")
  Single<ClientRegistrationFinishResponse> finishMigrationChallenge(@Body final ClientRegistrationFinishRequest finishMigrationRequest);

}
