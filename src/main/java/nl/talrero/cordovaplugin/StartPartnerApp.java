/*
 * Cordova plugin that asks Android to open a URI sent from JavaScript, such as a link into another
 * app, and reports whether an activity could be started.
 */
package nl.talrero.cordovaplugin;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

public class StartPartnerApp extends CordovaPlugin {

    @Override
    public boolean execute(String action, JSONArray data, CallbackContext callbackContext) throws JSONException {
        if (action.equals("byURI")) {
            // A missing first argument throws a JSONException out of execute to Cordova.
            byURI(data.getString(0), callbackContext);
            return true;
        }
        return false;
    }

    private void byURI(String uri, CallbackContext callbackContext) {
        if (uri != null && uri.length() > 0) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            // Starts the target as a new task rather than inside this app's task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            try {
                cordova.getActivity().startActivity(intent);
            } catch (ActivityNotFoundException e)  {
                callbackContext.error("Could not find the activity to start." + e.getMessage());
                return;
            }
            // The URI is echoed back as success only after startActivity returned without error; a
            // null or empty string gets the error below instead.
            callbackContext.success(uri);
        }

        else callbackContext.error("Expected one non-empty string argument.");
    }
}
