package nl.selvevo.zorg;

import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;

import com.mirovel.mobile.sdk.android.client.MirovelClient;

import org.apache.cordova.PluginResult;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;

/**
 * The program's start, under Robolectric: the app builds the SDK with its own settings and PIN handlers, starts
 * it against the token server stand-in and resets it; the host loads res/xml/config.xml and runs each plug-in
 * action once. It prints what comes back. Run it with the command in README.md.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() throws Exception {
        SdkHost sdk = new SdkHost();
        MirovelClient client = sdk.build();
        System.out.println("settings: " + client.getConfigModel().getClass().getName());
        System.out.println("start -> " + sdk.start(client));
        System.out.println("reset -> " + sdk.reset(client));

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
