/*
 * Tests how the SDK client starts through SdkHost. A first start and a second start with a freshly
 * built client must both succeed, leave the server's registered client ids unchanged and keep the
 * same context, and a reset must then succeed. If the server forgets every client id, the next
 * start must report an initialization error and clear the local profiles, and the start after that
 * registers the device again. Building without a PIN handler must throw.
 */
package com.mirovel.mobile.sdk.android.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.mirovel.mobile.sdk.android.exception.MirovelInitializationException;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelInitializationError;
import com.mirovel.mobile.sdk.android.handlers.request.MirovelPinAuthenticationRequestHandler;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import nl.selvevo.zorg.MirovelConfigModel;
import nl.selvevo.zorg.SdkHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Set;

/** [start]: the SDK built as the app builds it, started against the token server stand-in, and reset. */
@RunWith(RobolectricTestRunner.class)
public class MirovelClientStartTest {

    @Test
    public void startsWithTheAppsSettingsThenReusesTheClientAndResets() throws Exception {
        SdkHost host = new SdkHost();
        MirovelClient client = host.build();
        assertTrue(client.getConfigModel() instanceof MirovelConfigModel);

        // An empty set is what a successful start returns here; a refused start returns an error
        // object in its place.
        Object first = host.start(client);
        assertEquals(Set.of(), first);
        // Snapshot of the client ids, compared after the second start to show that reusing the
        // client registered nothing new.
        Set<String> registered = SdkHost.server().clientIds();

        Object second = host.start(host.build());
        assertEquals(Set.of(), second);
        assertEquals(registered, SdkHost.server().clientIds());
        assertSame(client.getContext(), host.context);

        assertEquals(Set.of(), host.reset(MirovelClient.getInstance()));
    }

    @Test
    public void aRefusedClientReachesTheHandlerAsAnInitializationError() throws Exception {
        SdkHost host = new SdkHost();
        MirovelClient client = host.build();
        assertEquals(Set.of(), host.start(client));
        assertTrue(SdkHost.register(client.getUserClient(), SdkHost.provider(client.getUserClient(), "mirovel")) instanceof UserProfile);
        // Dropping every client id at the server makes the next start refused. The lambda wraps
        // the checked exception because forEach takes no throwing consumer.
        SdkHost.server().clientIds().forEach(id -> {
            try {
                SdkHost.server().forgetClient(id);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });

        Object refused = host.start(host.build());
        // If the start had succeeded, the cast would throw ClassCastException, which also fails
        // the test.
        assertEquals(9002, ((MirovelInitializationError) refused).getErrorType());
        assertEquals(Set.of(), MirovelClient.getInstance().getUserClient().getUserProfiles());
        // The local registration was wiped with it, so the next start registers the device again.
        assertEquals(Set.of(), host.start(host.build()));
        // Only the newly registered client is left, since every earlier id was forgotten.
        assertEquals(1, SdkHost.server().clientIds().size());
    }

    @Test
    public void buildWithoutAPinHandlerThrows() throws Exception {
        SdkHost host = new SdkHost();
        // The cast picks the constructor overload that takes a PIN handler, and null is passed for
        // both arguments.
        assertThrows(MirovelInitializationException.class,
                () -> new MirovelClientBuilder(host.context, null, (MirovelPinAuthenticationRequestHandler) null).build());
    }
}
