package nl.selvevo.zorg;

import android.os.Build;

import androidx.annotation.NonNull;

import com.mirovel.mobile.sdk.android.model.MirovelClientConfigModel;

/**
 * Fixed client settings handed to the Mirovel SDK. Each getter returns its own literal rather than
 * the matching field, so a changed value must be edited in both places, or toString will show
 * something other than what the SDK receives.
 */
public class MirovelConfigModel implements MirovelClientConfigModel {

    private final String appIdentifier = "YOUR_APP_IDENTIFIER";
    private final String appPlatform = "android";
    private final String redirectionUri = "izzzorgapp://loginsuccess";
    private final String appVersion = "1.12.640";
    private final String baseURL = "https://mirovel.example";
    private final String resourceBaseURL = "https://mxapp.example";
    private final String keystoreHash = "3e2857b7f72c41341d5373c7142d0564689492c54348749361f7d917314a8450";
    private final int maxPinFailures = 5;
    private final String serverPublicKey = null;

    @Override
    public String getAppIdentifier() {
        return "YOUR_APP_IDENTIFIER";
    }

    @Override
    public String getAppPlatform() {
        return "android";
    }

    @Override
    public String getAppVersion() {
        return "1.12.640";
    }

    @Override
    public String getBaseUrl() {
        return "https://mirovel.example";
    }

    @Override
    public int getCertificatePinningKeyStore() {
        // Raw resource id of the keystore used for certificate pinning; it is paired with the hash
        // from getKeyStoreHash.
        return R.raw.keystore;
    }

    @Override
    public String getKeyStoreHash() {
        return "3e2857b7f72c41341d5373c7142d0564689492c54348749361f7d917314a8450";
    }

    public int getMaxPinFailures() {
        return 5;
    }

    @Override
    public String getRedirectUri() {
        return "izzzorgapp://loginsuccess";
    }

    @Override
    public String getResourceBaseUrl() {
        return "https://mxapp.example";
    }

    public boolean shouldGetIdToken() {
        return false;
    }

    /**
     * Returns the name of this device, made of its brand and model.
     *
     * @return Name of the device
     */
    @Override
    public String getDeviceName() {
        // Brand and model joined by one space, for example "BRAND MODEL".
        return Build.BRAND + " " + Build.MODEL;
    }

    /**
     * Provides the server certificate used for SSL or TLS communication, in PEM format.
     *
     * @return Server certificate used for SSL or TLS communication, or null when none is set.
     */
    @Override
    public String getServerPublicKey() {
        // Always null here; string concatenation in toString prints it as the text "null".
        return serverPublicKey;
    }

    @NonNull
    @Override
    public String toString() {
        // The keystore hash comes from the getter, while every other entry comes from a field.
        return "ConfigModel{" +
                "  appIdentifier='" + appIdentifier + '\'' +
                ", appPlatform='" + appPlatform + '\'' +
                ", redirectionUri='" + redirectionUri + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", baseURL='" + baseURL + '\'' +
                ", maxPinFailures='" + maxPinFailures + '\'' +
                ", resourceBaseURL='" + resourceBaseURL + '\'' +
                ", keyStoreHash='" + getKeyStoreHash() + '\'' +
                ", serverPublicKey='" + serverPublicKey + '\'' +
                '}';
    }
}
