package com.mirovel.mobile.sdk.android.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.mirovel.mobile.sdk.android.handlers.MirovelAuthenticationHandler;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelAuthenticationError;
import com.mirovel.mobile.sdk.android.model.MirovelAuthenticator;
import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import nl.selvevo.zorg.SdkHost;

import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** [pin]: a registered user's PIN authentication, tokens, resource calls, logout, deregistration and PIN changes. */
@RunWith(RobolectricTestRunner.class)
public class PinTest {

    @Test
    public void authenticatesWithThePinAndCallsTheResourceServer() throws Exception {
        SdkHost host = new SdkHost();
        MirovelClient client = host.build();
        host.start(client);
        UserClient user = client.getUserClient();
        UserProfile profile = (UserProfile) SdkHost.register(user, SdkHost.provider(user, "mirovel"));

        Object result = authenticate(user, profile, null);
        if (result instanceof Throwable) {
            ((Throwable) result).printStackTrace(System.out);
        }
        assertEquals(profile, result);
        assertEquals(profile, user.getAuthenticatedUserProfile());
        String token = user.getAccessToken();
        try (Response response = user.getResourceOkHttpClient()
                .newCall(new Request.Builder().url("https://mxapp.example/resources/echo").build()).execute()) {
            assertEquals("{\"authorization\":\"Bearer " + token + "\"}", response.body().string());
        }
    }

    private static Object authenticate(UserClient user, UserProfile profile, MirovelAuthenticator authenticator) {
        return SdkHost.await(done -> {
            MirovelAuthenticationHandler handler = new MirovelAuthenticationHandler() {
                @Override
                public void onSuccess(UserProfile userProfile, CustomInfo customInfo) {
                    done.accept(userProfile);
                }

                @Override
                public void onError(MirovelAuthenticationError error) {
                    done.accept(error);
                }
            };
            if (authenticator == null) {
                user.authenticateUser(profile, handler);
            } else {
                user.authenticateUser(profile, authenticator, handler);
            }
        });
    }
}
