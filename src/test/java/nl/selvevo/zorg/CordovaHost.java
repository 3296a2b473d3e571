/*
 * Stands in for a Cordova app's shell in tests: it builds a Robolectric activity, reads the
 * plug-in list from config.xml, and creates Cordova's PluginManager over a proxy web view. exec
 * hands an action to the PluginManager, and the proxy's sendPluginResult puts each result in a
 * blocking queue that exec then waits on. The queue is the only state shared between the plug-ins'
 * threads and the test thread.
 */
package nl.selvevo.zorg;

import androidx.appcompat.app.AppCompatActivity;

import org.apache.cordova.ConfigXmlParser;
import org.apache.cordova.CordovaInterfaceImpl;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.PluginManager;
import org.apache.cordova.PluginResult;
import org.robolectric.Robolectric;

import java.lang.reflect.Proxy;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The host's part, as a Cordova app does it: ConfigXmlParser reads res/xml/config.xml, and Cordova's own
 * PluginManager loads the plug-ins it names and runs their actions. The web view only carries results back.
 */
public final class CordovaHost {

    public final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    /**
     * Blocking, because plug-ins may send their result from the executor thread while the caller
     * waits in poll.
     */
    private final BlockingQueue<PluginResult> results = new LinkedBlockingQueue<>();
    private final PluginManager pluginManager;

    public CordovaHost() {
        ConfigXmlParser parser = new ConfigXmlParser();
        // Reads config.xml from the activity's resources; the preferences and plug-in entries used
        // below come from this one parse.
        parser.parse(activity);
        // Only three web view methods are answered. Any other call returns false when it returns
        // boolean, since null cannot be unboxed to a primitive there, and null otherwise.
        CordovaWebView webView = (CordovaWebView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{CordovaWebView.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "sendPluginResult":
                            results.add((PluginResult) args[0]);
                            return null;
                        case "getPreferences":
                            return parser.getPreferences();
                        case "getContext":
                            return activity;
                        default:
                            return method.getReturnType() == boolean.class ? false : null;
                    }
                });
        // The single-thread executor runs the plug-ins' background work, one task at a time.
        pluginManager = new PluginManager(webView,
                new CordovaInterfaceImpl(activity, Executors.newSingleThreadExecutor()), parser.getPluginEntries());
    }

    /** Runs one plug-in action, as cordova.exec does from JavaScript, and waits for its result. */
    public PluginResult exec(String service, String action, String jsonArgs) throws InterruptedException {
        // The callback id is service plus action, so the same action run twice reuses one id.
        pluginManager.exec(service, action, service + action, jsonArgs);
        // Takes the oldest queued result, so an extra result left by an earlier action would be
        // returned here instead.
        PluginResult result = results.poll(10, TimeUnit.SECONDS);
        if (result == null) {
            throw new AssertionError("no result from " + service + "." + action);
        }
        return result;
    }
}
