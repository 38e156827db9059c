/*
 * Stand-in for the fcms.asmx web service that the app talks to, which can't be had here.
 * It serves the methods of json/IDdaAPI on 127.0.0.1 from stubs/fcms-data.json, keeps what the
 * calls store in memory, and stands in for the SMS and mail gateway by writing each message that
 * it would send to its output. Replies are JSON objects with the field "cargo".
 *
 * Alone: mvn -q test-compile, then mvn -q exec:java@stub [-Dexec.args=PORT]   (default port 8080)
 */
package stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public class FcmsStubServer {

    private static final String[] FEEDBACK_FIELDS = {"SCHEMEID", "CATEGORYID", "PARAMETERID",
            "SUBPARAMETERID", "applicationno", "FEEDBACKSTATUS", "FEEDBACKREMARKS"};

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final SecureRandom random = new SecureRandom();
    private final JsonObject data;
    private final JsonArray feedback = new JsonArray();
    private int requests;
    private final HttpServer server;

    /** Port 0 takes a free one. */
    public FcmsStubServer(int port, String dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/fcms.asmx/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        FcmsStubServer stub = new FcmsStubServer(
                args.length > 0 ? Integer.parseInt(args[0]) : 8080, "stubs/fcms-data.json");
        System.out.println("Stub fcms.asmx at " + stub.baseUrl());
    }

    /** The address to give the app as its fcms.url setting. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/fcms.asmx";
    }

    public void stop() {
        server.stop(0);
    }

    /** How many requests it has had. */
    public synchronized int requests() {
        return requests;
    }

    /** The feedback rows stored by /SaveSchemeParameter so far. */
    public synchronized JsonArray feedback() {
        return feedback;
    }

    public synchronized JsonObject user(String applicationNo) {
        for (JsonElement user : data.getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("APPLICATIONNO").getAsString().equals(applicationNo)) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        requests++;
        String method = exchange.getRequestURI().getPath().substring("/fcms.asmx/".length());
        Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
        try (InputStream body = exchange.getRequestBody()) {
            params.putAll(parse(new String(body.readAllBytes(), StandardCharsets.UTF_8)));
        }
        JsonElement cargo = reply(method, params);
        byte[] bytes;
        int status = 200;
        if (cargo == null) {
            status = 404;
            bytes = ("No method " + method).getBytes(StandardCharsets.UTF_8);
        } else {
            JsonObject answer = new JsonObject();
            answer.add("cargo", cargo);
            bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonElement reply(String method, Map<String, String> params) {
        switch (method) {
            case "GetScheme":
                return data.getAsJsonArray("schemes");
            case "GetCategory":
                return select("categories", "SCHEMEID", params.get("SchemeID"));
            case "GetSubParameter":
                for (JsonElement category : select("categories", "SCHEMEID", params.get("SchemeID"))) {
                    if (category.getAsJsonObject().get("CATEGORYID").getAsString().equals(params.get("CategoryID"))) {
                        return select("parameters", "CATEGORYID", params.get("CategoryID"));
                    }
                }
                return new JsonArray();
            case "GetUserDetails":
                return select("users", "APPLICATIONNO", params.get("UserID"));
            case "login": {
                JsonObject user = user(params.get("appno"));
                boolean match = user != null && !user.get("PASSWORD").isJsonNull()
                        && user.get("PASSWORD").getAsString().equals(params.get("password"));
                return number(match ? 1 : 0);
            }
            case "sendpasswordonmail":
                return number(sendPassword(user(params.get("Appno")), params.get("value")));
            case "changepassword":
                return number(store(params.get("appno"), "PASSWORD", params.get("newpassword"), null, null));
            case "SaveUserHousing":
                return number(store(params.get("appno"), "EMAILID", params.get("mail"),
                        "MOBILENO", params.get("mobile")));
            case "SaveSchemeParameter":
                return number(saveFeedback(params.get("jsonResult")));
            default:
                return null;
        }
    }

    private JsonArray select(String table, String key, String value) {
        JsonArray rows = new JsonArray();
        for (JsonElement row : data.getAsJsonArray(table)) {
            if (row.getAsJsonObject().get(key).getAsString().equals(value)) {
                rows.add(row);
            }
        }
        return rows;
    }

    private static JsonElement number(int value) {
        return new JsonPrimitive(value);
    }

    /** value 1 mails the new password, 2 sends it by SMS, 3 both; the reply is 10, 1 or 11. */
    private int sendPassword(JsonObject user, String value) {
        int reply = "1".equals(value) ? 10 : "2".equals(value) ? 1 : "3".equals(value) ? 11 : 0;
        if (user == null || reply == 0) {
            return 0;
        }
        String password = String.valueOf(100000 + random.nextInt(900000));
        user.addProperty("PASSWORD", password);
        String message = "Your feedback password for application " + user.get("APPLICATIONNO")
                + " is " + password;
        if (reply != 1) {
            System.out.println("MAIL to " + user.get("EMAILID").getAsString() + ": " + message);
        }
        if (reply != 10) {
            System.out.println("SMS to " + user.get("MOBILENO").getAsString() + ": " + message);
        }
        return reply;
    }

    private int store(String applicationNo, String key, String value, String key2, String value2) {
        JsonObject user = user(applicationNo);
        if (user == null) {
            return 0;
        }
        user.addProperty(key, value);
        if (key2 != null) {
            user.addProperty(key2, value2);
        }
        return 1;
    }

    private int saveFeedback(String jsonResult) {
        JsonArray rows;
        try {
            rows = new JsonParser().parse(jsonResult).getAsJsonArray();
        } catch (RuntimeException e) {
            return 0;
        }
        for (JsonElement row : rows) {
            for (String field : FEEDBACK_FIELDS) {
                if (!row.isJsonObject() || !row.getAsJsonObject().has(field)) {
                    return 0;
                }
            }
        }
        feedback.addAll(rows);
        return 1;
    }

    private static Map<String, String> parse(String query) {
        Map<String, String> params = new HashMap<String, String>();
        if (query == null || query.isEmpty()) {
            return params;
        }
        for (String pair : query.split("&")) {
            int equals = pair.indexOf('=');
            String name = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            params.put(URLDecoder.decode(name, StandardCharsets.UTF_8),
                    URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }
}
