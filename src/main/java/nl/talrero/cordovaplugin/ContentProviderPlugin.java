package nl.talrero.cordovaplugin;

import android.content.ContentResolver;
import android.net.Uri;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

public class ContentProviderPlugin extends CordovaPlugin {

    private String WRONG_PARAMS ="Wrong parameters.";
    private String UNKNOWN_ERROR ="Unknown error.";

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callback) throws JSONException {
        if (action.equals("get")){
            try {
                final String uri = args.getString(0);
                // The read runs off the calling thread: true is returned at once and the result
                // arrives later through the callback.
                cordova.getThreadPool().execute(new Runnable() {
                    public void run() {
                        get(uri, callback);
                    }
                });
                return true;
            } catch (JSONException e) {
                // A missing or non-string first argument is reported here, and execution then
                // falls through to return false.
                callback.error("Invalid argument: " + e);
            }
        }
        return false;
    }

    private void get(String sUri, CallbackContext callback) {
        Uri fileURI = Uri.parse(sUri);

        if (fileURI == null || !ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(fileURI.getScheme())) {
            callback.error(WRONG_PARAMS);
            return;
        }

        try {
            byte[] buffer = readStreamAsByteArray(fileURI);
            String base64 = Base64.encodeToString(buffer, Base64.NO_WRAP);
            callback.success(base64);
        } catch (FileNotFoundException e) {
            callback.error("File not found.");
        } catch (IOException e) {
            callback.error("Something went wrong while reading: " + e.getMessage());
        } catch (AssertionError e) {
            callback.error("Unable to encode file.");
        }
    }

    private byte[] readStreamAsByteArray(Uri uri) throws FileNotFoundException, IOException {
        InputStream inputStream = cordova.getActivity().getContentResolver().openInputStream(uri);
        try {
            ByteArrayOutputStream temp = new ByteArrayOutputStream();
            byte buffer[] = new byte[4];
            int bytesRead;
            // Each call reads up to four bytes and exactly bytesRead of them are appended, until
            // read returns -1 at the end of the stream.
            while ((bytesRead = inputStream.read(buffer, 0, buffer.length)) != -1) { // TODO: this arbitrarily sets buffer size to 4 bytes
                temp.write(buffer, 0, bytesRead);
            }
            temp.flush();
            return temp.toByteArray();
        } finally {
            // Closes the stream whether reading succeeded or threw.
            inputStream.close();
        }
    }
}
