package nl.selvevo.zorg;

import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;

import org.apache.cordova.PluginResult;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;

/**
 * The program's start, under Robolectric: the host loads res/xml/config.xml and runs each plug-in action
 * once, printing what comes back. Run it with the command in README.md.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() throws Exception {
        CordovaHost host = new CordovaHost();
        Uri document = Uri.parse("content://nl.selvevo.zorg.documents/letter");
        shadowOf(host.activity.getContentResolver()).registerInputStream(document,
                new ByteArrayInputStream("Zorg".getBytes("UTF-8")));

        print("ContentProviderPlugin.get", host.exec("ContentProviderPlugin", "get", "[\"" + document + "\"]"));
        print("StartPartnerApp.byURI", host.exec("StartPartnerApp", "byURI", "[\"partner://open\"]"));
        System.out.println("started: " + shadowOf(host.activity).getNextStartedActivity());
    }

    private static void print(String action, PluginResult result) {
        System.out.println(action + " -> " + PluginResult.StatusMessages[result.getStatus()] + ": "
                + result.getStrMessage());
    }
}
