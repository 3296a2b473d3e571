// Stand-in for androidx.appcompat (not served by any registry here): Cordova's CordovaInterface
// hands plug-ins an AppCompatActivity; the plug-ins use only what android.app.Activity has.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
