// Stand-in for the school's API server, which can't be had here: a small working
// replacement on the JDK's HTTP server, its data in data.json beside it.
package schoolapi;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.io.*;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.file.*;
import java.security.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.Predicate;

import static java.nio.charset.StandardCharsets.UTF_8;

public class SchoolApiServer {
    private static final int PAGE_SIZE = 10;

    /** Fills {@code out} from the request body {@code in}; returns the HTTP status. */
    private interface Endpoint {
        int call(JsonObject in, JsonObject out);
    }

    private final Map<String, Endpoint> endpoints = Map.of(
            "VerifyForgetPassword", this::verifyForgetPassword,
            "VerifyEmail", this::verifyEmail,
            "CommunicateList", this::communicateList,
            "DigitalResourceDetails", this::digitalResourceDetails,
            "WeeklyPlanList", this::weeklyPlanList,
            "WeeklyPlanById", this::weeklyPlanById);
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    private final JsonObject data;
    private final HttpServer server;

    private SchoolApiServer(int port, String dataFile) throws IOException {
        data = JsonParser.parseString(Files.readString(Path.of(dataFile), UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/", this::handle);
        server.setExecutor(executor);
    }

    public static SchoolApiServer start(int port, String dataFile) throws IOException {
        SchoolApiServer s = new SchoolApiServer(port, dataFile);
        s.server.start();
        return s;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdown();
    }

    /** The live in-memory data, changed by the requests. */
    public JsonObject data() {
        return data;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stub.port", 8360);
        String file = args.length > 1 ? args[1] : "stubs/server/schoolapi/data.json";
        System.out.println("School API stub listening on http://127.0.0.1:" + start(port, file).port() + "/api/");
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/api/".length());
        Endpoint endpoint = endpoints.get(name);
        JsonObject out = new JsonObject();
        int http;
        if (endpoint == null || !"POST".equals(ex.getRequestMethod())) {
            http = reply(out, 404, 404, "Not found");
        } else if (!authorized(ex, name.equals("VerifyForgetPassword"))) {
            http = reply(out, 401, 401, "Unauthorized");
        } else {
            try {
                String body = new String(ex.getRequestBody().readAllBytes(), UTF_8);
                http = endpoint.call(JsonParser.parseString(body).getAsJsonObject(), out);
            } catch (RuntimeException e) {
                out = new JsonObject();
                http = reply(out, 400, 400, "Bad request");
            }
        }
        byte[] bytes = out.toString().getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(http, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** Basic auth with the user name and the lower-case hex MD5 of the password. */
    private boolean authorized(HttpExchange ex, boolean api) {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        Iterable<JsonElement> accounts = api ? List.of(data.get("apiUser")) : data.getAsJsonArray("users");
        for (JsonElement e : accounts) {
            JsonObject a = e.getAsJsonObject();
            String cred = str(a, "UserName") + ":" + md5(str(a, "Password"));
            if (("Basic " + Base64.getEncoder().encodeToString(cred.getBytes(UTF_8))).equals(header)) {
                return true;
            }
        }
        return false;
    }

    private int verifyForgetPassword(JsonObject in, JsonObject out) {
        String userName = str(in, "UserName");
        String key = str(in, "Key");
        JsonObject user = find("users", u -> u.has("ResetCode")
                && str(u, "UserName").equals(userName) && str(u, "ResetCode").equals(key));
        if (user == null) {
            return reply(out, 202, 0, "Invalid verification code.");
        }
        user.addProperty("Password", str(in, "NewPassword"));
        user.remove("ResetCode");
        return reply(out, 202, 1, "Your password has been changed.");
    }

    private int verifyEmail(JsonObject in, JsonObject out) {
        String email = str(in, "VEmail");
        JsonObject codes = data.getAsJsonObject("emailCodes");
        if (!codes.has(email) || !str(codes, email).equals(str(in, "Key"))) {
            return reply(out, 202, 0, "Invalid verification code.");
        }
        JsonArray verified = data.has("verifiedEmails") ? data.getAsJsonArray("verifiedEmails") : new JsonArray();
        data.add("verifiedEmails", verified);
        if (!verified.contains(new JsonPrimitive(email))) {
            verified.add(email);
        }
        return reply(out, 202, 1, "Your email has been verified.");
    }

    private int communicateList(JsonObject in, JsonObject out) {
        String userId = str(in, "UserId");
        String module = str(in, "ModuleCode");
        String search = str(in, "SearchText").toLowerCase(Locale.ROOT);
        int page = in.has("PaginationNumber") ? Math.max(1, in.get("PaginationNumber").getAsInt()) : 1;
        long first = (page - 1L) * PAGE_SIZE;
        long index = 0;
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("messages")) {
            JsonObject m = e.getAsJsonObject();
            if (!str(m, "UserId").equals(userId) || !str(m, "ModuleCode").equalsIgnoreCase(module)
                    || !search.isEmpty() && !str(m, "Subject").toLowerCase(Locale.ROOT).contains(search)
                    && !str(m, "Sender").toLowerCase(Locale.ROOT).contains(search)) {
                continue;
            }
            if (index >= first && index < first + PAGE_SIZE) {
                JsonObject copy = new JsonObject();
                for (String k : List.of("Subject", "Sender", "Date")) {
                    copy.add(k, m.get(k));
                }
                list.add(copy);
            }
            index++;
        }
        reply(out, 202, 1, "Success");
        out.add("MessageList", list);
        return 202;
    }

    private int digitalResourceDetails(JsonObject in, JsonObject out) {
        int id = in.get("ItemId").getAsInt();
        JsonObject item = find("items", i -> i.get("Id").getAsInt() == id);
        if (item == null) {
            return reply(out, 202, 0, "Resource not found.");
        }
        out.add("Item", item);
        return reply(out, 202, 1, "Success");
    }

    private int weeklyPlanList(JsonObject in, JsonObject out) {
        int classId = in.get("ClassId").getAsInt();
        String week = str(in, "Week");
        JsonObject plan = find("weeklyPlans",
                p -> p.get("ClassId").getAsInt() == classId && str(p, "Week").equals(week));
        if (plan == null) {
            return reply(out, 404, 0, "No weekly plan for that week.");
        }
        if (plan.has("Entries")) {
            return entries(plan, out);
        }
        reply(out, 303, 1, "The weekly plan is a file.");
        out.addProperty("DownloadLink", str(plan, "File"));
        return 303;
    }

    private int weeklyPlanById(JsonObject in, JsonObject out) {
        int id = in.get("WeeklyPlanId").getAsInt();
        JsonObject plan = find("weeklyPlans", p -> p.get("Id").getAsInt() == id);
        if (plan == null || !plan.has("Entries")) {
            return reply(out, 404, 0, "Weekly plan not found.");
        }
        return entries(plan, out);
    }

    private static int entries(JsonObject plan, JsonObject out) {
        reply(out, 202, 1, "Success");
        out.add("WeeklyPlans", plan.get("Entries"));
        return 202;
    }

    private JsonObject find(String array, Predicate<JsonObject> test) {
        for (JsonElement e : data.getAsJsonArray(array)) {
            if (test.test(e.getAsJsonObject())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static int reply(JsonObject out, int http, int code, String message) {
        out.addProperty("StatusCode", code);
        out.addProperty("StatusMessage", message);
        return http;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String md5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
