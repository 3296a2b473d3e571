package tokenserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.harmony.xnet.provider.jsse.TrustManagerImpl;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.junit.Test;

import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Base64;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

/** The token server stand-in serves HTTPS for mirovel.example and registers a client over it. */
public class TokenServerTest {

    private static final MediaType JSON = MediaType.get("application/json");

    @Test
    public void registersAClientOverPinnedTls() throws Exception {
        TokenServer server = TokenServer.start(0);
        try {
            KeyStore pinned = KeyStore.getInstance("BKS", new BouncyCastleProvider());
            try (InputStream in = new FileInputStream("src/main/res/raw/keystore")) {
                pinned.load(in, new char[0]);
            }
            TrustManagerImpl trust = new TrustManagerImpl(pinned);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(null, new TrustManager[]{trust}, null);
            OkHttpClient http = new OkHttpClient.Builder().sslSocketFactory(tls.getSocketFactory(), trust).build();
            String base = "https://mirovel.example:" + server.port();

            JsonObject challenge = post(http, base + "/oauth/v2/client/challenge", "{\"registration_id\":\"reg-1\","
                    + "\"software_id\":\"zorg\",\"software_version\":\"1\",\"mirovel_sdk_platform\":\"android\","
                    + "\"mirovel_sdk_platform_version\":\"35\"}", 200);
            assertEquals("NONE", challenge.get("integrity_level").getAsString());

            String statement = Base64.getUrlEncoder().withoutPadding().encodeToString("{\"alg\":\"ES256\"}".getBytes(StandardCharsets.UTF_8))
                    + "." + Base64.getUrlEncoder().withoutPadding().encodeToString("{\"mirovel_registration_id\":\"reg-1\"}".getBytes(StandardCharsets.UTF_8))
                    + ".c2ln";
            JsonObject registered = post(http, base + "/oauth/v3/client/response", "{\"client_name\":\"zorg\","
                    + "\"jwks\":{\"keys\":[{\"kty\":\"EC\",\"x\":\"AA\",\"y\":\"AA\"}]},\"software_statement\":\"" + statement + "\"}", 201);
            assertTrue(server.clientIds().contains(registered.get("client_id").getAsString()));

            JsonObject again = post(http, base + "/oauth/v3/client/response", "{\"jwks\":{\"keys\":[]},"
                    + "\"software_statement\":\"" + statement + "\"}", 400);
            assertEquals("invalid_request", again.get("error").getAsString());
        } finally {
            server.stop();
        }
    }

    private static JsonObject post(OkHttpClient http, String url, String json, int status) throws Exception {
        try (Response response = http.newCall(new Request.Builder().url(url).post(RequestBody.create(json, JSON)).build()).execute()) {
            assertEquals(status, response.code());
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }
}
