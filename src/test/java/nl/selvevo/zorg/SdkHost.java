package nl.selvevo.zorg;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;

import com.mirovel.mobile.sdk.android.client.MirovelClient;
import com.mirovel.mobile.sdk.android.client.MirovelClientBuilder;
import com.mirovel.mobile.sdk.android.client.UserClient;
import com.mirovel.mobile.sdk.android.handlers.MirovelInitializationHandler;
import com.mirovel.mobile.sdk.android.handlers.MirovelRegistrationHandler;
import com.mirovel.mobile.sdk.android.handlers.MirovelResetHandler;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelInitializationError;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelPinValidationError;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelRegistrationError;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelResetError;
import com.mirovel.mobile.sdk.android.handlers.request.MirovelCreatePinRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.request.MirovelPinAuthenticationRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.request.callback.MirovelPinCallback;
import com.mirovel.mobile.sdk.android.model.MirovelIdentityProvider;
import com.mirovel.mobile.sdk.android.model.entity.AuthenticationAttemptCounter;
import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import devicekeystore.DeviceKeyStoreProvider;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.harmony.xnet.provider.jsse.PlatformTrustProvider;
import org.apache.harmony.xnet.provider.jsse.TrustManagerImpl;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.robolectric.RuntimeEnvironment;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.Security;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import tokenserver.TokenServer;

/**
 * The device's and the back end's part for the SDK under Robolectric: the platform providers the SDK expects, the
 * app's ANDROID_ID and signing certificate, and the token server stand-in on https://mirovel.example (port 443;
 * surefire's hosts file points the name here). Handlers answer with {@link #pin}.
 */
public final class SdkHost {

    private static TokenServer server;

    public final Application context = RuntimeEnvironment.getApplication();
    public char[] pin = "24680".toCharArray();
    /** PINs the create-PIN handler offers before {@link #pin}, and the error types of those refused. */
    public final Queue<char[]> createPins = new ArrayDeque<>();
    public final List<Integer> refusedPins = new ArrayList<>();

    public SdkHost() throws Exception {
        Security.removeProvider("BC");
        Security.insertProviderAt(new BouncyCastleProvider(), 1);
        PlatformTrustProvider.install();
        DeviceKeyStoreProvider.install();
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "5e1f0a2b3c4d5e6f");
        PackageInfo info = shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName());
        info.signingInfo = new SigningInfo(3, List.of(new Signature(new byte[]{0x30, 0x01, 0x02})), null, null);
    }

    /** The stand-in, started once for the whole run. */
    public static synchronized TokenServer server() throws Exception {
        if (server == null) {
            server = TokenServer.start(443);
        }
        return server;
    }

    /** As the app builds it: its own PIN handlers, the browser, the settings found by the SDK itself. */
    public MirovelClientBuilder builder() throws Exception {
        server();
        return new MirovelClientBuilder(context, new CreatePin(), new PinAuthentication())
                .setBrowserRegistrationRequestHandler((uri, callback) -> callback.handleRegistrationCallback(browse(uri)));
    }

    public MirovelClient build() throws Exception {
        return builder().build();
    }

    /** Acting as the browser: opens the authorize URL at the stand-in and returns where it redirects. */
    public static Uri browse(Uri uri) {
        try {
            KeyStore pinned = KeyStore.getInstance("BKS");
            try (InputStream in = new FileInputStream("src/main/res/raw/keystore")) {
                pinned.load(in, new char[0]);
            }
            TrustManagerImpl trust = new TrustManagerImpl(pinned);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(null, new TrustManager[]{trust}, null);
            OkHttpClient browser = new OkHttpClient.Builder().sslSocketFactory(tls.getSocketFactory(), trust)
                    .followRedirects(false).build();
            try (Response response = browser.newCall(new Request.Builder().url(uri.toString()).build()).execute()) {
                return Uri.parse(response.header("Location"));
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the client and returns what its handler received: a Set of profiles or the error. */
    public Object start(MirovelClient client) {
        return await(done -> client.start(new MirovelInitializationHandler() {
            @Override
            public void onSuccess(Set<UserProfile> profiles) {
                done.accept(profiles);
            }

            @Override
            public void onError(MirovelInitializationError error) {
                done.accept(error);
            }
        }));
    }

    public Object reset(MirovelClient client) {
        return await(done -> client.reset(new MirovelResetHandler() {
            @Override
            public void onSuccess(Set<UserProfile> profiles) {
                done.accept(profiles);
            }

            @Override
            public void onError(MirovelResetError error) {
                done.accept(error);
            }
        }));
    }

    /** Registers through the provider; returns the UserProfile or the error. */
    public static Object register(UserClient user, MirovelIdentityProvider provider) {
        return SdkHost.await(done -> user.registerUser(provider, new String[]{"read"}, new MirovelRegistrationHandler() {
            @Override
            public void onSuccess(UserProfile userProfile, CustomInfo customInfo) {
                done.accept(userProfile);
            }

            @Override
            public void onError(MirovelRegistrationError error) {
                done.accept(error);
            }
        }));
    }

    public static MirovelIdentityProvider provider(UserClient user, String id) {
        return user.getIdentityProviders().stream().filter(p -> p.getId().equals(id)).findFirst().orElseThrow();
    }

    /** Runs the call and the main looper until the handler has answered (30 s at most). */
    public static Object await(Consumer<Consumer<Object>> call) {
        AtomicReference<Object> result = new AtomicReference<>();
        call.accept(result::set);
        long end = System.currentTimeMillis() + 30_000;
        while (result.get() == null) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no answer from the SDK");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return result.get();
    }

    private final class CreatePin implements MirovelCreatePinRequestHandler {
        private MirovelPinCallback callback;

        @Override
        public void startPinCreation(UserProfile userProfile, MirovelPinCallback callback, int pinLength) {
            this.callback = callback;
            callback.acceptAuthenticationRequest(createPins.isEmpty() ? pin : createPins.remove());
        }

        @Override
        public void onNextPinCreationAttempt(MirovelPinValidationError pinValidationError) {
            refusedPins.add(pinValidationError.getErrorType());
            callback.acceptAuthenticationRequest(createPins.isEmpty() ? pin : createPins.remove());
        }

        @Override
        public void finishPinCreation() {
        }
    }

    private final class PinAuthentication implements MirovelPinAuthenticationRequestHandler {
        private MirovelPinCallback callback;

        @Override
        public void startAuthentication(UserProfile userProfile, MirovelPinCallback callback, AuthenticationAttemptCounter counter) {
            this.callback = callback;
            callback.acceptAuthenticationRequest(pin.clone());
        }

        @Override
        public void onNextAuthenticationAttempt(AuthenticationAttemptCounter counter) {
            callback.acceptAuthenticationRequest(pin.clone());
        }

        @Override
        public void finishAuthentication() {
        }
    }
}
