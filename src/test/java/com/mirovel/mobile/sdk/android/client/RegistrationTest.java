/*
 * Tests registering a user with the SDK: through the browser flow against the token server,
 * through custom identity providers that finish in one or two steps, and through browser answers
 * that must fail. Each test builds a client with SdkHost, starts it, and calls SdkHost.register,
 * which blocks until the registration handler answers with a UserProfile or a
 * MirovelRegistrationError. The PIN created after registration comes from the host's createPins
 * queue and then from host.pin.
 */
package com.mirovel.mobile.sdk.android.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.mirovel.mobile.sdk.android.handlers.action.MirovelCustomRegistrationAction;
import com.mirovel.mobile.sdk.android.handlers.action.MirovelCustomTwoStepRegistrationAction;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelRegistrationError;
import com.mirovel.mobile.sdk.android.handlers.request.callback.MirovelCustomRegistrationCallback;
import com.mirovel.mobile.sdk.android.model.MirovelCustomIdentityProvider;
import com.mirovel.mobile.sdk.android.model.MirovelIdentityProvider;
import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import nl.selvevo.zorg.SdkHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** [register]: registering a user through the identity providers the token server offers, then creating a PIN. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    @Test
    public void registersThroughTheBrowserWithAPinTheServersPolicyAllows() throws Exception {
        SdkHost host = new SdkHost();
        // The server is static and shared by every test in the run, so this policy stays in force
        // until the finally block clears it.
        SdkHost.server().pinPolicy = Map.of("length", 5, "sequences_allowed", false, "max_similar_digits", 2);
        try {
            MirovelClient client = host.build();
            // A fresh client has no stored profiles, so start reports an empty Set rather than an
            // error.
            assertEquals(Set.of(), host.start(client));
            UserClient user = client.getUserClient();

            // These three PINs are offered in order before host.pin, one per attempt. With length
            // 5, no sequences and at most 2 similar digits, "1234" is too short, "97531" steps by
            // -2 each time and "12121" has three 1s, so each is refused in turn.
            for (String pin : new String[]{"1234", "97531", "12121"}) {
                host.createPins.add(pin.toCharArray());
            }
            // The fourth and accepted PIN: five digits, all different, with steps +1, +2, -1, +2
            // that make no sequence.
            host.pin = "12435".toCharArray();
            // The cast fails with ClassCastException if the handler answered with an error, which
            // fails the test right here.
            UserProfile profile = (UserProfile) SdkHost.register(user, SdkHost.provider(user, "mirovel"));
            assertEquals(Set.of(profile), user.getUserProfiles());
            assertTrue(user.isUserRegistered(profile));
            // Each PIN that breaks the policy (length, sequence, similar digits) is refused and asked again.
            assertEquals(List.of(9014, 9012, 9013), host.refusedPins);
        } finally {
            // Clearing the policy lets later tests on the same server run without it, even when an
            // assertion above has failed.
            SdkHost.server().pinPolicy = null;
        }
    }

    @Test
    public void registersThroughCustomIdentityProvidersInOneAndTwoSteps() throws Exception {
        SdkHost host = new SdkHost();
        List<String> steps = new ArrayList<>();
        // Custom providers are added before build, so getIdentityProviders lists them next to the
        // server's own providers and SdkHost.provider can find them by id.
        MirovelClient client = host.builder()
                .addCustomIdentityProvider(custom("one-step", null, steps))
                .addCustomIdentityProvider(custom("two-step", "initRegistration", steps))
                .build();
        host.start(client);
        UserClient user = client.getUserClient();

        // The registrations run one after the other, because register waits for each handler's
        // answer before returning.
        Object oneStep = SdkHost.register(user, SdkHost.provider(user, "one-step"));
        Object twoStep = SdkHost.register(user, SdkHost.provider(user, "two-step"));
        assertEquals(Set.of(oneStep, twoStep), user.getUserProfiles());
        // The two-step finish sent no data at first; the server asked for it again (4001) and the SDK retried.
        assertEquals(List.of("one-step finish", "two-step init", "two-step finish", "two-step finish"), steps);
    }

    @Test
    public void aRefusedOrCancelledBrowserRegistrationEndsInOnError() throws Exception {
        SdkHost host = new SdkHost();
        List<String> redirect = new ArrayList<>();
        // This replaces the host's default browser handler, so no request reaches the token
        // server's authorize URL. With nothing queued the user is treated as cancelling; otherwise
        // the next template is filled with the state the SDK sent and returned as the redirect.
        MirovelClient client = host.builder().setBrowserRegistrationRequestHandler((uri, callback) -> {
            if (redirect.isEmpty()) {
                callback.denyRegistration();
            } else {
                callback.handleRegistrationCallback(Uri.parse(String.format(redirect.remove(0), uri.getQueryParameter("state"))));
            }
        }).build();
        host.start(client);
        UserClient user = client.getUserClient();
        MirovelIdentityProvider provider = SdkHost.provider(user, "mirovel");

        List<Integer> errors = new ArrayList<>();
        // The first answer carries a server error with the real state. The second has a literal
        // wrong state, and String.format ignores the unused argument. The null adds nothing, so
        // the queue is empty and the handler denies.
        for (String answer : new String[]{"izzzorgapp://loginsuccess?error=invalid_scope&state=%s", "izzzorgapp://loginsuccess?code=c0de&state=wrong", null}) {
            if (answer != null) {
                redirect.add(answer);
            }
            // A success would make this cast throw, so each of the three rounds must end in
            // onError.
            errors.add(((MirovelRegistrationError) SdkHost.register(user, provider)).getErrorType());
        }
        // The server's error, a state that isn't the one sent, a cancel: each ends the registration in onError.
        assertEquals(List.of(10001, 10002, 9006), errors);
        // A failed or denied registration leaves no profile behind.
        assertEquals(Set.of(), user.getUserProfiles());
    }

    /**
     * Builds a custom provider whose actions record each call in steps. With init null the result
     * is a one-step action; otherwise it is a two-step action that first records init and then
     * runs the same finish.
     */
    private static MirovelCustomIdentityProvider custom(String id, String init, List<String> steps) {
        MirovelCustomRegistrationAction finish = (callback, info) -> {
            steps.add(id + " finish");
            // For a two-step provider the first finish finds exactly one "<id> finish" in steps
            // and returns "", so the server asks again. The second call counts 2 and returns the
            // proof. A one-step provider always returns the proof.
            callback.returnSuccess(init != null && Collections.frequency(steps, id + " finish") == 1 ? "" : "proof of " + id);
        };
        MirovelCustomRegistrationAction action = init == null ? finish : new MirovelCustomTwoStepRegistrationAction() {
            @Override
            public void initRegistration(MirovelCustomRegistrationCallback callback, CustomInfo customInfo) {
                steps.add(id + " init");
                // Init answers with no data; only finish carries the proof.
                callback.returnSuccess(null);
            }

            @Override
            public void finishRegistration(MirovelCustomRegistrationCallback callback, CustomInfo customInfo) {
                // Delegating keeps one finish path, so both kinds of provider share the same
                // recording and retry rule.
                finish.finishRegistration(callback, customInfo);
            }
        };
        return new MirovelCustomIdentityProvider() {
            @Override
            public String getId() {
                return id;
            }

            @Override
            public MirovelCustomRegistrationAction getRegistrationAction() {
                return action;
            }
        };
    }
}
