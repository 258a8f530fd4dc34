/*
 * Stand-in of an Enjin website's JSON-RPC 2.0 API, which can't be had here: written from this
 * library's callers, it serves POST /api/v1/api.php on localhost and answers User.login,
 * User.checkSession and UserAdmin.getUserTags from the users of a JSON data file, with sessions
 * kept in memory. Usage: StubEnjinSite PORT DATA_FILE.
 */
package enjinsite;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class StubEnjinSite {
    
    private static final int ERROR_INVALID_CREDENTIALS = -32000;
    private static final int ERROR_INVALID_SESSION = -32001;
    private static final int ERROR_METHOD_NOT_FOUND = -32601;
    
    private static class SiteUser {
        String email;
        String password;
        @SerializedName("user_id")
        String userId;
        /** Tags by site id. */
        Map<String, JsonArray> tags;
    }
    
    private static class SiteError extends Exception {
        final int code;
        
        SiteError(int code, String message) {
            super(message);
            this.code = code;
        }
    }
    
    private final SiteUser[] users;
    private final Map<String, SiteUser> sessions = new HashMap<>();
    private final HttpServer server;
    
    /**
     * Port 0 takes a free port; getPort tells which.
     */
    public StubEnjinSite(int port, String dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(dataFile))) {
            users = new Gson().fromJson(reader, SiteUser[].class);
        }
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/api/v1/api.php", this::handle);
        server.start();
    }
    
    public int getPort() {
        return server.getAddress().getPort();
    }
    
    public void stop() {
        server.stop(0);
    }
    
    private void handle(HttpExchange exchange) throws IOException {
        JsonObject request;
        try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            request = JsonParser.parseReader(reader).getAsJsonObject();
        }
        JsonObject response = new JsonObject();
        response.addProperty("jsonrpc", "2.0");
        response.add("id", request.get("id"));
        try {
            response.add("result", answer(request.get("method").getAsString(), request.getAsJsonObject("params")));
        } catch (SiteError e) {
            JsonObject error = new JsonObject();
            error.addProperty("code", e.code);
            error.addProperty("message", e.getMessage());
            response.add("error", error);
        }
        byte[] body = response.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
    
    private JsonElement answer(String method, JsonObject params) throws SiteError {
        JsonObject result = new JsonObject();
        switch (method) {
        case "User.login":
            for (SiteUser user : users) {
                if (user.email.equals(text(params, "email")) && user.password.equals(text(params, "password"))) {
                    String sessionId = UUID.randomUUID().toString();
                    sessions.put(sessionId, user);
                    result.addProperty("session_id", sessionId);
                    result.addProperty("user_id", user.userId);
                    return result;
                }
            }
            throw new SiteError(ERROR_INVALID_CREDENTIALS, "Invalid email or password.");
        case "User.checkSession":
            SiteUser sessionUser = sessions.get(text(params, "session_id"));
            result.addProperty("hasIdentity", sessionUser != null);
            if (sessionUser != null) {
                result.addProperty("user_id", sessionUser.userId);
            }
            return result;
        case "UserAdmin.getUserTags":
            if (!sessions.containsKey(text(params, "session_id"))) {
                throw new SiteError(ERROR_INVALID_SESSION, "Invalid session.");
            }
            for (SiteUser user : users) {
                if (user.userId.equals(text(params, "user_id"))) {
                    return user.tags.getOrDefault(text(params, "site_id"), new JsonArray());
                }
            }
            return new JsonArray();
        default:
            throw new SiteError(ERROR_METHOD_NOT_FOUND, "Method not found: " + method);
        }
    }
    
    private static String text(JsonObject params, String name) {
        JsonElement value = params == null ? null : params.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
    
    public static void main(String[] args) throws IOException {
        StubEnjinSite site = new StubEnjinSite(Integer.parseInt(args[0]), args[1]);
        System.out.println("Stand-in Enjin site serving http://localhost:" + site.getPort() + "/api/v1/api.php");
    }
}
