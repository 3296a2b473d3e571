/*
 * Tests PIN use for a registered user through SdkHost, whose authPins, createPins, pin and
 * attemptsLeft the tests fill and read. Every test first calls registered(), which builds and
 * starts a client and registers a profile, setting host, user and profile for the helpers. Each
 * asynchronous call returns through outcome as the string ok, a profile or the error, and any
 * Throwable result is printed before it is returned.
 */
package com.mirovel.mobile.sdk.android.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mirovel.mobile.sdk.android.handlers.MirovelAuthenticationHandler;
import com.mirovel.mobile.sdk.android.handlers.MirovelChangePinHandler;
import com.mirovel.mobile.sdk.android.handlers.MirovelDeregisterUserProfileHandler;
import com.mirovel.mobile.sdk.android.handlers.MirovelLogoutHandler;
import com.mirovel.mobile.sdk.android.handlers.MirovelPinValidationHandler;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelAuthenticationError;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelChangePinError;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelDeregistrationError;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelError;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelLogoutError;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelPinValidationError;
import com.mirovel.mobile.sdk.android.model.MirovelAuthenticator;
import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import nl.selvevo.zorg.SdkHost;

import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Set;

/** [pin]: a registered user's PIN authentication, tokens, resource calls, logout, deregistration and PIN changes. */
@RunWith(RobolectricTestRunner.class)
public class PinTest {

    private SdkHost host;
    private UserClient user;
    private UserProfile profile;

    /**
     * Must run before the helpers, which read host, user and profile.
     */
    private void registered() throws Exception {
        host = new SdkHost();
        MirovelClient client = host.build();
        host.start(client);
        user = client.getUserClient();
        profile = (UserProfile) SdkHost.register(user, SdkHost.provider(user, "mirovel"));
    }

    @Test
    public void authenticatesWithThePinCallsTheResourceServerAndLogsOut() throws Exception {
        registered();
        // With no authenticator given, the PIN is answered from host.pin.
        assertEquals(profile, authenticate(null));
        assertEquals(profile, user.getAuthenticatedUserProfile());
        String token = user.getAccessToken();
        // The resource client sends the access token as a bearer header. The echoed JSON must show
        // that header and the profile id.
        try (Response response = user.getResourceOkHttpClient()
                .newCall(new Request.Builder().url("https://mxapp.example/resources/echo").build()).execute()) {
            JsonObject seen = JsonParser.parseString(response.body().string()).getAsJsonObject();
            assertEquals("Bearer " + token, seen.get("authorization").getAsString());
            assertEquals(profile.getProfileId(), seen.get("profile_id").getAsString());
        }
        // Finds the registered PIN authenticator so the overload that takes an explicit
        // authenticator is tested too.
        MirovelAuthenticator pin = user.getRegisteredAuthenticators(profile).stream()
                .filter(a -> a.getType() == MirovelAuthenticator.PIN).findFirst().orElseThrow();
        assertEquals(profile, authenticate(pin));

        assertEquals("ok", logout());
        assertNull(user.getAuthenticatedUserProfile());
        // With no user authenticated, logout calls no server and still succeeds (LogoutManager: an empty Maybe completes).
        assertEquals("ok", logout());
    }

    @Test
    public void wrongPinsCountDownAndTheLastRemovesTheProfile() throws Exception {
        registered();
        // A queued PIN is used before host.pin. The wrong one leaves 2 attempts, and the right PIN
        // then succeeds.
        host.authPins.add("11111".toCharArray());
        assertEquals(profile, authenticate(null));
        assertEquals(List.of(2), host.attemptsLeft);

        // The earlier success restored the count. So the three wrong PINs report 2 and then 1
        // attempts left, and the third one deregisters the user with no further report.
        host.authPins.addAll(List.of("11111".toCharArray(), "11111".toCharArray(), "11111".toCharArray()));
        Object result = authenticate(null);
        assertEquals(List.of(2, 2, 1), host.attemptsLeft);
        assertEquals(MirovelAuthenticationError.USER_DEREGISTERED, ((MirovelError) result).getErrorType());
        // The profile is gone locally too.
        assertEquals(Set.of(), user.getUserProfiles());
    }

    @Test
    public void deregistersTheUserHereAndAtTheServer() throws Exception {
        registered();
        // One call removes the profile both on the device and at the server, as the two checks
        // below show.
        assertEquals("ok", outcome(done -> user.deregisterUser(profile, new MirovelDeregisterUserProfileHandler() {
            @Override
            public void onSuccess() {
                done.accept("ok");
            }

            @Override
            public void onError(MirovelDeregistrationError error) {
                done.accept(error);
            }
        })));
        assertEquals(Set.of(), user.getUserProfiles());
        assertFalse(SdkHost.server().hasProfile(profile.getProfileId()));
    }

    @Test
    public void changesThePin() throws Exception {
        registered();
        // Authenticates first; the result is not checked.
        authenticate(null);
        // createPins supplies the new PIN that the change asks for.
        host.createPins.add("13579".toCharArray());
        assertEquals("ok", outcome(done -> user.changePin(new MirovelChangePinHandler() {
            @Override
            public void onSuccess() {
                done.accept("ok");
            }

            @Override
            public void onError(MirovelChangePinError error) {
                done.accept(error);
            }
        })));
        // The old PIN (host.pin) is refused once, then the new one is taken.
        host.authPins.add(host.pin.clone());
        host.pin = "13579".toCharArray();
        assertEquals(profile, authenticate(null));
        // One failed attempt from the old PIN leaves 2.
        assertEquals(List.of(2), host.attemptsLeft);
    }

    @Test
    public void validatesPinsAgainstThePolicy() throws Exception {
        registered();
        assertEquals("ok", validate("13579"));
        // A three-digit PIN breaks the length rule that the five-digit one meets.
        assertEquals(MirovelPinValidationError.WRONG_PIN_LENGTH, ((MirovelError) validate("135")).getErrorType());
    }

    private Object logout() {
        return outcome(done -> user.logout(new MirovelLogoutHandler() {
            @Override
            public void onSuccess() {
                done.accept("ok");
            }

            @Override
            public void onError(MirovelLogoutError error) {
                done.accept(error);
            }
        }));
    }

    private Object validate(String pin) {
        return outcome(done -> user.validatePinWithPolicy(pin.toCharArray(), new MirovelPinValidationHandler() {
            @Override
            public void onSuccess() {
                done.accept("ok");
            }

            @Override
            public void onError(MirovelPinValidationError error) {
                done.accept(error);
            }
        }));
    }

    private Object authenticate(MirovelAuthenticator authenticator) {
        return outcome(done -> {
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
            // Null selects the overload without an authenticator.
            if (authenticator == null) {
                user.authenticateUser(profile, handler);
            } else {
                user.authenticateUser(profile, authenticator, handler);
            }
        });
    }

    /** SdkHost.await, printing an error's cause chain. */
    private static Object outcome(java.util.function.Consumer<java.util.function.Consumer<Object>> call) {
        Object result = SdkHost.await(call);
        // Only Throwable results are printed; the value is returned unchanged either way.
        if (result instanceof Throwable) {
            ((Throwable) result).printStackTrace(System.out);
        }
        return result;
    }
}
