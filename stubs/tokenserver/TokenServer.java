// Stands in for the Mirovel token server the SDK calls (shared/token-server.md): HTTPS, state in memory, answers computed from the requests.
package tokenserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.bouncycastle.openpgp.PGPPublicKey;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * The token server stand-in: registers clients (challenge, response, migration), validates them, hands out
 * authorization codes, tokens (with refresh-token rotation and revocation), profile ids, custom registration
 * and custom authenticator results, PGP enrollment keys, push transactions and app-to-web login tokens.
 * Start it with {@link #start(int)} (443 in the real runs, 0 for a free port); it serves the certificate in
 * server.p12 beside this class (CN/SAN mirovel.example, mxapp.example). The host drives what a user or a
 * back end would do elsewhere through {@link #startTransaction}, {@link #startOtpTransaction} and the
 * settings lists.
 */
public final class TokenServer {

    static final String ASSERTION_TYPE = "urn:ietf:params:oauth:client-assertion-type:jwt-bearer";
    private static final Pattern PROFILE_ID = Pattern.compile("[A-Za-z0-9]{6}");
    private static final String ALPHANUMERIC = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final int EXPIRES_IN = 3600;

    /** Functions validate reports as allowed; the host may change them before the SDK starts. */
    public final List<String> allowedFunctions = new ArrayList<>(List.of("finger_print", "implicit_authentication"));
    /** Identity providers validate reports: id, name, interaction_type (BROWSER, API), flow_type (ONE_STEP, TWO_STEP). */
    public final List<Map<String, String>> identityProviders = new ArrayList<>(List.of(
            idp("mirovel", "Mirovel", "BROWSER", "ONE_STEP"),
            idp("two-step", "Two step", "API", "TWO_STEP"),
            idp("one-step", "One step", "API", "ONE_STEP")));
    /** Custom authenticators validate reports: id to name. */
    public final Map<String, String> customAuthenticators = new LinkedHashMap<>(Map.of("password", "Password"));
    public int maxAllowedPinAttempts = 3;
    /** Scopes the client_credentials grant gives; any other is refused with invalid_scope. */
    public final List<String> deviceScopes = new ArrayList<>(List.of("read", "write"));
    /** The PIN policy validate sends as pin_policy (length, sequences_allowed, max_similar_digits, black_list); null sends none. */
    public Map<String, Object> pinPolicy;

    private final HttpsServer server;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> challenges = new HashMap<>();
    private final Map<String, Client> clients = new LinkedHashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    private final Map<String, Token> tokens = new HashMap<>();
    private final Map<String, String[]> customTransactions = new HashMap<>();
    private final Map<String, Transaction> transactions = new LinkedHashMap<>();
    private final Map<String, String> loginTokens = new HashMap<>();

    private static final class Client {
        final String id;
        final String registrationId;
        final JsonElement jwks;
        final Set<String> profiles = new LinkedHashSet<>();
        final Set<String> fingerprintProfiles = new LinkedHashSet<>();
        final Map<String, Map<String, String>> customRegistrations = new HashMap<>();
        String pushToken;
        /** Mobile-auth keys per enrolled profile: the app's public key and the server's own pair. */
        final Map<String, PGPPublicKey> appKeys = new HashMap<>();
        final Map<String, ServerPgp> serverKeys = new HashMap<>();

        Client(String id, String registrationId, JsonElement jwks) {
            this.id = id;
            this.registrationId = registrationId;
            this.jwks = jwks;
        }
    }

    private static final class Code {
        final String clientId, redirectUri, scope;

        Code(String clientId, String redirectUri, String scope) {
            this.clientId = clientId;
            this.redirectUri = redirectUri;
            this.scope = scope;
        }
    }

    /** kind: access, pin (refresh) or finger_print (refresh). */
    private static final class Token {
        final String clientId, profileId, kind, scope;
        final long expires;

        Token(String clientId, String profileId, String kind, String scope, long expires) {
            this.clientId = clientId;
            this.profileId = profileId;
            this.kind = kind;
            this.scope = scope;
            this.expires = expires;
        }
    }

    private static final class Transaction {
        final String id, clientId, profileId, message, token, method, signingData, otp;
        final long created = System.currentTimeMillis();
        final int timeToLive = 300;
        String state = "pending";

        Transaction(String id, String clientId, String profileId, String message, String token, String method,
                    String signingData, String otp) {
            this.id = id;
            this.clientId = clientId;
            this.profileId = profileId;
            this.message = message;
            this.token = token;
            this.method = method;
            this.signingData = signingData;
            this.otp = otp;
        }
    }

    /** An answer the handler turns into a JSON error body. */
    private static final class Refusal extends Exception {
        final int status;
        final String error;

        Refusal(int status, String error, String description) {
            super(description);
            this.status = status;
            this.error = error;
        }
    }

    private static final class Reply {
        final int status;
        final Object body;
        final String location;

        Reply(int status, Object body, String location) {
            this.status = status;
            this.body = body;
            this.location = location;
        }
    }

    private TokenServer(int port) throws Exception {
        // BouncyCastle reads the PKCS#12 file: the JDK's reader takes its ciphers from whichever provider stands first.
        KeyStore keyStore = KeyStore.getInstance("PKCS12", new org.bouncycastle.jce.provider.BouncyCastleProvider());
        try (InputStream in = TokenServer.class.getResourceAsStream("server.p12")) {
            keyStore.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        keys.init(keyStore, "changeit".toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS", "SunJSSE");
        tls.init(keys.getKeyManagers(), null, null);
        initJdkTls(tls);
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("mirovel.example"), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "token-server");
            thread.setDaemon(true);
            return thread;
        }));
        server.createContext("/", this::handle);
    }

    /**
     * The JDK's TLS builds its table of EC groups once, from the first provider of AlgorithmParameters "EC";
     * Robolectric's Conscrypt, put first, cannot give them (ECFieldF2m), which breaks the JDK's TLS for the
     * whole JVM. So the table is built here with the providers ahead of SunEC that offer it set aside a moment.
     */
    private static synchronized void initJdkTls(SSLContext tls) {
        Map<Integer, Provider> setAside = new LinkedHashMap<>();
        Provider[] providers = Security.getProviders();
        for (int i = 0; i < providers.length && !providers[i].getName().equals("SunEC"); i++) {
            if (providers[i].getService("AlgorithmParameters", "EC") != null) {
                setAside.put(i + 1, providers[i]);
            }
        }
        setAside.values().forEach(provider -> Security.removeProvider(provider.getName()));
        try {
            tls.createSSLEngine();
        } finally {
            setAside.forEach((position, provider) -> Security.insertProviderAt(provider, position));
        }
    }

    /** Serves on the address mirovel.example has on this machine (the hosts file), at the port (0: a free one). */
    public static TokenServer start(int port) throws Exception {
        TokenServer tokenServer = new TokenServer(port);
        tokenServer.server.start();
        return tokenServer;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    // ---- what the host does in place of a back end ----

    /** The client ids registered so far. */
    public synchronized Set<String> clientIds() {
        return new LinkedHashSet<>(clients.keySet());
    }

    /** Forgets a registered client, so its next validation is refused with invalid_client. */
    public synchronized void forgetClient(String clientId) {
        clients.remove(clientId);
    }

    /** Whether a registered client still holds the profile (deregistration takes it out). */
    public synchronized boolean hasProfile(String profileId) {
        return clientOfProfile(profileId) != null;
    }

    /** The push token the client of this profile enrolled, or null. */
    public synchronized String pushToken(String profileId) {
        Client client = clientOfProfile(profileId);
        return client == null ? null : client.pushToken;
    }

    /**
     * Opens a mobile-auth transaction for a profile that enrolled its PGP key; method PUSH,
     * PUSH_WITH_PIN, PUSH_WITH_FINGERPRINT or PUSH_WITH_CUSTOM_AUTHENTICATOR; signingData may be null.
     * Returns the transaction id (what a push message carries).
     */
    public synchronized String startTransaction(String profileId, String message, String method, String signingData) {
        return openTransaction(profileId, message, method, signingData, null).id;
    }

    /** Opens an OTP transaction and returns the code the user would be shown: base64 of {"otp","transaction_id"}. */
    public synchronized String startOtpTransaction(String profileId, String message) {
        Transaction transaction = openTransaction(profileId, message, "PUSH", null, newId(ALPHANUMERIC, 8));
        JsonObject code = new JsonObject();
        code.addProperty("otp", transaction.otp);
        code.addProperty("transaction_id", transaction.id);
        return Base64.getEncoder().encodeToString(code.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** pending, accepted, denied or signed. */
    public synchronized String transactionState(String transactionId) {
        Transaction transaction = transactions.get(transactionId);
        return transaction == null ? null : transaction.state;
    }

    private Transaction openTransaction(String profileId, String message, String method, String signingData, String otp) {
        Client client = clientOfProfile(profileId);
        if (client == null || !client.appKeys.containsKey(profileId)) {
            throw new IllegalStateException("Profile " + profileId + " is not enrolled for mobile authentication");
        }
        Transaction transaction = new Transaction(newId(null, 0), client.id, profileId, message, newId(null, 0), method,
                signingData, otp);
        transactions.put(transaction.id, transaction);
        return transaction;
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) {
        Reply reply;
        try {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            synchronized (this) {
                reply = route(exchange, body);
            }
        } catch (Refusal refusal) {
            reply = new Reply(refusal.status, error(refusal.error, refusal.getMessage()), null);
        } catch (Exception e) {
            reply = new Reply(500, error("server_error", String.valueOf(e)), null);
        }
        try (exchange) {
            byte[] out = reply.body == null ? new byte[0] : gson.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
            if (reply.body != null) {
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            }
            if (reply.location != null) {
                exchange.getResponseHeaders().set("Location", reply.location);
            }
            exchange.sendResponseHeaders(reply.status, out.length == 0 ? -1 : out.length);
            if (out.length > 0) {
                try (OutputStream stream = exchange.getResponseBody()) {
                    stream.write(out);
                }
            }
        } catch (Exception ignored) {
            // The client went away.
        }
    }

    private static Map<String, String> error(String error, String description) {
        Map<String, String> body = new LinkedHashMap<>();
        body.put("error", error);
        body.put("error_description", description);
        return body;
    }

    private Reply route(HttpExchange exchange, String body) throws Exception {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath().replaceAll("/+$", "");
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        Matcher m;
        if (String.valueOf(exchange.getRequestHeaders().getFirst("Host")).startsWith("mxapp.example")) {
            return resource(method, path, authorization);
        }
        if (method.equals("GET") && path.equals("/oauth/authorize")) {
            return authorize(form(exchange.getRequestURI().getRawQuery()));
        }
        if (method.equals("GET") && path.equals("/oauth/v1/login")) {
            return login(form(exchange.getRequestURI().getRawQuery()));
        }
        if (method.equals("GET") && (m = match("/oauth/v3/authenticate/transaction/([^/]+)/data", path)) != null) {
            return transactionData(m.group(1), form(exchange.getRequestURI().getRawQuery()));
        }
        if (method.equals("DELETE") && (m = match("/oauth/v2/custom-auth/([^/]+)/deregistration", path)) != null) {
            return customAuthDeregistration(bearer(authorization), m.group(1));
        }
        if (!method.equals("POST")) {
            throw new Refusal(405, "invalid_request", method + " " + path + " is not served");
        }
        switch (path) {
            case "/oauth/v2/client/challenge":
                return challenge(json(body));
            case "/oauth/v2/client/migration/challenge":
                return migrationChallenge(authorization, json(body));
            case "/oauth/v3/client/response":
            case "/oauth/v3/client/migration/response":
                return register(json(body), path.contains("migration"));
            case "/oauth/v3/client/validate":
                return validate(json(body));
            case "/oauth/token":
                return token(form(body));
            case "/oauth/revoke":
                return revoke(form(body));
            case "/oauth/revoke/token":
                return revokeByType(form(body));
            case "/oauth/v3/enrollment/keys":
                return enrollKeys(bearer(authorization), json(body));
            case "/oauth/v3/enrollment/push":
                return enrollPush(clients.get(bearer(authorization).clientId), json(body));
            case "/oauth/v3/enrollment/push/update": {
                JsonObject request = json(body);
                return enrollPush(assertedClient(text(request, "client_assertion_type"), text(request, "client_assertion")), request);
            }
            case "/oauth/v2/authenticate/transactions":
                return pendingTransactions(json(body));
            case "/oauth/v1/create-login-token":
                return createLoginToken(bearer(authorization), json(body), exchange.getRequestHeaders().getFirst("Host"));
            default:
                break;
        }
        if ((m = match("/oauth/v2/custom-registration/([^/]+)/(init|complete)", path)) != null) {
            String idp = URLDecoder.decode(m.group(1), StandardCharsets.UTF_8);
            return m.group(2).equals("init") ? customRegistrationInit(idp, json(body)) : customRegistrationComplete(idp, json(body));
        }
        if ((m = match("/oauth/v2/custom-auth/([^/]+)/registration/complete", path)) != null) {
            return customAuthRegistration(bearer(authorization), URLDecoder.decode(m.group(1), StandardCharsets.UTF_8), json(body));
        }
        if ((m = match("/oauth/v2/custom-auth/([^/]+)/authentication/complete", path)) != null) {
            return customAuthAuthentication(URLDecoder.decode(m.group(1), StandardCharsets.UTF_8), json(body));
        }
        if ((m = match("/oauth/v3/authenticate/transaction/([^/]+)/answer", path)) != null) {
            return answer(m.group(1), form(body).get("answer"));
        }
        if ((m = match("/oauth/v2/authenticate/transaction/([^/]+)/signing", path)) != null) {
            return signing(m.group(1), form(body).get("data"));
        }
        throw new Refusal(404, "not_found", "POST " + path + " is not served");
    }

    // ---- registration and validation ----

    private Reply challenge(JsonObject request) throws Refusal {
        String registrationId = required(request, "registration_id");
        required(request, "software_id");
        for (Client client : clients.values()) {
            if (registrationId.equals(client.registrationId)) {
                throw new Refusal(409, "identifier_conflict", "registration_id is in use");
            }
        }
        return new Reply(200, newChallenge(registrationId), null);
    }

    private Reply migrationChallenge(String authorization, JsonObject request) throws Refusal {
        if (authorization == null || !authorization.startsWith("Basic ")) {
            throw new Refusal(401, "invalid_client", "Basic client credentials required");
        }
        String credentials = new String(Base64.getDecoder().decode(authorization.substring(6).trim()), StandardCharsets.UTF_8);
        required(request, "software_id");
        return new Reply(200, newChallenge("migration:" + credentials.split(":", 2)[0]), null);
    }

    private Map<String, String> newChallenge(String key) {
        byte[] bytes = new byte[32];
        random.nextBytes(bytes);
        String challenge = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        challenges.put(key, challenge);
        Map<String, String> reply = new LinkedHashMap<>();
        reply.put("integrity_level", "NONE");
        reply.put("challenge", challenge);
        return reply;
    }

    /** The challenge response is not verified (integrity level NONE); the challenge must have been issued. */
    private Reply register(JsonObject request, boolean migration) throws Refusal {
        JsonObject statement = claims(required(request, "software_statement"));
        String key = migration ? "migration:" + text(statement, "mirovel_existing_client_id") : text(statement, "mirovel_registration_id");
        if (key == null || challenges.remove(key) == null) {
            throw new Refusal(400, "invalid_request", "no challenge was issued for this registration");
        }
        if (!request.has("jwks")) {
            throw new Refusal(400, "invalid_request", "jwks missing");
        }
        Client client = new Client(newId(null, 0), migration ? null : key, request.get("jwks"));
        clients.put(client.id, client);
        JsonObject reply = request.deepCopy();
        reply.remove("jwks");
        reply.addProperty("client_id", client.id);
        return new Reply(201, reply, null);
    }

    private Reply validate(JsonObject request) throws Refusal {
        Client client = assertedClient(text(request, "client_assertion_type"), text(request, "client_assertion"));
        JsonObject config = new JsonObject();
        config.addProperty("max_allowed_pin_attempts", maxAllowedPinAttempts);
        config.add("allowed_functions", gson.toJsonTree(allowedFunctions));
        if (pinPolicy != null) {
            config.add("pin_policy", gson.toJsonTree(pinPolicy));
        }
        List<Map<String, Object>> authenticators = new ArrayList<>();
        if (allowedFunctions.contains("finger_print")) {
            authenticators.add(authenticator("finger_print", "Fingerprint", "fingerprint", client.fingerprintProfiles));
        }
        for (Map.Entry<String, String> custom : customAuthenticators.entrySet()) {
            Set<String> registered = new LinkedHashSet<>();
            client.customRegistrations.forEach((profile, ids) -> {
                if (ids.containsKey(custom.getKey())) {
                    registered.add(profile);
                }
            });
            authenticators.add(authenticator(custom.getKey(), custom.getValue(), "custom", registered));
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("client_id", client.id);
        reply.add("config", config);
        reply.add("profiles", gson.toJsonTree(client.profiles));
        reply.add("authenticators", gson.toJsonTree(authenticators));
        reply.add("identity_providers", gson.toJsonTree(identityProviders));
        return new Reply(200, reply, null);
    }

    private static Map<String, Object> authenticator(String id, String name, String type, Set<String> profiles) {
        Map<String, Object> authenticator = new LinkedHashMap<>();
        authenticator.put("id", id);
        authenticator.put("name", name);
        authenticator.put("type", type);
        authenticator.put("enabled", true);
        authenticator.put("profiles", new ArrayList<>(profiles));
        return authenticator;
    }

    // ---- browser authorization ----

    /** The user is taken to have signed in and consented: a code for the client and redirect URI. */
    private Reply authorize(Map<String, String> query) throws Refusal {
        String redirectUri = query.get("redirect_uri");
        if (redirectUri == null || !clients.containsKey(query.get("client_id"))) {
            throw new Refusal(400, "invalid_request", "unknown client or no redirect_uri");
        }
        Map<String, String> result = new LinkedHashMap<>();
        String idp = query.get("idp");
        Map<String, String> provider = idp == null ? null : identityProvider(idp);
        if (!"code".equals(query.get("response_type"))) {
            result.put("error", "unsupported_response_type");
        } else if (idp != null && (provider == null || !"BROWSER".equals(provider.get("interaction_type")))) {
            result.put("error", "invalid_request");
        } else {
            String code = newId(null, 0);
            codes.put(code, new Code(query.get("client_id"), redirectUri, query.get("scope")));
            result.put("code", code);
        }
        if (query.get("state") != null) {
            result.put("state", query.get("state"));
        }
        StringBuilder location = new StringBuilder(redirectUri).append(redirectUri.contains("?") ? '&' : '?');
        result.forEach((k, v) -> location.append(k).append('=').append(URLEncoder.encode(v, StandardCharsets.UTF_8)).append('&'));
        location.setLength(location.length() - 1);
        return new Reply(302, null, location.toString());
    }

    // ---- tokens ----

    private Reply token(Map<String, String> form) throws Refusal {
        Client client = assertedClient(form.get("client_assertion_type"), form.get("client_assertion"));
        String grantType = String.valueOf(form.get("grant_type"));
        String profileId = form.get("profile_id");
        switch (grantType) {
            case "authorization_code": {
                // Codes here never expire, and a code used a second time is only refused. The
                // OAuth 2.0 authorization code grant keeps codes short-lived. It also has the
                // server revoke, where it can, the tokens already issued from a code that is
                // presented twice.
                Code code = codes.remove(String.valueOf(form.get("code")));
                if (code == null || !code.clientId.equals(client.id) || !code.redirectUri.equals(form.get("redirect_uri"))) {
                    throw new Refusal(400, "invalid_grant", "unknown or used authorization code");
                }
                return new Reply(200, issue(client, newProfile(client, profileId), code.scope, "pin", false), null);
            }
            case "refresh_token": {
                boolean fingerprint = "finger_print".equals(form.get("token_type_hint"));
                Token old = refreshToken(client, form, fingerprint ? "finger_print" : "pin");
                return new Reply(200, issue(client, old.profileId, old.scope, fingerprint ? null : "pin", fingerprint), null);
            }
            case "urn:mirovel.com:oauth2:grant_type:fingerprint": {
                Token old = refreshToken(client, form, "pin");
                client.fingerprintProfiles.add(old.profileId);
                return new Reply(200, issue(client, old.profileId, old.scope, "pin", true), null);
            }
            case "urn:mirovel.com:oauth2:grant_type:implicit_authentication":
                knownProfile(client, profileId);
                return new Reply(200, issue(client, profileId, form.get("scope"), null, false), null);
            case "client_credentials":
                for (String scope : String.valueOf(form.getOrDefault("scope", "")).split("[ ,]+")) {
                    if (!scope.isEmpty() && !deviceScopes.contains(scope)) {
                        throw new Refusal(400, "invalid_scope", "scope " + scope + " is not granted to devices");
                    }
                }
                return new Reply(200, issue(client, null, form.get("scope"), null, false), null);
            default:
                throw new Refusal(400, "unsupported_grant_type", grantType);
        }
    }

    /** Takes the refresh token out of use (rotation); an unknown one, e.g. from a wrong PIN, is invalid_grant. */
    private Token refreshToken(Client client, Map<String, String> form, String kind) throws Refusal {
        String profileId = form.get("profile_id");
        knownProfile(client, profileId);
        Token old = tokens.get(String.valueOf(form.get("refresh_token")));
        if (old == null || !old.kind.equals(kind) || !old.clientId.equals(client.id) || !old.profileId.equals(profileId)) {
            throw new Refusal(400, "invalid_grant", "unknown refresh token");
        }
        tokens.remove(form.get("refresh_token"));
        return old;
    }

    private void knownProfile(Client client, String profileId) throws Refusal {
        if (profileId == null || !client.profiles.contains(profileId)) {
            throw new Refusal(400, "invalid_profile", "unknown profile " + profileId);
        }
    }

    private String newProfile(Client client, String requested) throws Refusal {
        String profileId = requested;
        if (profileId == null) {
            do {
                profileId = newId(ALPHANUMERIC, 6);
            } while (clientOfProfile(profileId) != null);
        } else if (!PROFILE_ID.matcher(profileId).matches() || (clientOfProfile(profileId) != null
                && !client.profiles.contains(profileId))) {
            throw new Refusal(400, "invalid_request", "profile_id must be 6 alphanumerics, not in use elsewhere");
        }
        client.profiles.add(profileId);
        return profileId;
    }

    /** An access token, and a rotated refresh token of refreshKind and/or a new fingerprint one when asked. */
    private Map<String, Object> issue(Client client, String profileId, String scope, String refreshKind, boolean fingerprint) {
        long expires = System.currentTimeMillis() + EXPIRES_IN * 1000L;
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("token_type", "bearer");
        reply.put("access_token", store(new Token(client.id, profileId, "access", scope, expires)));
        if (refreshKind != null) {
            reply.put("refresh_token", store(new Token(client.id, profileId, refreshKind, scope, Long.MAX_VALUE)));
        }
        if (fingerprint) {
            reply.put("secondary_refresh_token", store(new Token(client.id, profileId, "finger_print", scope, Long.MAX_VALUE)));
        }
        reply.put("expires_in", EXPIRES_IN);
        if (profileId != null) {
            reply.put("profile_id", profileId);
        }
        return reply;
    }

    private String store(Token token) {
        String value = newId(null, 0);
        tokens.put(value, token);
        return value;
    }

    private Reply revoke(Map<String, String> form) throws Refusal {
        Client client = assertedClient(form.get("client_assertion_type"), form.get("client_assertion"));
        Token token = tokens.get(String.valueOf(form.get("token")));
        if (token != null && token.clientId.equals(client.id)) {
            tokens.remove(form.get("token"));
        }
        return new Reply(200, null, null);
    }

    /** Revokes the profile's tokens of one kind; with no kind, all of them, and the profile leaves the client. */
    private Reply revokeByType(Map<String, String> form) throws Refusal {
        Client client = assertedClient(form.get("client_assertion_type"), form.get("client_assertion"));
        String profileId = form.get("profile_id");
        String kind = form.get("access_token_type");
        tokens.values().removeIf(t -> t.clientId.equals(client.id) && profileId != null && profileId.equals(t.profileId)
                && (kind == null || kind.equals(t.kind) || (kind.equals("access_token") && t.kind.equals("access"))));
        if (kind == null || kind.equals("finger_print")) {
            client.fingerprintProfiles.remove(profileId);
        }
        if (kind == null) {
            client.profiles.remove(profileId);
            client.customRegistrations.remove(profileId);
        }
        return new Reply(200, null, null);
    }

    // ---- custom registration and custom authenticators ----

    private Reply customRegistrationInit(String idp, JsonObject request) throws Refusal {
        Client client = assertedClient(text(request, "client_assertion_type"), text(request, "client_assertion"));
        Map<String, String> provider = apiProvider(idp);
        if (!"TWO_STEP".equals(provider.get("flow_type"))) {
            throw new Refusal(400, "invalid_request", idp + " has no init step");
        }
        String transactionId = newId(null, 0);
        String challenge = newId(null, 0);
        customTransactions.put(transactionId, new String[]{client.id, idp, challenge});
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("status", 2000);
        reply.put("data", challenge);
        reply.put("transaction_id", transactionId);
        return new Reply(200, reply, null);
    }

    /** A two-step registration must name its init transaction; the data the app sends is taken as the user's proof. */
    private Reply customRegistrationComplete(String idp, JsonObject request) throws Refusal {
        Client client = assertedClient(text(request, "client_assertion_type"), text(request, "client_assertion"));
        Map<String, String> provider = apiProvider(idp);
        String transactionId = text(request, "transaction_id");
        Map<String, Object> reply = new LinkedHashMap<>();
        if ("TWO_STEP".equals(provider.get("flow_type"))) {
            String[] init = transactionId == null ? null : customTransactions.get(transactionId);
            if (init == null || !init[0].equals(client.id) || !init[1].equals(idp)) {
                throw new Refusal(400, "invalid_transaction", "unknown custom registration transaction");
            }
        }
        String data = text(request, "data");
        if (data == null || data.isEmpty()) {
            reply.put("status", 4001);
            reply.put("data", "no registration data");
            return new Reply(200, reply, null);
        }
        // The init transaction stays until a finish is accepted, so the app may send its data again.
        customTransactions.remove(transactionId);
        List<String> scope = new ArrayList<>();
        if (request.has("scope") && request.get("scope").isJsonArray()) {
            request.getAsJsonArray("scope").forEach(s -> scope.add(s.getAsString()));
        }
        String profileId = newProfile(client, text(request, "profile_id"));
        reply.put("status", 2000);
        reply.put("data", data);
        reply.put("transaction_id", transactionId);
        reply.put("oauth_token", issue(client, profileId, String.join(" ", scope), "pin", false));
        return new Reply(200, reply, null);
    }

    private Map<String, String> apiProvider(String idp) throws Refusal {
        Map<String, String> provider = identityProvider(idp);
        if (provider == null || !"API".equals(provider.get("interaction_type"))) {
            throw new Refusal(403, "idp_disabled", "no custom identity provider " + idp);
        }
        return provider;
    }

    private Reply customAuthRegistration(Token bearer, String authenticatorId, JsonObject request) throws Refusal {
        customAuthenticator(authenticatorId);
        Client client = clients.get(bearer.clientId);
        String data = text(request, "data");
        Map<String, Object> reply = new LinkedHashMap<>();
        if (bearer.profileId == null || data == null || data.isEmpty()) {
            reply.put("status", 4001);
            reply.put("data", "no profile or no data to register");
            return new Reply(200, reply, null);
        }
        client.customRegistrations.computeIfAbsent(bearer.profileId, p -> new HashMap<>()).put(authenticatorId, data);
        reply.put("status", 2000);
        reply.put("data", authenticatorId);
        return new Reply(200, reply, null);
    }

    /** Succeeds when the data matches what was registered for the profile; then carries an access token. */
    private Reply customAuthAuthentication(String authenticatorId, JsonObject request) throws Refusal {
        Client client = assertedClient(text(request, "client_assertion_type"), text(request, "client_assertion"));
        customAuthenticator(authenticatorId);
        String profileId = text(request, "profile_id");
        knownProfile(client, profileId);
        String registered = client.customRegistrations.getOrDefault(profileId, Map.of()).get(authenticatorId);
        Map<String, Object> reply = new LinkedHashMap<>();
        if (registered == null) {
            reply.put("status", 4002);
            reply.put("data", "not registered");
        } else if (!registered.equals(text(request, "data"))) {
            reply.put("status", 4001);
            reply.put("data", "data does not match");
        } else {
            reply.put("status", 2000);
            reply.put("data", authenticatorId);
            reply.put("access_token", store(new Token(client.id, profileId, "access", null,
                    System.currentTimeMillis() + EXPIRES_IN * 1000L)));
        }
        return new Reply(200, reply, null);
    }

    private Reply customAuthDeregistration(Token bearer, String authenticatorId) throws Refusal {
        customAuthenticator(authenticatorId);
        Map<String, String> registered = clients.get(bearer.clientId).customRegistrations.get(bearer.profileId);
        if (registered != null) {
            registered.remove(authenticatorId);
        }
        return new Reply(200, null, null);
    }

    private void customAuthenticator(String id) throws Refusal {
        if (!customAuthenticators.containsKey(id)) {
            throw new Refusal(400, "invalid_request", "no custom authenticator " + id);
        }
    }

    // ---- mobile authentication ----

    private Reply enrollKeys(Token bearer, JsonObject request) throws Exception {
        Client client = clients.get(bearer.clientId);
        byte[] appKey;
        try {
            appKey = Base64.getMimeDecoder().decode(required(request, "app_public_key"));
            client.appKeys.put(bearer.profileId, ServerPgp.encryptionKey(appKey));
        } catch (IllegalArgumentException | java.io.IOException | org.bouncycastle.openpgp.PGPException e) {
            throw new Refusal(400, "invalid_request", "app_public_key is not a PGP public key: " + e.getMessage());
        }
        ServerPgp serverKey = new ServerPgp("Mirovel token server <" + client.id + "@mirovel.example>");
        client.serverKeys.put(bearer.profileId, serverKey);
        Map<String, String> reply = new LinkedHashMap<>();
        reply.put("public_key", Base64.getEncoder().encodeToString(serverKey.publicRing.getEncoded()));
        return new Reply(200, reply, null);
    }

    private Reply enrollPush(Client client, JsonObject request) throws Refusal {
        if (client == null) {
            throw new Refusal(400, "invalid_client", "unknown client");
        }
        if (client.appKeys.isEmpty()) {
            throw new Refusal(400, "invalid_request", "not enrolled for mobile authentication");
        }
        client.pushToken = required(request, "push_token");
        return new Reply(200, null, null);
    }

    private Transaction transaction(String id) throws Refusal {
        Transaction transaction = transactions.get(id);
        if (transaction == null) {
            throw new Refusal(404, "not_found", "unknown transaction " + id);
        }
        if (!transaction.state.equals("pending")) {
            throw new Refusal(403, "invalid_state", "transaction is " + transaction.state);
        }
        if (System.currentTimeMillis() > transaction.created + transaction.timeToLive * 1000L) {
            transaction.state = "expired";
            throw new Refusal(403, "invalid_state", "transaction expired");
        }
        return transaction;
    }

    private Reply transactionData(String id, Map<String, String> query) throws Exception {
        Transaction transaction = transaction(id);
        if (!transaction.clientId.equals(query.get("client_id")) || !transaction.profileId.equals(query.get("profile_id"))) {
            throw new Refusal(400, "invalid_transaction", "not a transaction of this client and profile");
        }
        Client client = clients.get(transaction.clientId);
        JsonObject type = new JsonObject();
        type.addProperty("authenticator_id", authenticatorOf(client, transaction));
        type.addProperty("name", transaction.method);
        type.addProperty("method", transaction.method);
        type.addProperty("time_to_live", transaction.timeToLive);
        type.addProperty("max_allowed_attempts", maxAllowedPinAttempts);
        JsonObject payload = new JsonObject();
        payload.addProperty("transaction_id", transaction.id);
        payload.addProperty("message", transaction.message);
        payload.addProperty("token", transaction.token);
        payload.add("type", type);
        if (transaction.signingData != null) {
            payload.addProperty("signing_data", transaction.signingData);
        }
        Map<String, String> reply = new LinkedHashMap<>();
        reply.put("data", client.serverKeys.get(transaction.profileId).encryptAndSign(payload.toString().getBytes(StandardCharsets.UTF_8),
                client.appKeys.get(transaction.profileId)));
        return new Reply(200, reply, null);
    }

    private String authenticatorOf(Client client, Transaction transaction) {
        switch (transaction.method) {
            case "PUSH_WITH_PIN":
                return "pin";
            case "PUSH_WITH_FINGERPRINT":
                return "finger_print";
            case "PUSH_WITH_CUSTOM_AUTHENTICATOR":
                // The one the transaction's profile registered; the first configured when it registered none.
                return client.customRegistrations.getOrDefault(transaction.profileId, Map.of()).keySet().stream().findFirst()
                        .orElse(customAuthenticators.keySet().iterator().next());
            default:
                return "push";
        }
    }

    /**
     * The decrypted answer must carry the transaction's token; an accepted PIN or fingerprint transaction
     * must carry a live refresh token of that kind for the profile (a wrong PIN gives 401 invalid_token),
     * a custom one a live access token, an OTP one the OTP.
     */
    private Reply answer(String id, String answer) throws Exception {
        Transaction transaction = transaction(id);
        JsonObject decrypted = decryptFromApp(transaction, answer);
        if (!transaction.token.equals(text(decrypted, "token"))) {
            throw new Refusal(400, "invalid_transaction", "the answer is not for this transaction");
        }
        boolean authenticated = decrypted.has("authenticated") && decrypted.get("authenticated").getAsBoolean();
        if (authenticated) {
            if (transaction.otp != null && !transaction.otp.equals(text(decrypted, "otp"))) {
                throw new Refusal(401, "invalid_token", "wrong OTP");
            }
            String kind = transaction.method.equals("PUSH_WITH_PIN") ? "pin"
                    : transaction.method.equals("PUSH_WITH_FINGERPRINT") ? "finger_print"
                    : transaction.method.equals("PUSH_WITH_CUSTOM_AUTHENTICATOR") ? "access" : null;
            if (kind != null) {
                Token token = tokens.get(text(decrypted, kind.equals("access") ? "access_token" : "refresh_token"));
                if (token == null || !token.kind.equals(kind) || !transaction.profileId.equals(token.profileId)) {
                    throw new Refusal(401, "invalid_token", "the answer's token is not valid");
                }
            }
        }
        if (transaction.signingData == null || !authenticated) {
            transaction.state = authenticated ? "accepted" : "denied";
        }
        return new Reply(200, null, null);
    }

    /** The signature of the signing data; its ECDSA value is not checked here. */
    private Reply signing(String id, String data) throws Exception {
        Transaction transaction = transaction(id);
        JsonObject decrypted = decryptFromApp(transaction, data);
        if (transaction.signingData == null || !transaction.id.equals(text(decrypted, "transaction_id"))
                || !transaction.clientId.equals(text(decrypted, "client_id"))) {
            throw new Refusal(400, "invalid_transaction", "the signature is not for this transaction");
        }
        transaction.state = decrypted.has("authenticated") && decrypted.get("authenticated").getAsBoolean() ? "signed" : "denied";
        return new Reply(200, null, null);
    }

    private JsonObject decryptFromApp(Transaction transaction, String message) throws Refusal {
        if (message == null) {
            throw new Refusal(400, "invalid_request", "no message");
        }
        try {
            byte[] plain = clients.get(transaction.clientId).serverKeys.get(transaction.profileId).decrypt(message);
            return JsonParser.parseString(new String(plain, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new Refusal(400, "invalid_request", "cannot decrypt: " + e.getMessage());
        }
    }

    private Reply pendingTransactions(JsonObject request) throws Refusal {
        Client client = assertedClient(text(request, "client_assertion_type"), text(request, "client_assertion"));
        List<Map<String, Object>> pending = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Transaction t : transactions.values()) {
            if (t.clientId.equals(client.id) && t.state.equals("pending") && now <= t.created + t.timeToLive * 1000L) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("transaction_id", t.id);
                item.put("message", t.message);
                item.put("profile_id", t.profileId);
                item.put("timestamp", t.created);
                item.put("time_to_live_seconds", (int) (t.timeToLive - (now - t.created) / 1000));
                pending.add(item);
            }
        }
        return new Reply(200, pending, null);
    }

    // ---- app to web ----

    private Reply createLoginToken(Token bearer, JsonObject request, String host) throws Refusal {
        String target = required(request, "target_url");
        if (bearer.profileId == null) {
            throw new Refusal(400, "invalid_request", "a user's access token is needed");
        }
        String token = newId(null, 0);
        loginTokens.put(token, target);
        Map<String, String> reply = new LinkedHashMap<>();
        reply.put("redirect_url", "https://" + host + "/oauth/v1/login?token=" + token);
        reply.put("token", token);
        return new Reply(200, reply, null);
    }

    /** Where the browser lands with a login token: once, to the target URL. */
    private Reply login(Map<String, String> query) throws Refusal {
        String target = loginTokens.remove(String.valueOf(query.get("token")));
        if (target == null) {
            throw new Refusal(400, "invalid_grant", "unknown or used login token");
        }
        return new Reply(302, null, target);
    }

    // ---- resource server (mxapp.example) ----

    /** Any call: what it received, and whose access token its Authorization header carries, if a live one. */
    private Reply resource(String method, String path, String authorization) {
        Map<String, String> reply = new LinkedHashMap<>();
        reply.put("method", method);
        reply.put("path", path);
        reply.put("authorization", authorization);
        Token token = authorization != null && authorization.regionMatches(true, 0, "Bearer ", 0, 7)
                ? tokens.get(authorization.substring(7).trim()) : null;
        if (token != null && token.kind.equals("access") && token.expires >= System.currentTimeMillis()) {
            reply.put("client_id", token.clientId);
            reply.put("profile_id", token.profileId);
            reply.put("scope", token.scope);
        }
        return new Reply(200, reply, null);
    }

    // ---- helpers ----

    private Client assertedClient(String assertionType, String assertion) throws Refusal {
        if (!ASSERTION_TYPE.equals(assertionType) || assertion == null) {
            throw new Refusal(400, "invalid_client", "client assertion missing");
        }
        // Only the sub claim, or iss when sub is absent, is read from the assertion, so any
        // assertion that names a registered client passes. Its signature, exp and aud are never
        // checked here. The JWT bearer client authentication standard that ASSERTION_TYPE names
        // has the server reject an assertion that is expired, meant for another audience or not
        // validly signed.
        JsonObject claims = claims(assertion);
        String clientId = text(claims, "sub") != null ? text(claims, "sub") : text(claims, "iss");
        Client client = clientId == null ? null : clients.get(clientId);
        if (client == null) {
            throw new Refusal(400, "invalid_client", "unknown client");
        }
        return client;
    }

    private Token bearer(String authorization) throws Refusal {
        Token token = authorization != null && authorization.regionMatches(true, 0, "Bearer ", 0, 7)
                ? tokens.get(authorization.substring(7).trim()) : null;
        if (token == null || !token.kind.equals("access") || token.expires < System.currentTimeMillis()
                || !clients.containsKey(token.clientId)) {
            throw new Refusal(401, "invalid_token", "no valid access token");
        }
        return token;
    }

    /** The claims of a JWT (its signature is not checked), or of plain JSON claims. */
    private static JsonObject claims(String jwt) throws Refusal {
        try {
            String[] parts = jwt.trim().split("\\.");
            String json = jwt.trim().startsWith("{") ? jwt
                    : new String(Base64.getUrlDecoder().decode(parts[1].replace('+', '-').replace('/', '_').replace("=", "")),
                    StandardCharsets.UTF_8);
            return JsonParser.parseString(json).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Refusal(400, "invalid_request", "not a JWT");
        }
    }

    private Client clientOfProfile(String profileId) {
        for (Client client : clients.values()) {
            if (client.profiles.contains(profileId)) {
                return client;
            }
        }
        return null;
    }

    private Map<String, String> identityProvider(String id) {
        for (Map<String, String> provider : identityProviders) {
            if (provider.get("id").equals(id)) {
                return provider;
            }
        }
        return null;
    }

    private static Map<String, String> idp(String id, String name, String interaction, String flow) {
        Map<String, String> provider = new LinkedHashMap<>();
        provider.put("id", id);
        provider.put("name", name);
        provider.put("interaction_type", interaction);
        provider.put("flow_type", flow);
        return provider;
    }

    /** Random text: from alphabet when given, else 32 url-safe base64 characters. */
    private String newId(String alphabet, int length) {
        if (alphabet == null) {
            byte[] bytes = new byte[24];
            random.nextBytes(bytes);
            return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        }
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < length; i++) {
            id.append(alphabet.charAt(random.nextInt(alphabet.length())));
        }
        return id.toString();
    }

    private static Matcher match(String regex, String path) {
        Matcher m = Pattern.compile(regex).matcher(path);
        return m.matches() ? m : null;
    }

    private static JsonObject json(String body) throws Refusal {
        try {
            return JsonParser.parseString(body).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Refusal(400, "invalid_request", "the body is not a JSON object");
        }
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> form = new HashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                String[] kv = pair.split("=", 2);
                form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return form;
    }

    private static String text(JsonObject object, String name) {
        JsonElement element = object.get(name);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    private static String required(JsonObject object, String name) throws Refusal {
        String value = text(object, name);
        if (value == null || value.isEmpty()) {
            throw new Refusal(400, "invalid_request", name + " missing");
        }
        return value;
    }
}
