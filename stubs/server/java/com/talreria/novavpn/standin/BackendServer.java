/*
 * Stand-in for the app's backend (api.vpnservice.example, which cannot be reached here): a small
 * HTTP server on 127.0.0.1 that answers every call of INovaApi from its own state (accounts,
 * reset codes, tokens, favourites, devices) and the data file backend.json (countries, server
 * groups, servers, packages, images). It is the billing side too: accounts are unpaid
 * (timeToEnd "0", no package) and no call changes that.
 */
package com.talreria.novavpn.standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

public final class BackendServer implements AutoCloseable {

    /** One account. No call of the API makes it paid (timeToEnd, packageId, endAccount). */
    public static final class Account {
        public final String id;
        public final String email;
        public String password;
        public String timeToEnd = "0";
        public String packageId;
        public String startAccount;
        public String endAccount;
        public final Set<Integer> favorites = new LinkedHashSet<>();

        Account(String id, String email, String password) {
            this.id = id;
            this.email = email;
            this.password = password;
        }
    }

    private static final String FAVORITES_GROUP_ID = "favorites";

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final JsonObject data;
    private final Map<String, Account> accounts = new ConcurrentHashMap<>();
    private final Map<String, Account> tokens = new ConcurrentHashMap<>();
    private final Map<String, String> resetCodes = new ConcurrentHashMap<>();
    private final Map<String, String> devices = new ConcurrentHashMap<>();
    private final HttpServer server;

    public BackendServer() throws IOException {
        data = new JsonParser().parse(new InputStreamReader(
                BackendServer.class.getResourceAsStream("/backend.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The base address that the app's API_BASE_URL setting takes. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Makes an account as registration does, or gives the one this mail has. */
    public synchronized Account register(String email, String password) {
        return accounts.computeIfAbsent(email, mail -> new Account(String.valueOf(accounts.size() + 1), mail, password));
    }

    public Account account(String email) {
        return accounts.get(email);
    }

    /** The code that the last reset for this mail sent, or null. */
    public String resetCode(String email) {
        return resetCodes.get(email);
    }

    /** The device ids the server knows, each with the id of its account ("" before sign-in). */
    public Map<String, String> devices() {
        return devices;
    }

    /** Ends every session, as when tokens expire. */
    public void expireTokens() {
        tokens.clear();
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Map<String, String> params = params(exchange);
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            Account account = tokens.get(token(exchange));
            if ((path.startsWith("/api/") && !path.equals("/api/device") || path.equals("/auth/changePassword"))
                    && account == null) {
                send(exchange, 401, message("Unauthorized"));
                return;
            }
            Object answer = answer(method, path, params, account);
            if (answer instanceof byte[]) {
                exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
                send(exchange, 200, (byte[]) answer);
            } else if (answer instanceof String) {
                send(exchange, 200, ((String) answer).getBytes(StandardCharsets.UTF_8));
            } else {
                exchange.getResponseHeaders().set("Content-Type", "application/json");
                send(exchange, 200, gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Refusal refusal) {
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            send(exchange, refusal.code, message(refusal.getMessage()));
        }
    }

    private Object answer(String method, String path, Map<String, String> p, Account account) throws IOException {
        switch (method + " " + path) {
            case "POST /auth/register":
                require(p, "email", "password");
                if (accounts.containsKey(p.get("email"))) {
                    throw new Refusal(400, "This email is already registered");
                }
                register(p.get("email"), p.get("password"));
                return ok();
            case "POST /auth/login": {
                Account found = accounts.get(String.valueOf(p.get("email")));
                if (found == null || !found.password.equals(p.get("password"))) {
                    throw new Refusal(400, "Wrong email or password");
                }
                String token = UUID.randomUUID().toString();
                tokens.put(token, found);
                JsonObject answer = new JsonObject();
                answer.addProperty("token", token);
                answer.addProperty("id", found.id);
                return answer;
            }
            case "POST /auth/reset": {
                if (!accounts.containsKey(String.valueOf(p.get("email")))) {
                    throw new Refusal(404, "No account with this email");
                }
                String code = String.format("%06d", random.nextInt(1000000));
                resetCodes.put(p.get("email"), code);
                System.out.println("Reset code for " + p.get("email") + ": " + code);
                return ok();
            }
            case "POST /auth/confirm": {
                require(p, "code", "email", "password");
                if (!p.get("code").equals(resetCodes.get(p.get("email")))) {
                    throw new Refusal(400, "Wrong code");
                }
                resetCodes.remove(p.get("email"));
                accounts.get(p.get("email")).password = p.get("password");
                return ok();
            }
            case "POST /auth/changePassword":
                require(p, "password", "newPassword");
                if (!account.password.equals(p.get("password"))) {
                    throw new Refusal(400, "Wrong current password");
                }
                account.password = p.get("newPassword");
                return ok();
            case "GET /api/getUser": {
                JsonObject user = new JsonObject();
                user.addProperty("id", account.id);
                user.addProperty("username", account.email);
                user.addProperty("startAccount", account.startAccount);
                user.addProperty("endAccount", account.endAccount);
                user.addProperty("packageId", account.packageId);
                user.addProperty("timeToEnd", account.timeToEnd);
                return user;
            }
            case "GET /api/country": {
                JsonObject countries = new JsonObject();
                countries.addProperty("count", data.getAsJsonArray("countries").size());
                countries.add("rows", data.getAsJsonArray("countries"));
                return countries;
            }
            case "GET /api/serverGroup":
                return serverGroups(account);
            case "GET /api/server/":
                return server(findServer(p, account), account);
            case "GET /api/changeServer":
                return server(otherServer(p), account);
            case "GET /api/package": {
                JsonArray rows = new JsonArray();
                for (JsonElement pack : data.getAsJsonArray("packages")) {
                    if (rows.size() < Integer.parseInt(p.getOrDefault("limit", "100"))) {
                        rows.add(pack);
                    }
                }
                JsonObject packages = new JsonObject();
                packages.addProperty("count", rows.size());
                packages.add("rows", rows);
                return packages;
            }
            case "GET /payment/sessionKey": {
                packageById(String.valueOf(p.get("productId")));
                Map<String, String> key = new LinkedHashMap<>();
                key.put("skey", UUID.randomUUID().toString());
                return key;
            }
            case "GET /api/favoriteServer/": {
                List<JsonObject> favorites = new ArrayList<>();
                for (JsonObject server : servers()) {
                    if (account.favorites.contains(server.get("serverId").getAsInt())) {
                        favorites.add(server(server, account));
                    }
                }
                return favorites;
            }
            case "POST /api/favoriteServer":
                account.favorites.add(serverById(p.get("serverId")).get("serverId").getAsInt());
                return ok();
            case "POST /api/device":
            case "PUT /api/device":
                require(p, "deviceId");
                devices.put(p.get("deviceId"), account == null ? "" : account.id);
                return ok();
            case "DELETE /api/device":
                devices.remove(String.valueOf(p.get("deviceId")));
                return ok();
            default:
                return answerByPrefix(method, path, account);
        }
    }

    private Object answerByPrefix(String method, String path, Account account) throws IOException {
        if (method.equals("GET") && path.startsWith("/api/package/")) {
            return packageById(path.substring("/api/package/".length()));
        }
        if (method.equals("DELETE") && path.startsWith("/api/favoriteServer/")) {
            if (!account.favorites.remove(serverById(path.substring("/api/favoriteServer/".length())).get("serverId").getAsInt())) {
                throw new Refusal(404, "This server is not a favourite");
            }
            return ok();
        }
        if (method.equals("GET") && path.startsWith("/config/") && path.endsWith(".ovpn")) {
            String[] parts = path.split("/");
            JsonObject server = serverByHost(parts[2]);
            String proto = parts[3].replace(".ovpn", "");
            return "client\ndev tun\nproto " + proto + "\nremote " + server.get("hostName").getAsString()
                    + (proto.equals("tcp") ? " 443" : " 1194") + "\nauth-user-pass\n";
        }
        if (method.equals("GET") && data.getAsJsonObject("images").has(path.substring(1))) {
            BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.decode(data.getAsJsonObject("images").get(path.substring(1)).getAsString()).getRGB();
            for (int x = 0; x < 16; x++) {
                for (int y = 0; y < 16; y++) {
                    image.setRGB(x, y, rgb);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return png.toByteArray();
        }
        throw new Refusal(404, "Not found");
    }

    private JsonArray serverGroups(Account account) {
        JsonArray groups = new JsonArray();
        if (!account.favorites.isEmpty()) {
            groups.add(group(FAVORITES_GROUP_ID, "Favorites", account));
        }
        for (JsonElement group : data.getAsJsonArray("groups")) {
            JsonObject g = group.getAsJsonObject();
            groups.add(group(g.get("id").getAsString(), g.get("name").getAsString(), account));
        }
        return groups;
    }

    private JsonObject group(String id, String name, Account account) {
        JsonArray members = new JsonArray();
        for (JsonObject server : servers()) {
            boolean favorite = account.favorites.contains(server.get("serverId").getAsInt());
            if (id.equals(FAVORITES_GROUP_ID) ? favorite : server.get("groupId").getAsString().equals(id)) {
                JsonObject member = new JsonObject();
                member.addProperty("groupId", server.get("groupId").getAsString());
                member.addProperty("hostName", server.get("hostName").getAsString());
                member.add("imageAddress", new JsonArray());
                member.addProperty("isFavorite", favorite);
                member.addProperty("isDouble", false);
                member.addProperty("serverId", server.get("serverId").getAsInt());
                member.addProperty("name", server.get("name").getAsString());
                member.add("cert", certs(server));
                members.add(member);
            }
        }
        JsonObject group = new JsonObject();
        group.addProperty("id", id);
        group.addProperty("name", name);
        group.add("servers", members);
        return group;
    }

    private JsonObject server(JsonObject server, Account account) {
        JsonObject answer = new JsonObject();
        answer.addProperty("countryId", server.get("countryId").getAsString());
        answer.addProperty("hostName", server.get("hostName").getAsString());
        answer.addProperty("isFavorite", account.favorites.contains(server.get("serverId").getAsInt()));
        answer.addProperty("serverId", server.get("serverId").getAsString());
        answer.addProperty("name", server.get("name").getAsString());
        answer.add("cert", certs(server));
        return answer;
    }

    /** A config a protocol: the server's "protocols", else udp and tcp. */
    private static JsonArray certs(JsonObject server) {
        JsonArray certs = new JsonArray();
        String protocols = server.has("protocols") ? server.get("protocols").getAsString() : "udp tcp";
        for (String protocol : protocols.split(" ")) {
            certs.add("/config/" + server.get("hostName").getAsString() + "/" + protocol + ".ovpn");
        }
        return certs;
    }

    /** By host name; by country id when no host name is given; the first server when neither is. */
    private JsonObject findServer(Map<String, String> p, Account account) {
        String hostName = p.getOrDefault("hostName", "");
        if (!hostName.isEmpty()) {
            return serverByHost(hostName);
        }
        for (JsonObject server : servers()) {
            if (!p.containsKey("countryId") || server.get("countryId").getAsString().equals(p.get("countryId"))) {
                return server;
            }
        }
        throw new Refusal(404, "No server in this country");
    }

    /** Another server of the same group, or of the same country, than the one at oldIp. */
    private JsonObject otherServer(Map<String, String> p) {
        String key = p.containsKey("serverGroupId") ? "groupId" : "countryId";
        String value = p.containsKey("serverGroupId") ? p.get("serverGroupId") : p.get("countryId");
        for (JsonObject server : servers()) {
            if (server.get(key).getAsString().equals(value)
                    && !server.get("hostName").getAsString().equals(p.get("oldIp"))) {
                return server;
            }
        }
        throw new Refusal(404, "No other server to change to");
    }

    private JsonObject serverByHost(String hostName) {
        for (JsonObject server : servers()) {
            if (server.get("hostName").getAsString().equals(hostName)) {
                return server;
            }
        }
        throw new Refusal(404, "No such server");
    }

    private JsonObject serverById(String id) {
        for (JsonObject server : servers()) {
            if (server.get("serverId").getAsString().equals(id)) {
                return server;
            }
        }
        throw new Refusal(404, "No such server");
    }

    private JsonObject packageById(String id) {
        for (JsonElement pack : data.getAsJsonArray("packages")) {
            if (pack.getAsJsonObject().get("productId").getAsString().equals(id)) {
                return pack.getAsJsonObject();
            }
        }
        throw new Refusal(404, "No such package");
    }

    private List<JsonObject> servers() {
        List<JsonObject> servers = new ArrayList<>();
        for (JsonElement server : data.getAsJsonArray("servers")) {
            servers.add(server.getAsJsonObject());
        }
        return servers;
    }

    private static void require(Map<String, String> p, String... names) {
        for (String name : names) {
            if (p.get(name) == null || p.get(name).isEmpty()) {
                throw new Refusal(400, "Missing " + name);
            }
        }
    }

    private static String token(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        return header != null && header.startsWith("JWT ") ? header.substring(4) : "";
    }

    /** Query and form parameters together. */
    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = exchange.getRequestBody().read(buffer)) > 0; ) {
            body.write(buffer, 0, n);
        }
        for (String part : ((query == null ? "" : query) + "&" + body.toString("UTF-8")).split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(part.substring(0, eq), "UTF-8"), URLDecoder.decode(part.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }

    private static JsonObject ok() {
        JsonObject ok = new JsonObject();
        ok.addProperty("message", "ok");
        return ok;
    }

    private byte[] message(String text) {
        JsonObject message = new JsonObject();
        message.addProperty("message", text);
        return gson.toJson(message).getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static final class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
