/*
 * Drives the SDK's mobile authentication against the token server reached through SdkHost:
 * enrollment for mobile auth and push, push-token refresh, and the push and OTP requests the
 * server opens as transactions. Each test calls start, which builds a client with Prompt for plain
 * push and OTP requests plus whichever PIN, fingerprint and custom handlers are set. It then
 * registers a user and, if asked, authenticates and enrolls it. Asynchronous SDK calls go through
 * SdkHost.await, whose done consumer receives either OK or the error object, so each assertion
 * checks that one value. Prompt takes its answers in order from the shared answers list and
 * records each message in prompts.
 */
package com.mirovel.mobile.sdk.android.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mirovel.mobile.sdk.android.handlers.MirovelAuthenticationHandler;
import com.mirovel.mobile.sdk.android.handlers.MirovelAuthenticatorRegistrationHandler;
import com.mirovel.mobile.sdk.android.handlers.MirovelDenyMobileAuthWithPushRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.MirovelLogoutHandler;
import com.mirovel.mobile.sdk.android.handlers.MirovelMobileAuthEnrollmentHandler;
import com.mirovel.mobile.sdk.android.handlers.MirovelMobileAuthWithOtpHandler;
import com.mirovel.mobile.sdk.android.handlers.MirovelMobileAuthWithPushEnrollmentHandler;
import com.mirovel.mobile.sdk.android.handlers.MirovelMobileAuthenticationHandler;
import com.mirovel.mobile.sdk.android.handlers.MirovelPendingMobileAuthWithPushRequestsHandler;
import com.mirovel.mobile.sdk.android.handlers.MirovelRefreshMobileAuthPushTokenHandler;
import com.mirovel.mobile.sdk.android.handlers.action.MirovelCustomAuthAuthenticationAction;
import com.mirovel.mobile.sdk.android.handlers.action.MirovelCustomAuthDeregistrationAction;
import com.mirovel.mobile.sdk.android.handlers.action.MirovelCustomAuthRegistrationAction;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelAuthenticationError;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelAuthenticatorRegistrationError;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelDenyMobileAuthWithPushRequestError;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelError;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelErrorDetails;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelLogoutError;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelMobileAuthEnrollmentError;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelMobileAuthWithOtpError;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelMobileAuthWithPushEnrollmentError;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelMobileAuthenticationError;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelPendingMobileAuthWithPushRequestError;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelRefreshMobileAuthPushTokenError;
import com.mirovel.mobile.sdk.android.handlers.request.MirovelMobileAuthWithOtpRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.request.MirovelMobileAuthWithPushCustomRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.request.MirovelMobileAuthWithPushFingerprintRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.request.MirovelMobileAuthWithPushPinRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.request.MirovelMobileAuthWithPushRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.request.callback.MirovelAcceptDenyCallback;
import com.mirovel.mobile.sdk.android.handlers.request.callback.MirovelCustomCallback;
import com.mirovel.mobile.sdk.android.handlers.request.callback.MirovelFingerprintCallback;
import com.mirovel.mobile.sdk.android.handlers.request.callback.MirovelPinCallback;
import com.mirovel.mobile.sdk.android.internal.CustomInfoDetails;
import com.mirovel.mobile.sdk.android.model.MirovelAuthenticator;
import com.mirovel.mobile.sdk.android.model.MirovelCustomAuthenticator;
import com.mirovel.mobile.sdk.android.model.entity.AuthenticationAttemptCounter;
import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;
import com.mirovel.mobile.sdk.android.model.entity.MirovelMobileAuthWithPushRequest;
import com.mirovel.mobile.sdk.android.model.entity.MirovelMobileAuthenticationRequest;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import nl.selvevo.zorg.SdkHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowKeyguardManager;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import tokenserver.TokenServer;

/** [push]: mobile authentication: PGP enrollment, push enrollment, push requests (plain, signed, PIN, fingerprint, custom authenticator) and OTP requests the token server opens. */
@RunWith(RobolectricTestRunner.class)
public class MobileAuthTest {

    /**
     * Value the success callbacks pass to done, so every helper result is either this string or an
     * error object.
     */
    private static final String OK = "ok";

    /**
     * Messages of the requests handed to Prompt or the PIN handler, in the order they arrived;
     * tests compare the whole list.
     */
    private final List<String> prompts = new ArrayList<>();
    /** The answers the push and OTP handlers give, in turn: true accepts, false denies. */
    private final List<Boolean> answers = new ArrayList<>();
    /**
     * Set by start from the built client; every helper acts on this user client and on the current
     * profile.
     */
    private UserClient user;
    private DeviceClient device;
    /**
     * The profile the helpers use; a test may switch it, as the push test does to enroll a second
     * user.
     */
    private UserProfile profile;
    /**
     * Null unless a test sets it before calling start, which only then installs it on the builder.
     */
    private MirovelMobileAuthWithPushFingerprintRequestHandler fingerprintHandler;
    private MirovelCustomAuthenticator customAuthenticator;
    /**
     * Set together with customAuthenticator; start adds both to the builder only when this is
     * non-null.
     */
    private MirovelMobileAuthWithPushCustomRequestHandler customHandler;

    @Test
    public void enrollsForMobileAuthAndPushAndRefreshesThePushToken() throws Exception {
        // False skips start's authenticate and enroll steps, so only the registered profile
        // exists.
        start(new SdkHost(), false);
        // Enrollment needs an authenticated user.
        logout();
        // The cast shows an error object arrived instead of OK, and the user stays unenrolled.
        assertEquals(MirovelMobileAuthEnrollmentError.USER_NOT_AUTHENTICATED, ((MirovelError) enroll()).getErrorType());
        assertFalse(user.isUserEnrolledForMobileAuth(profile));

        // authenticate returns the profile on success, so equality with profile is the success
        // check.
        assertEquals(profile, authenticate());
        assertEquals(OK, enroll());
        assertTrue(user.isUserEnrolledForMobileAuth(profile));
        assertEquals(OK, enrollPush("push-1"));
        assertTrue(user.isUserEnrolledForMobileAuthWithPush(profile));
        // The server stores the push token per profile id, which confirms enrollPush sent the
        // token it was given.
        assertEquals("push-1", SdkHost.server().pushToken(profile.getProfileId()));

        // The refresh goes through the device client and takes no profile; the token stored at the
        // server must then change.
        assertEquals(OK, SdkHost.await(done -> device.refreshMobileAuthPushToken("push-2", new MirovelRefreshMobileAuthPushTokenHandler() {
            @Override
            public void onSuccess() {
                done.accept(OK);
            }

            @Override
            public void onError(MirovelRefreshMobileAuthPushTokenError error) {
                done.accept(error);
            }
        })));
        assertEquals("push-2", SdkHost.server().pushToken(profile.getProfileId()));
    }

    @Test
    public void acceptsAndDeniesPushRequests() throws Exception {
        start(new SdkHost(), true);
        // A second user enrolls on the same device with keys of its own; the first user's requests are still answered.
        UserProfile first = profile;
        // The same user client registers a second profile. profile is switched so authenticate and
        // enroll act on it, then switched back so the transactions below target the first.
        profile = (UserProfile) SdkHost.register(user, SdkHost.provider(user, "mirovel"));
        assertEquals(profile, authenticate());
        assertEquals(OK, enroll());
        profile = first;
        TokenServer server = SdkHost.server();
        // The server opens each transaction with a message, a type and optional signing data, and
        // returns its id, which handle wraps into a push request.
        String accepted = server.startTransaction(profile.getProfileId(), "Sign in to Zorg?", "PUSH", null);
        String denied = server.startTransaction(profile.getProfileId(), "Sign in again?", "PUSH", null);
        String signed = server.startTransaction(profile.getProfileId(), "Sign the order?", "PUSH", "order 42: 10 euro");
        // One answer per handled request, taken in order by Prompt: accept, deny, accept, matching
        // the three handle calls below.
        answers.addAll(List.of(true, false, true));

        assertEquals(OK, handle(accepted));
        Object deny = handle(denied);
        // A denial reaches the handler as an ACTION_CANCELED error rather than a success.
        assertEquals(MirovelMobileAuthenticationError.ACTION_CANCELED, ((MirovelError) deny).getErrorType());
        assertEquals(OK, handle(signed));
        // Prompt served all three requests, plain and signed, in handling order.
        assertEquals(List.of("Sign in to Zorg?", "Sign in again?", "Sign the order?"), prompts);
        assertEquals("accepted", server.transactionState(accepted));
        // With signing data, the accepted answer is followed by the signed data.
        assertEquals("signed", server.transactionState(signed));
        // The SDK sends the denial without waiting for the server's answer.
        assertEquals("denied", settled(denied));
    }

    @Test
    public void acceptsAPushRequestWithThePinAfterAWrongOne() throws Exception {
        // Kept in a variable because the PIN handler reads host.pin for the right PIN.
        SdkHost host = new SdkHost();
        // Failed-attempt counts reported on each retry; one entry is expected because only the
        // first PIN is wrong.
        List<Integer> failedAttempts = new ArrayList<>();
        char[] wrong = "13579".toCharArray();
        start(host, true, new MirovelMobileAuthWithPushPinRequestHandler() {
            // Saved from startAuthentication because onNextAuthenticationAttempt gets no callback
            // of its own and must answer through this one.
            private MirovelPinCallback callback;

            @Override
            public void startAuthentication(MirovelMobileAuthenticationRequest request, MirovelPinCallback callback,
                                            AuthenticationAttemptCounter counter, MirovelMobileAuthenticationError previousError) {
                this.callback = callback;
                prompts.add(request.getMessage());
                // The first answer is always the wrong PIN, which makes the SDK call
                // onNextAuthenticationAttempt.
                callback.acceptAuthenticationRequest(wrong);
            }

            @Override
            public void onNextAuthenticationAttempt(AuthenticationAttemptCounter counter) {
                failedAttempts.add(counter.getFailedAttempts());
                // A copy: the SDK wipes the PIN arrays it is handed.
                callback.acceptAuthenticationRequest(host.pin.clone());
            }

            @Override
            public void finishAuthentication() {
            }
        });
        // PUSH_WITH_PIN sends the request to the PIN handler rather than to Prompt; answers is
        // left empty in this test.
        String transaction = SdkHost.server().startTransaction(profile.getProfileId(), "Pay 10 euro?", "PUSH_WITH_PIN", null);

        assertEquals(OK, handle(transaction));
        assertEquals(List.of("Pay 10 euro?"), prompts);
        // The wrong PIN counts a failed attempt; the right one then accepts.
        assertEquals(List.of(1), failedAttempts);
        assertEquals("accepted", SdkHost.server().transactionState(transaction));
    }

    @Test
    public void listsPendingPushRequestsAndDeniesOne() throws Exception {
        start(new SdkHost(), true);
        TokenServer server = SdkHost.server();
        String first = server.startTransaction(profile.getProfileId(), "First?", "PUSH", null);
        // The SDK keeps one request per timestamp (it sorts them in a set by timestamp).
        Thread.sleep(5);
        String second = server.startTransaction(profile.getProfileId(), "Second?", "PUSH", null);

        // pending() turns an error into an AssertionError, so the result here is always the set.
        Set<MirovelMobileAuthWithPushRequest> pending = pending();
        assertEquals(Set.of(first, second), pending.stream().map(MirovelMobileAuthWithPushRequest::getTransactionId).collect(Collectors.toSet()));
        // Picks the first transaction's request by id; orElseThrow fails the test if it is not
        // listed.
        MirovelMobileAuthWithPushRequest request = pending.stream().filter(r -> r.getTransactionId().equals(first)).findFirst().orElseThrow();
        assertEquals("First?", request.getMessage());

        // The denial uses the request object the SDK listed, not one built from an id as handle
        // does.
        assertEquals(OK, SdkHost.await(done -> user.denyMobileAuthWithPushRequest(request, new MirovelDenyMobileAuthWithPushRequestHandler() {
            @Override
            public void onSuccess() {
                done.accept(OK);
            }

            @Override
            public void onError(MirovelDenyMobileAuthWithPushRequestError error) {
                done.accept(error);
            }
        })));
        assertEquals("denied", server.transactionState(first));
        // After the denial, only the second transaction is still pending.
        assertEquals(Set.of(second), pending().stream().map(MirovelMobileAuthWithPushRequest::getTransactionId).collect(Collectors.toSet()));
    }

    @Test
    public void authenticatesWithAnOtpAndRefusesOneForAnUnknownTransaction() throws Exception {
        start(new SdkHost(), true);
        // The server returns the OTP string itself; Prompt answers it from answers just as it
        // answers a push request.
        String otp = SdkHost.server().startOtpTransaction(profile.getProfileId(), "Sign in on the web?");
        answers.add(true);

        assertEquals(OK, otp(otp));
        assertEquals(List.of("Sign in on the web?"), prompts);
        // The OTP is Base64-encoded JSON, and the regex keeps the transaction_id value. For
        // example, decoded {"otp":"X","transaction_id":"t1"} gives t1. With no transaction_id
        // present, replaceAll returns the whole decoded text unchanged.
        String transaction = new String(Base64.getDecoder().decode(otp), StandardCharsets.UTF_8).replaceAll(".*\"transaction_id\":\"([^\"]+)\".*", "$1");
        assertEquals("accepted", SdkHost.server().transactionState(transaction));

        // A well-formed OTP that names a transaction the server never opened; the SDK must report
        // it as not found.
        String unknown = Base64.getEncoder().encodeToString("{\"otp\":\"ABCD1234\",\"transaction_id\":\"unknown\"}".getBytes(StandardCharsets.UTF_8));
        assertEquals(MirovelMobileAuthWithOtpError.MOBILE_AUTHENTICATION_REQUEST_NOT_FOUND, ((MirovelError) otp(unknown)).getErrorType());
    }

    @Test
    public void acceptsAPushRequestWithTheFingerprint() throws Exception {
        SdkHost host = new SdkHost();
        // The Robolectric shadows give a detected sensor with one enrolled fingerprint and a
        // secure keyguard. This device state lets the fingerprint authenticator be registered and
        // used.
        ShadowFingerprintManager sensor = Shadow.extract(host.context.getSystemService(Context.FINGERPRINT_SERVICE));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        ((ShadowKeyguardManager) Shadow.extract(host.context.getSystemService(Context.KEYGUARD_SERVICE))).setIsKeyguardSecure(true);
        List<String> steps = new ArrayList<>();
        // Set before start, so start installs it on the builder.
        fingerprintHandler = new MirovelMobileAuthWithPushFingerprintRequestHandler() {
            @Override
            public void startAuthentication(MirovelMobileAuthenticationRequest request, MirovelFingerprintCallback callback) {
                steps.add("start " + request.getMessage());
                // The scan already pending before accepting. touch waits for a different one, the
                // scan this accept starts.
                Object earlier = scan();
                callback.acceptAuthenticationRequest();
                // touch only posts to the main looper, so the finger is placed after this method
                // returns.
                touch(sensor, earlier);
            }

            @Override
            public void onNextAuthenticationAttempt() {
                steps.add("next");
            }

            @Override
            public void onFingerprintCaptured() {
                steps.add("captured");
            }

            @Override
            public void finishAuthentication() {
                steps.add("finish");
            }
        };
        // After a failed fingerprint the PIN is asked, with the error; it is denied here.
        start(host, true, new MirovelMobileAuthWithPushPinRequestHandler() {
            @Override
            public void startAuthentication(MirovelMobileAuthenticationRequest request, MirovelPinCallback callback,
                                            AuthenticationAttemptCounter counter, MirovelMobileAuthenticationError previousError) {
                // previousError is the error that moved the SDK from fingerprint to PIN; its type
                // is recorded in steps.
                steps.add("pin after " + previousError.getErrorType());
                callback.denyAuthenticationRequest();
            }

            @Override
            public void onNextAuthenticationAttempt(AuthenticationAttemptCounter counter) {
            }

            @Override
            public void finishAuthentication() {
            }
        });
        // Registers the authenticator found by this id in the profile's list; the helper throws if
        // no authenticator has that id.
        assertEquals(OK, registerAuthenticator("fingerprint"));
        String transaction = SdkHost.server().startTransaction(profile.getProfileId(), "Pay 20 euro?", "PUSH_WITH_FINGERPRINT", null);

        assertEquals(OK, handle(transaction));
        // The PIN handler is not reached when the fingerprint is accepted, so steps holds no pin
        // entry.
        assertEquals(List.of("start Pay 20 euro?", "captured", "finish"), steps);
        assertEquals("accepted", SdkHost.server().transactionState(transaction));

        // A fingerprint token the server no longer knows deregisters the fingerprint here too.
        ReflectionHelpers.<Map<String, ?>>getField(SdkHost.server(), "tokens").values()
                .removeIf(token -> "finger_print".equals(ReflectionHelpers.getField(token, "kind")));
        // The same fingerprint flow now runs without the server's fingerprint token. The scan
        // still succeeds, then the PIN handler is called with the error type 9022 and denies.
        transaction = SdkHost.server().startTransaction(profile.getProfileId(), "Pay 30 euro?", "PUSH_WITH_FINGERPRINT", null);
        // Cleared so the second flow's steps are checked on their own.
        steps.clear();
        // The result is ignored because the PIN handler denies; only the steps and the
        // registration state are checked.
        handle(transaction);
        assertEquals(List.of("start Pay 30 euro?", "captured", "finish", "pin after 9022"), steps);
        // The fingerprint authenticator may still be listed, but it must no longer be registered.
        assertFalse(user.getAllAuthenticators(profile).stream().anyMatch(a -> a.getId().equals("fingerprint") && a.isRegistered()));
    }

    @Test
    public void acceptsAPushRequestWithACustomAuthenticator() throws Exception {
        SdkHost host = new SdkHost();
        List<String> steps = new ArrayList<>();
        // Registration gives the server a fixed value. Authentication returns that value only
        // while the first transaction's message is in steps, so a later request gets different
        // data.
        customAuthenticator = new MirovelCustomAuthenticator() {
            @Override
            public String getId() {
                return "passcode";
            }

            @Override
            public MirovelCustomAuthRegistrationAction getRegistrationAction() {
                return callback -> callback.acceptRegistrationRequest("correct horse");
            }

            @Override
            public MirovelCustomAuthAuthenticationAction getAuthenticationAction() {
                return (callback, data) -> {
                    steps.add("authenticate");
                    // Trace: on the first handle, steps holds "start Pay 30 euro?", so "correct
                    // horse" is returned. After steps.clear(), the second handle holds "start Pay
                    // 40 euro?", so "wrong horse" is returned.
                    callback.returnSuccess(steps.contains("start Pay 30 euro?") ? "correct horse" : "wrong horse");
                };
            }

            @Override
            public MirovelCustomAuthDeregistrationAction getDeregistrationAction() {
                // Deregistration accepts and passes back the data it was given, unchanged.
                return (callback, data) -> callback.acceptDeregistrationRequest(data);
            }
        };
        // Set before start, which adds customAuthenticator and this handler to the builder
        // together.
        customHandler = new MirovelMobileAuthWithPushCustomRequestHandler() {
            @Override
            public void startAuthentication(MirovelMobileAuthenticationRequest request, MirovelCustomCallback callback) {
                steps.add("start " + request.getMessage());
                callback.acceptAuthenticationRequest();
            }

            @Override
            public void finishAuthentication() {
                steps.add("finish");
            }
        };
        // Two custom authenticators are configured; the user registers the second.
        SdkHost.server().customAuthenticators.put("passcode", "Passcode");
        try {
            // Data the token server refuses falls back to the PIN, asked with the error and its CustomInfo; it is denied here.
            start(host, true, new MirovelMobileAuthWithPushPinRequestHandler() {
                @Override
                public void startAuthentication(MirovelMobileAuthenticationRequest request, MirovelPinCallback callback,
                                                AuthenticationAttemptCounter counter, MirovelMobileAuthenticationError previousError) {
                    // CustomInfoDetails carries the server's CustomInfo, whose status is recorded;
                    // any other details object is recorded as it is.
                    MirovelErrorDetails details = previousError.getErrorDetails();
                    steps.add("pin after " + previousError.getErrorType() + " "
                            + (details instanceof CustomInfoDetails ? ((CustomInfoDetails) details).getCustomInfo().getStatus() : details));
                    callback.denyAuthenticationRequest();
                }

                @Override
                public void onNextAuthenticationAttempt(AuthenticationAttemptCounter counter) {
                }

                @Override
                public void finishAuthentication() {
                }
            });
            assertEquals(OK, registerAuthenticator("passcode"));
            String transaction = SdkHost.server().startTransaction(profile.getProfileId(), "Pay 30 euro?", "PUSH_WITH_CUSTOM_AUTHENTICATOR", null);

            assertEquals(OK, handle(transaction));
            // The custom authenticator's data was accepted, so the PIN handler was not reached.
            assertEquals(List.of("start Pay 30 euro?", "authenticate", "finish"), steps);
            assertEquals("accepted", SdkHost.server().transactionState(transaction));

            steps.clear();
            handle(SdkHost.server().startTransaction(profile.getProfileId(), "Pay 40 euro?", "PUSH_WITH_CUSTOM_AUTHENTICATOR", null));
            // The refused data leads to the PIN handler with error type 9022 and CustomInfo status
            // 4001, as recorded by the handler.
            assertEquals(List.of("start Pay 40 euro?", "authenticate", "finish", "pin after 9022 4001"), steps);
            // After the refusal, passcode may still be listed, but it must no longer be
            // registered.
            assertFalse(user.getAllAuthenticators(profile).stream().anyMatch(a -> a.getId().equals("passcode") && a.isRegistered()));
        } finally {
            SdkHost.server().customAuthenticators.remove("passcode");
        }
    }

    /** Puts an enrolled finger on the sensor once a scan other than the earlier one waits. */
    private static void touch(ShadowFingerprintManager sensor, Object earlier) {
        // Each run either reports success on the sensor or posts another run, so the check repeats
        // on the main looper until a new scan is pending.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (scan() == null || scan() == earlier) {
                touch(sensor, earlier);
            } else {
                sensor.authenticationSucceeds();
            }
        });
    }

    private static Object scan() {
        // Robolectric's ShadowFingerprintManager keeps the callback of the scan in progress in the
        // static pendingCallback field, which is read by reflection; null is taken to mean no scan
        // is waiting.
        return ReflectionHelpers.getStaticField(ShadowFingerprintManager.class, "pendingCallback");
    }

    private SdkHost start(SdkHost host, boolean enrolled) throws Exception {
        // Passes no PIN handler, so the builder keeps the one host.builder() supplies; building
        // without a PIN handler throws.
        return start(host, enrolled, null);
    }

    /** Builds and starts the client with push and OTP handlers answering from {@link #answers} (and the fingerprint and custom ones set), registers a user, and, if asked, authenticates and enrolls it. */
    private SdkHost start(SdkHost host, boolean enrolled, MirovelMobileAuthWithPushPinRequestHandler pinHandler) throws Exception {
        // The two handlers are separate Prompt instances, but both read the shared answers and
        // prompts lists.
        MirovelClientBuilder builder = host.builder()
                .setMobileAuthWithPushRequestHandler(new Prompt())
                .setMobileAuthWithOtpRequestHandler(new Prompt());
        if (pinHandler != null) {
            builder.setMobileAuthWithPushPinRequestHandler(pinHandler);
        }
        if (fingerprintHandler != null) {
            builder.setMobileAuthWithPushFingerprintRequestHandler(fingerprintHandler);
        }
        if (customHandler != null) {
            // The custom authenticator is only added together with its handler; the one test that
            // uses them sets both.
            builder.addCustomAuthenticator(customAuthenticator).setMobileAuthWithPushCustomRequestHandler(customHandler);
        }
        MirovelClient client = builder.build();
        // The start result is not checked here.
        host.start(client);
        user = client.getUserClient();
        device = client.getDeviceClient();
        // register returns Object, and the cast fails the test if registration gave an error
        // instead of a profile.
        profile = (UserProfile) SdkHost.register(user, SdkHost.provider(user, "mirovel"));
        if (enrolled) {
            assertEquals(profile, authenticate());
            assertEquals(OK, enroll());
            // Enrolls for push with token push-1, which the enrollment test reads back from the
            // server.
            assertEquals(OK, enrollPush("push-1"));
        }
        return host;
    }

    /** The plain push and the OTP request handlers: each prompt is recorded and answered from {@link #answers}. */
    private final class Prompt implements MirovelMobileAuthWithPushRequestHandler, MirovelMobileAuthWithOtpRequestHandler {
        @Override
        public void startAuthentication(MirovelMobileAuthenticationRequest request, MirovelAcceptDenyCallback callback) {
            prompts.add(request.getMessage());
            // remove(0) takes answers from the front. An empty list throws
            // IndexOutOfBoundsException, so a test queues one answer for each prompt it expects.
            if (answers.remove(0)) {
                callback.acceptAuthenticationRequest();
            } else {
                callback.denyAuthenticationRequest();
            }
        }

        @Override
        public void finishAuthentication() {
        }
    }

    private Object authenticate() {
        // Result is the authenticated profile on success or the error otherwise.
        return SdkHost.await(done -> user.authenticateUser(profile, new MirovelAuthenticationHandler() {
            @Override
            public void onSuccess(UserProfile userProfile, CustomInfo customInfo) {
                done.accept(userProfile);
            }

            @Override
            public void onError(MirovelAuthenticationError error) {
                done.accept(error);
            }
        }));
    }

    private void logout() {
        assertEquals(OK, SdkHost.await(done -> user.logout(new MirovelLogoutHandler() {
            @Override
            public void onSuccess() {
                done.accept(OK);
            }

            @Override
            public void onError(MirovelLogoutError error) {
                done.accept(error);
            }
        })));
    }

    private Object registerAuthenticator(String id) {
        // Searches all the profile's authenticators, registered or not, by id.
        MirovelAuthenticator authenticator = user.getAllAuthenticators(profile).stream()
                .filter(a -> a.getId().equals(id)).findFirst().orElseThrow();
        return SdkHost.await(done -> user.registerAuthenticator(authenticator, new MirovelAuthenticatorRegistrationHandler() {
            @Override
            public void onSuccess(CustomInfo info) {
                done.accept(OK);
            }

            @Override
            public void onError(MirovelAuthenticatorRegistrationError error) {
                done.accept(error);
            }
        }));
    }

    private Object enroll() {
        return SdkHost.await(done -> user.enrollUserForMobileAuth(new MirovelMobileAuthEnrollmentHandler() {
            @Override
            public void onSuccess() {
                done.accept(OK);
            }

            @Override
            public void onError(MirovelMobileAuthEnrollmentError error) {
                done.accept(error);
            }
        }));
    }

    private Object enrollPush(String pushToken) {
        return SdkHost.await(done -> user.enrollUserForMobileAuthWithPush(pushToken, new MirovelMobileAuthWithPushEnrollmentHandler() {
            @Override
            public void onSuccess() {
                done.accept(OK);
            }

            @Override
            public void onError(MirovelMobileAuthWithPushEnrollmentError error) {
                done.accept(error);
            }
        }));
    }

    /** Handles the push request as the app does when a push message carries the transaction id. */
    private Object handle(String transactionId) {
        // Built from the transaction id and profile id only, with null as the second argument; the
        // handlers still record the server's message, as the prompt lists show.
        MirovelMobileAuthWithPushRequest request = new MirovelMobileAuthWithPushRequest(transactionId, null, profile.getProfileId());
        return SdkHost.await(done -> user.handleMobileAuthWithPushRequest(request, new MirovelMobileAuthenticationHandler() {
            @Override
            public void onSuccess(CustomInfo customInfo) {
                done.accept(OK);
            }

            @Override
            public void onError(MirovelMobileAuthenticationError error) {
                done.accept(error);
            }
        }));
    }

    @SuppressWarnings("unchecked")
    private Set<MirovelMobileAuthWithPushRequest> pending() {
        // Unlike the other helpers, this one does not return an error; it turns the error into a
        // test failure.
        Object result = SdkHost.await(done -> user.getPendingMobileAuthWithPushRequests(new MirovelPendingMobileAuthWithPushRequestsHandler() {
            @Override
            public void onSuccess(Set<MirovelMobileAuthWithPushRequest> requests) {
                done.accept(requests);
            }

            @Override
            public void onError(MirovelPendingMobileAuthWithPushRequestError error) {
                done.accept(error);
            }
        }));
        // A Throwable result becomes an AssertionError with it as the cause.
        if (result instanceof Throwable) {
            throw new AssertionError((Throwable) result);
        }
        return (Set<MirovelMobileAuthWithPushRequest>) result;
    }

    private Object otp(String otp) {
        return SdkHost.await(done -> user.handleMobileAuthWithOtp(otp, new MirovelMobileAuthWithOtpHandler() {
            @Override
            public void onSuccess() {
                done.accept(OK);
            }

            @Override
            public void onError(MirovelMobileAuthWithOtpError error) {
                done.accept(error);
            }
        }));
    }

    /** The transaction's state once it is no longer pending (10 s at most). */
    private static String settled(String transactionId) throws Exception {
        // Polls every 10 ms, at most 1000 times (about 10 s), and stops once the state is no
        // longer pending.
        for (int i = 0; i < 1000 && SdkHost.server().transactionState(transactionId).equals("pending"); i++) {
            Thread.sleep(10);
        }
        // Read once more after the loop, so on timeout the result can still be pending.
        return SdkHost.server().transactionState(transactionId);
    }
}
