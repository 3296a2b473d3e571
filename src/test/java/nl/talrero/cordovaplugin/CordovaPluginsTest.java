/*
 * Robolectric tests drive two Cordova plug-ins through one CordovaHost. Each test calls exec with
 * a plug-in name, an action and a JSON argument array, then checks the PluginResult status and
 * string message. The content-provider tests first register byte streams with the shadow
 * ContentResolver, so the plug-in reads those bytes. The partner-app tests read back the Intent
 * the plug-in started from the shadow activity.
 */
package nl.talrero.cordovaplugin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.apache.cordova.PluginResult;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;

import nl.selvevo.zorg.CordovaHost;

@RunWith(RobolectricTestRunner.class)
public class CordovaPluginsTest {

    /**
     * JUnit builds a new test instance per test method, so each test gets its own host.
     */
    private final CordovaHost host = new CordovaHost();

    /**
     * getStatus gives the status as an int, so expected statuses are compared through the enum's
     * ordinal.
     */
    private static int ok() {
        return PluginResult.Status.OK.ordinal();
    }

    @Test
    public void getReturnsEachContentUriAsBase64() throws Exception {
        shadowOf(host.activity.getContentResolver()).registerInputStream(Uri.parse("content://docs/a"),
                new ByteArrayInputStream(new byte[]{1, 2, 3}));
        shadowOf(host.activity.getContentResolver()).registerInputStream(Uri.parse("content://docs/b"),
                new ByteArrayInputStream("hello".getBytes("UTF-8")));

        PluginResult a = host.exec("ContentProviderPlugin", "get", "[\"content://docs/a\"]");
        PluginResult b = host.exec("ContentProviderPlugin", "get", "[\"content://docs/b\"]");

        assertEquals(ok(), a.getStatus());
        // Bytes 1, 2, 3 split into the 6-bit groups 000000 010000 001000 000011, which index A, Q,
        // I, D. The five bytes of "hello" leave a last group of two bytes, so the result ends in
        // one '='.
        assertEquals("AQID", a.getStrMessage());
        assertEquals("aGVsbG8=", b.getStrMessage());
    }

    @Test
    public void getRefusesAnUriThatIsNotContent() throws Exception {
        PluginResult result = host.exec("ContentProviderPlugin", "get", "[\"file:///sdcard/a.txt\"]");

        assertEquals(PluginResult.Status.ERROR.ordinal(), result.getStatus());
        assertEquals("Wrong parameters.", result.getStrMessage());
    }

    @Test
    public void byUriStartsTheActivityInANewTaskAndEchoesTheUri() throws Exception {
        PluginResult result = host.exec("StartPartnerApp", "byURI", "[\"partner://open?x=1\"]");

        Intent started = shadowOf(host.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse("partner://open?x=1"), started.getData());
        // Masking with FLAG_ACTIVITY_NEW_TASK checks only that this flag is set, whatever other
        // flags the plug-in adds.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        assertEquals(ok(), result.getStatus());
        assertEquals("partner://open?x=1", result.getStrMessage());
    }

    @Test
    public void byUriRefusesAnEmptyString() throws Exception {
        PluginResult result = host.exec("StartPartnerApp", "byURI", "[\"\"]");

        assertEquals(PluginResult.Status.ERROR.ordinal(), result.getStatus());
        assertEquals("Expected one non-empty string argument.", result.getStrMessage());
    }
}
