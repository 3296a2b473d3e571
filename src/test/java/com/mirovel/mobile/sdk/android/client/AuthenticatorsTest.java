package com.mirovel.mobile.sdk.android.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mirovel.mobile.sdk.android.handlers.MirovelAuthenticationHandler;
import com.mirovel.mobile.sdk.android.handlers.MirovelAuthenticatorDeregistrationHandler;
import com.mirovel.mobile.sdk.android.handlers.MirovelAuthenticatorRegistrationHandler;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelAuthenticationError;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelAuthenticatorDeregistrationError;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelAuthenticatorRegistrationError;
import com.mirovel.mobile.sdk.android.handlers.request.MirovelFingerprintAuthenticationRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.request.callback.MirovelFingerprintCallback;
import com.mirovel.mobile.sdk.android.model.MirovelAuthenticator;
import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import nl.selvevo.zorg.SdkHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowKeyguardManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.stream.Collectors;

/** [authenticators]: listing, registering, preferring, using and deregistering the fingerprint and custom authenticators. */
@RunWith(RobolectricTestRunner.class)
public class AuthenticatorsTest {

    @Test
    public void registersAuthenticatesWithAndDeregistersTheFingerprint() throws Exception {
        SdkHost host = new SdkHost();
        Finger finger = new Finger(host);
        MirovelClient client = host.builder().setFingerprintAuthenticationRequestHandler(finger).build();
        host.start(client);
        UserClient user = client.getUserClient();
        UserProfile profile = (UserProfile) SdkHost.register(user, SdkHost.provider(user, "mirovel"));
        assertEquals(profile, authenticate(user, profile, null));
        assertEquals("fingerprint, pin registered preferred", ids(user.getAllAuthenticators(profile)));
        MirovelAuthenticator fingerprint = byId(user.getNotRegisteredAuthenticators(profile), "fingerprint");

        // Without an enrolled finger the device can't take the fingerprint; once one is enrolled, it registers.
        finger.sensor.setDefaultFingerprints(0);
        assertEquals(MirovelAuthenticatorRegistrationError.AUTHENTICATOR_NOT_SUPPORTED,
                ((MirovelAuthenticatorRegistrationError) register(user, fingerprint)).getErrorType());
        finger.sensor.setDefaultFingerprints(1);
        assertEquals("registered", register(user, fingerprint));
        assertEquals("fingerprint registered, pin registered preferred", ids(user.getRegisteredAuthenticators(profile)));
        assertEquals("", ids(user.getNotRegisteredAuthenticators(profile)));

        user.setPreferredAuthenticator(fingerprint);
        assertEquals("fingerprint", preferred(user));
        // A finger that doesn't match is reported and read again; the matching one authenticates.
        finger.readings.addAll(List.of(false, true));
        assertEquals(profile, authenticate(user, profile, null));
        assertEquals(List.of("start", "captured", "next", "captured", "finish"), finger.steps);

        assertEquals("deregistered", deregister(user, fingerprint));
        assertEquals("fingerprint, pin registered preferred", ids(user.getAllAuthenticators(profile)));
        assertEquals("pin", preferred(user));
    }

    /** The user at the fingerprint sensor: accepts each request and puts a finger on the sensor per reading (true: an enrolled one). */
    private static final class Finger implements MirovelFingerprintAuthenticationRequestHandler {
        final Queue<Boolean> readings = new ArrayDeque<>();
        final List<String> steps = new ArrayList<>();
        final ShadowFingerprintManager sensor;

        Finger(SdkHost host) {
            sensor = Shadow.extract(host.context.getSystemService(Context.FINGERPRINT_SERVICE));
            sensor.setIsHardwareDetected(true);
            sensor.setDefaultFingerprints(1);
            ShadowKeyguardManager keyguard = Shadow.extract(host.context.getSystemService(Context.KEYGUARD_SERVICE));
            keyguard.setIsKeyguardSecure(true);
        }

        @Override
        public void startAuthentication(UserProfile userProfile, MirovelFingerprintCallback callback) {
            steps.add("start");
            Object earlier = scan();
            callback.acceptAuthenticationRequest();
            touch(earlier);
        }

        @Override
        public void onNextAuthenticationAttempt() {
            steps.add("next");
            touch(null);
        }

        @Override
        public void onFingerprintCaptured() {
            steps.add("captured");
        }

        @Override
        public void finishAuthentication() {
            steps.add("finish");
        }

        /** Once a scan other than the earlier one waits, the next reading. */
        private void touch(Object earlier) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (scan() == null || scan() == earlier) {
                    touch(earlier);
                } else if (readings.remove()) {
                    sensor.authenticationSucceeds();
                } else {
                    sensor.authenticationFails();
                }
            });
        }

        private static Object scan() {
            return ReflectionHelpers.getStaticField(ShadowFingerprintManager.class, "pendingCallback");
        }
    }

    /** Each authenticator's id, with "registered" and "preferred" where so, sorted. */
    private static String ids(Set<MirovelAuthenticator> authenticators) {
        return authenticators.stream().map(a -> a.getId() + (a.isRegistered() ? " registered" : "") + (a.isPreferred() ? " preferred" : ""))
                .sorted().collect(Collectors.joining(", "));
    }

    private static MirovelAuthenticator byId(Set<MirovelAuthenticator> authenticators, String id) {
        return authenticators.stream().filter(a -> a.getId().equals(id)).findFirst().orElseThrow();
    }

    /** The preferred authenticator's id, once the preference (stored in the background) has changed. */
    private static String preferred(UserClient user) throws InterruptedException {
        String id = user.getPreferredAuthenticator().getId();
        for (int i = 0; i < 100 && id.equals(user.getPreferredAuthenticator().getId()); i++) {
            Thread.sleep(10);
        }
        return user.getPreferredAuthenticator().getId();
    }

    static void print(Object result) {
        System.out.println("result " + result);
        if (result instanceof Throwable) {
            ((Throwable) result).printStackTrace(System.out);
        }
    }

    static Object authenticate(UserClient user, UserProfile profile, MirovelAuthenticator authenticator) {
        MirovelAuthenticationHandler handler = new MirovelAuthenticationHandler() {
            Object x;
            @Override
            public void onSuccess(UserProfile userProfile, CustomInfo customInfo) {
            }

            @Override
            public void onError(MirovelAuthenticationError error) {
            }
        };
        return SdkHost.await(done -> {
            MirovelAuthenticationHandler h = new MirovelAuthenticationHandler() {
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
                user.authenticateUser(profile, h);
            } else {
                user.authenticateUser(profile, authenticator, h);
            }
        });
    }

    static Object register(UserClient user, MirovelAuthenticator authenticator) {
        return SdkHost.await(done -> user.registerAuthenticator(authenticator, new MirovelAuthenticatorRegistrationHandler() {
            @Override
            public void onSuccess(CustomInfo info) {
                done.accept(info == null ? "registered" : info);
            }

            @Override
            public void onError(MirovelAuthenticatorRegistrationError error) {
                done.accept(error);
            }
        }));
    }

    static Object deregister(UserClient user, MirovelAuthenticator authenticator) {
        return SdkHost.await(done -> user.deregisterAuthenticator(authenticator, new MirovelAuthenticatorDeregistrationHandler() {
            @Override
            public void onSuccess() {
                done.accept("deregistered");
            }

            @Override
            public void onError(MirovelAuthenticatorDeregistrationError error) {
                done.accept(error);
            }
        }));
    }
}
