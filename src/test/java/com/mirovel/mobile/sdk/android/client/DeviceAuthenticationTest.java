/*
 * Robolectric tests of device authentication, implicit user authentication and app-to-web single
 * sign-on, all against the SdkHost test server. Each SDK callback pair is turned into one returned
 * object by a helper: a marker string or profile on success and the error on failure. The resource
 * helper sends a GET through a chosen OkHttpClient and returns the JSON in which the resource
 * server echoes what it saw, such as client_id, scope, authorization or profile_id. Assertions on
 * that JSON show which clients attach a bearer token and whose identity it carries.
 */
package com.mirovel.mobile.sdk.android.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mirovel.mobile.sdk.android.handlers.MirovelAppToWebSingleSignOnHandler;
import com.mirovel.mobile.sdk.android.handlers.MirovelAuthenticationHandler;
import com.mirovel.mobile.sdk.android.handlers.MirovelDeviceAuthenticationHandler;
import com.mirovel.mobile.sdk.android.handlers.MirovelImplicitAuthenticationHandler;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelAppToWebSingleSignOnError;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelAuthenticationError;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelDeviceAuthenticationError;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelImplicitTokenRequestError;
import com.mirovel.mobile.sdk.android.model.MirovelAppToWebSingleSignOn;
import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import nl.selvevo.zorg.SdkHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Set;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** [device]: device and implicit authentication, the resource calls of their clients, app-to-web single sign-on. */
@RunWith(RobolectricTestRunner.class)
public class DeviceAuthenticationTest {

    @Test
    public void authenticatesTheDeviceThenCallsTheResourceServer() throws Exception {
        SdkHost host = new SdkHost();
        MirovelClient client = host.build();
        // The test expects host.start to return an empty set before anything else is checked.
        assertEquals(Set.of(), host.start(client));
        DeviceClient device = client.getDeviceClient();
        // After start, the device client id must be one the test server already knows.
        assertTrue(SdkHost.server().clientIds().contains(device.getClientId()));

        assertEquals("authenticated", authenticate(device, "read"));

        // The anonymous client attaches a bearer header. The server echoes the client id and the
        // scope granted by the earlier "read" device authentication.
        JsonObject anonymous = resource(client, device.getAnonymousResourceOkHttpClient());
        assertEquals(device.getClientId(), anonymous.get("client_id").getAsString());
        assertEquals("read", anonymous.get("scope").getAsString());
        assertTrue(anonymous.get("authorization").getAsString().startsWith("Bearer "));
        // getOkHttpClient is the SDK's own API client without authorization (HttpClientProvider.apiClientWithoutAuth).
        assertFalse(resource(client, device.getOkHttpClient()).has("authorization"));
        // Neither the plain API client nor the unauthenticated resource client sends an
        // authorization header.
        assertFalse(resource(client, device.getUnauthenticatedResourceOkHttpClient()).has("authorization"));
    }

    @Test
    public void aRefusedScopeEndsInOnError() throws Exception {
        SdkHost host = new SdkHost();
        MirovelClient client = host.build();
        assertEquals(Set.of(), host.start(client));

        // The server does not allow the admin scope, so device authentication fails instead of
        // succeeding.
        Object refused = authenticate(client.getDeviceClient(), "admin");
        assertEquals(MirovelDeviceAuthenticationError.CONFIGURATION_ERROR, ((MirovelDeviceAuthenticationError) refused).getErrorType());
        // The server's refusal text is kept on the cause of the SDK error, not on the error
        // itself.
        assertTrue(((Throwable) refused).getCause().getMessage().contains("does not allow one of the requested scopes"));
    }

    @Test
    public void authenticatesARegisteredUserImplicitlyThenCallsTheResourceServer() throws Exception {
        SdkHost host = new SdkHost();
        MirovelClient client = host.build();
        host.start(client);
        UserClient user = client.getUserClient();
        UserProfile profile = (UserProfile) SdkHost.register(user, SdkHost.provider(user, "mirovel"));

        // Implicit authentication asks only for the "read" scope (see implicitly) and yields the
        // same registered profile.
        assertEquals(profile, implicitly(user, profile));
        assertEquals(profile, user.getImplicitlyAuthenticatedUserProfile());
        JsonObject seen = resource(client, user.getImplicitResourceOkHttpClient());
        // The implicit resource client's token identifies the user profile, which the server
        // echoes as profile_id.
        assertEquals(profile.getProfileId(), seen.get("profile_id").getAsString());

        // A profile that isn't registered can't be authenticated implicitly.
        Object refused = implicitly(user, new UserProfile("zz9zz9"));
        // An unregistered profile id ends in USER_DEREGISTERED rather than any other error type.
        assertEquals(MirovelImplicitTokenRequestError.USER_DEREGISTERED, ((MirovelImplicitTokenRequestError) refused).getErrorType());
    }

    @Test
    public void signsTheAuthenticatedUserOnToTheWebOnlyWhileAuthenticated() throws Exception {
        SdkHost host = new SdkHost();
        MirovelClient client = host.build();
        host.start(client);
        UserClient user = client.getUserClient();
        Uri portal = Uri.parse("https://mxapp.example/portal");
        // Before any user is authenticated, single sign-on ends in onError.
        assertTrue(singleSignOn(user, portal) instanceof MirovelAppToWebSingleSignOnError);

        UserProfile profile = (UserProfile) SdkHost.register(user, SdkHost.provider(user, "mirovel"));
        // The result is not checked; this call only leaves the registered user authenticated
        // before the sign-on request.
        SdkHost.await(done -> user.authenticateUser(profile, new MirovelAuthenticationHandler() {
            @Override
            public void onSuccess(UserProfile userProfile, CustomInfo customInfo) {
                done.accept(userProfile);
            }

            @Override
            public void onError(MirovelAuthenticationError error) {
                done.accept(error);
            }
        }));
        // The cast throws ClassCastException if an error came back, which fails the test.
        MirovelAppToWebSingleSignOn signOn = (MirovelAppToWebSingleSignOn) singleSignOn(user, portal);
        // The browser opening the redirect URL lands, signed on, at the page asked for.
        assertEquals(portal, SdkHost.browse(signOn.getRedirectUrl()));
    }

    private static Object singleSignOn(UserClient user, Uri target) {
        return SdkHost.await(done -> user.getAppToWebSingleSignOn(target, new MirovelAppToWebSingleSignOnHandler() {
            @Override
            public void onSuccess(MirovelAppToWebSingleSignOn signOn) {
                done.accept(signOn);
            }

            @Override
            public void onError(MirovelAppToWebSingleSignOnError error) {
                done.accept(error);
            }
        }));
    }

    private static Object implicitly(UserClient user, UserProfile profile) {
        return SdkHost.await(done -> user.authenticateUserImplicitly(profile, new String[]{"read"}, new MirovelImplicitAuthenticationHandler() {
            @Override
            public void onSuccess(UserProfile userProfile) {
                done.accept(userProfile);
            }

            @Override
            public void onError(MirovelImplicitTokenRequestError error) {
                done.accept(error);
            }
        }));
    }

    private static Object authenticate(DeviceClient device, String... scopes) {
        return SdkHost.await(done -> device.authenticateDevice(scopes, new MirovelDeviceAuthenticationHandler() {
            @Override
            public void onSuccess() {
                done.accept("authenticated");
            }

            @Override
            public void onError(MirovelDeviceAuthenticationError error) {
                done.accept(error);
            }
        }));
    }

    /** What the resource server saw of a GET through the given client. */
    private static JsonObject resource(MirovelClient client, OkHttpClient http) throws Exception {
        // The URL is the configured resource base URL plus the devices path, so each client is
        // tested against the same endpoint.
        Request request = new Request.Builder().url(client.getConfigModel().getResourceBaseUrl() + "/resources/devices").build();
        try (Response response = http.newCall(request).execute()) {
            // A status other than 200 fails here, before the body is parsed; try-with-resources
            // closes the response in both cases.
            assertEquals(200, response.code());
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }
}
