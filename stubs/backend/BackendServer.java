package backend;

// Stand-in for the app's backend (the Retrofit interfaces in api/), for the tests and the README's
// start: a plain JDK HTTP server on 127.0.0.1 with an in-memory store. It keeps the transactions
// the app posts, applies their new values to its events, pools, lotteries, draws, ticket configs
// and sold tickets, and answers the list, count and param calls from what it holds (sums of sold
// tickets are counted from the sold tickets). The licence quota (clients) starts empty and only a
// test fills it, through putClient. Every licence call is refused; sign-in gives any caller a token,
// which the other routes do not check (the app keeps its token across a restart of the stand-in).

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {
    /** The app pages its list calls by 200 rows (SyncManager stops at the first shorter page). */
    public static final int PAGE_SIZE = 200;
    /** The app treats a token as expired 5 h 45 min after sign-in; the stand-in's last 6 h. */
    private static final long TOKEN_LIFE_MS = 6L * 3600 * 1000;
    /** The date pattern of the app's Gson (RetrofitProvider, JsonMapper). */
    private static final String DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss";

    private final Gson gson = new Gson();
    private HttpServer server;
    private ExecutorService executor;
    private String baseUrl;

    // The store: rows by strUuid, in the order they first came.
    private final Map<String, JsonObject> transactions = new LinkedHashMap<>();
    private final Map<String, JsonObject> pools = new LinkedHashMap<>();
    private final Map<String, JsonObject> events = new LinkedHashMap<>();
    private final Map<String, String> eventLicences = new HashMap<>();
    private final Map<String, JsonObject> lotteries = new LinkedHashMap<>();
    private final Map<String, JsonObject> draws = new LinkedHashMap<>();
    private final Map<String, JsonObject> ticketConfigs = new LinkedHashMap<>();
    private final Map<String, JsonObject> ticketSolds = new LinkedHashMap<>();
    private final Map<String, String> sumUuids = new HashMap<>();
    private final Map<String, JsonObject> clients = new LinkedHashMap<>();
    private final Set<String> counterKeys = new HashSet<>();
    private final Map<String, JsonObject> params = new HashMap<>();

    /** Starts on 127.0.0.1 (port 0: any free port) and returns the base URL, ending in "/". */
    public synchronized String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return baseUrl;
    }

    /** Stops answering; the store is kept, so start can bring the same data back. */
    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public synchronized String getBaseUrl() {
        return baseUrl;
    }

    public static void main(String[] args) throws Exception {
        BackendServer backend = new BackendServer();
        String url = backend.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in at " + url + " (start the app with -Dtallenix.api.url=" + url + ")");
    }

    // ---------------------------------------------------------------------------------------------
    // What a test may set or read (not HTTP routes)

    /** Adds a client to the licence quota store (the store starts empty). */
    public synchronized void putClient(String strUuid, String strName, String strEmail, String strApiKey,
                                       int intNbrLotteryAllowed, int intNbrLotteryUsed) {
        JsonObject client = new JsonObject();
        client.addProperty("strUuid", strUuid);
        client.addProperty("strName", strName);
        client.addProperty("strEmail", strEmail);
        client.addProperty("strApiKey", strApiKey);
        client.addProperty("intNbrLotteryAllowed", intNbrLotteryAllowed);
        client.addProperty("intNbrLotteryUsed", intNbrLotteryUsed);
        client.addProperty("dtCreationDateUtc", formatDate(System.currentTimeMillis()));
        clients.put(strUuid, client);
    }

    /** The client as the server holds it (JSON of TblClient), or null. */
    public synchronized String getClient(String strUuid) {
        JsonObject client = clients.get(strUuid);
        return client == null ? null : client.toString();
    }

    /** Stores a parameter (TblParam) answered by GET api/params/{className}/{licenseNo}. */
    public synchronized void putParam(String className, String licenseNo, String strJsonValue) {
        JsonObject param = new JsonObject();
        param.addProperty("strUuid", UUID.randomUUID().toString());
        param.addProperty("strUsername", licenseNo);
        param.addProperty("strClassName", className);
        param.addProperty("strSubClassName", "");
        param.addProperty("strJsonValue", strJsonValue);
        params.put(className + "/" + licenseNo, param);
    }

    /** The transactions received, as JSON (TransactionApiModel), in the order they came. */
    public synchronized List<String> getTransactions() {
        List<String> list = new ArrayList<>();
        for (JsonObject transaction : transactions.values()) {
            list.add(transaction.toString());
        }
        return list;
    }

    // ---------------------------------------------------------------------------------------------
    // Routes

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String[] path = exchange.getRequestURI().getPath().replaceAll("/+$", "").split("/");
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            String body = readBody(exchange.getRequestBody());
            // path[0] is "", path[1] is "api"
            if (path.length < 3 || !"api".equals(path[1])) {
                send(exchange, 404, null);
                return;
            }
            String root = path[2];
            if ("licensesm".equals(root)) {
                // No licence is ever issued, found or changed here.
                send(exchange, 403, null);
                return;
            }
            if ("authenticate".equals(root) && path.length == 4 && "login".equals(path[3]) && "POST".equals(method)) {
                login(exchange, body);
                return;
            }
            synchronized (this) {
                route(exchange, method, path, query, body);
            }
        } catch (RuntimeException e) {
            send(exchange, 400, null);
        } finally {
            exchange.close();
        }
    }

    private void route(HttpExchange exchange, String method, String[] path, Map<String, String> query, String body)
            throws IOException {
        String root = path[2];
        int n = path.length;
        if ("POST".equals(method) && "transactions".equals(root) && n == 4) {
            send(exchange, postTransaction(path[3], body), null);
        } else if ("GET".equals(method) && "clients".equals(root) && n == 4 && "first".equals(path[3])) {
            JsonObject client = clientByKey(query.get("apiKey"));
            send(exchange, client == null ? 404 : 200, client);
        } else if ("PUT".equals(method) && "clients".equals(root) && n == 5 && "incrLotteryCounter".equals(path[4])) {
            incrLotteryCounter(exchange, path[3], query.get("apiKey"), body);
        } else if ("GET".equals(method) && "params".equals(root) && n == 5) {
            JsonObject param = params.get(path[3] + "/" + path[4]);
            send(exchange, param == null ? 404 : 200, param);
        } else if ("GET".equals(method) && "eventsPools".equals(root) && n == 4 && "count".equals(path[3])) {
            JsonObject count = new JsonObject();
            count.addProperty("strLicenseNo", query.get("strLicenseNo"));
            count.addProperty("intCount", poolsOf(query.get("strLicenseNo")).size());
            send(exchange, 200, count);
        } else if ("GET".equals(method) && n == 3) {
            List<JsonObject> rows;
            switch (root) {
                case "eventsPools": rows = poolsOf(query.get("strLicenseNo")); break;
                case "events": rows = eventsOf(query.get("strLicenseNo")); break;
                case "lotteries": rows = lotteriesOf(query.get("strUuidEvent")); break;
                case "draws": rows = rowsOfEvent(draws, query.get("strUuidEvent")); break;
                case "ticketConfigs": rows = rowsOfEvent(ticketConfigs, query.get("strUuidEvent")); break;
                case "ticketSolds": rows = rowsOfEvent(ticketSolds, query.get("strUuidEvent")); break;
                case "ticketSoldSums": rows = sumsOf(query.get("strUuidEvent")); break;
                default: send(exchange, 404, null); return;
            }
            String index = query.get("intRowIndex");
            int skip = index == null ? 0 : Integer.parseInt(index);
            if (skip < 0) {
                send(exchange, 400, null);
                return;
            }
            JsonArray page = new JsonArray();
            for (int i = skip; i < rows.size() && i < skip + PAGE_SIZE; i++) {
                page.add(rows.get(i));
            }
            send(exchange, 200, page);
        } else {
            send(exchange, 404, null);
        }
    }

    /** Plain sign-in: any user name and password give a token. */
    private void login(HttpExchange exchange, String body) throws IOException {
        JsonObject login = JsonParser.parseString(body).getAsJsonObject();
        if (!login.has("username") || login.get("username").getAsString().isEmpty()) {
            send(exchange, 401, null);
            return;
        }
        String token = UUID.randomUUID().toString();
        JsonObject answer = new JsonObject();
        answer.addProperty("token", token);
        answer.addProperty("expiration", formatDate(System.currentTimeMillis() + TOKEN_LIFE_MS));
        send(exchange, 200, answer);
    }

    // ---------------------------------------------------------------------------------------------
    // Clients: the licence quota

    private JsonObject clientByKey(String apiKey) {
        for (JsonObject client : clients.values()) {
            if (apiKey != null && apiKey.equals(string(client, "strApiKey"))) {
                return client;
            }
        }
        return null;
    }

    /**
     * Adds intValue (may be negative) to the client's used lotteries. A request key already seen is
     * answered without counting again; a count past the allowed number is refused (409).
     */
    private void incrLotteryCounter(HttpExchange exchange, String uuid, String apiKey, String body) throws IOException {
        JsonObject client = clients.get(uuid);
        if (client == null || apiKey == null || !apiKey.equals(string(client, "strApiKey"))) {
            send(exchange, 404, null);
            return;
        }
        JsonObject request = JsonParser.parseString(body).getAsJsonObject();
        String key = string(request, "strUuidKey");
        if (key != null && counterKeys.contains(key)) {
            send(exchange, 200, client);
            return;
        }
        int value = request.has("intValue") ? request.get("intValue").getAsInt() : 0;
        int used = Math.max(0, client.get("intNbrLotteryUsed").getAsInt() + value);
        if (value > 0 && used > client.get("intNbrLotteryAllowed").getAsInt()) {
            send(exchange, 409, null);
            return;
        }
        client.addProperty("intNbrLotteryUsed", used);
        if (key != null) {
            counterKeys.add(key);
        }
        send(exchange, 200, client);
    }

    // ---------------------------------------------------------------------------------------------
    // Transactions

    /**
     * Keeps the transaction and applies its new values by element type. A uuid already received
     * is answered again without applying it twice (the app resends what it could not mark sent).
     */
    private int postTransaction(String uuid, String body) {
        JsonObject transaction = JsonParser.parseString(body).getAsJsonObject();
        if (!uuid.equals(string(transaction, "strUuid"))) {
            return 400;
        }
        if (transactions.containsKey(uuid)) {
            return 200;
        }
        String newValues = string(transaction, "strJsonNewValues");
        JsonElement values = newValues == null || newValues.isEmpty() ? null : JsonParser.parseString(newValues);
        String elementType = String.valueOf(string(transaction, "strElementType"));
        String subOperType = String.valueOf(string(transaction, "strSubOperType"));
        String licenseNo = string(transaction, "strLicenseNo");
        switch (elementType) {
            case "EVENTS_POOL":
                for (JsonObject pool : objects(values)) {
                    if (string(pool, "strLicenseNo") == null) {
                        pool.addProperty("strLicenseNo", licenseNo);
                    }
                    upsert(pools, pool);
                }
                break;
            case "EVENT":
                for (JsonObject event : objects(values)) {
                    if (upsert(events, event)) {
                        eventLicences.put(string(event, "strUuid"), licenseNo);
                    }
                }
                break;
            case "COMPLETE_LOTTERY":
                for (JsonObject complete : objects(values)) {
                    for (JsonObject lottery : objects(complete.get("lottery"))) {
                        upsert(lotteries, lottery);
                    }
                    for (JsonObject config : objects(complete.get("ticketConfigs"))) {
                        upsert(ticketConfigs, config);
                    }
                    for (JsonObject draw : objects(complete.get("draws"))) {
                        upsert(draws, draw);
                    }
                }
                break;
            case "LOTTERY":
                for (JsonObject lottery : objects(values)) {
                    if ("PURGE_LOTTERY".equals(subOperType)) {
                        // As the app's purge: the lottery's sold tickets go, winning ones stay.
                        String lotteryUuid = string(lottery, "strUuid");
                        ticketSolds.values().removeIf(sold -> lotteryUuid != null
                                && lotteryUuid.equals(string(sold, "strUuidLottery"))
                                && !bool(sold, "bolWinningTicket"));
                    }
                    upsert(lotteries, lottery);
                }
                break;
            case "DRAWS":
                replaceOrUpsert(draws, objects(values), "DRAWS_EDITION".equals(subOperType));
                break;
            case "TICKETS_CONFIG":
                replaceOrUpsert(ticketConfigs, objects(values), "TICKETS_EDITION".equals(subOperType));
                break;
            case "TICKETS_SOLD":
                for (JsonObject sold : objects(values)) {
                    upsert(ticketSolds, sold);
                }
                break;
            default:
                // Kept in the log only.
                break;
        }
        transactions.put(uuid, transaction);
        return 200;
    }

    /**
     * An edition sends the lottery's whole list: rows of those lotteries that are not in it are
     * dropped first. Other updates send only the changed rows.
     */
    private static void replaceOrUpsert(Map<String, JsonObject> table, List<JsonObject> rows, boolean wholeList) {
        if (wholeList) {
            Set<String> lotteryUuids = new HashSet<>();
            Set<String> kept = new HashSet<>();
            for (JsonObject row : rows) {
                lotteryUuids.add(string(row, "strUuidLottery"));
                kept.add(string(row, "strUuid"));
            }
            table.values().removeIf(row -> lotteryUuids.contains(string(row, "strUuidLottery"))
                    && !kept.contains(string(row, "strUuid")));
        }
        for (JsonObject row : rows) {
            upsert(table, row);
        }
    }

    /** The app sends whole rows, so a row replaces the stored one with the same strUuid. */
    private static boolean upsert(Map<String, JsonObject> table, JsonObject row) {
        String uuid = string(row, "strUuid");
        if (uuid == null) {
            return false;
        }
        table.put(uuid, row);
        return true;
    }

    // ---------------------------------------------------------------------------------------------
    // Lists

    private List<JsonObject> poolsOf(String licenseNo) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject pool : pools.values()) {
            if (licenseNo != null && licenseNo.equals(string(pool, "strLicenseNo"))) {
                rows.add(pool);
            }
        }
        return rows;
    }

    /** The licence's events, each with its number of lotteries (ZenroTraApiModel). */
    private List<JsonObject> eventsOf(String licenseNo) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject event : events.values()) {
            String uuid = string(event, "strUuid");
            if (licenseNo != null && licenseNo.equals(eventLicences.get(uuid))) {
                JsonObject row = event.deepCopy();
                row.addProperty("intLotteryCount", lotteriesOf(uuid).size());
                rows.add(row);
            }
        }
        return rows;
    }

    private List<JsonObject> lotteriesOf(String eventUuid) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject lottery : lotteries.values()) {
            if (eventUuid != null && eventUuid.equals(string(lottery, "strUuidEvent"))) {
                rows.add(lottery);
            }
        }
        return rows;
    }

    /** Rows (draws, configs, sold tickets) whose strUuidLottery is a lottery of the event. */
    private List<JsonObject> rowsOfEvent(Map<String, JsonObject> table, String eventUuid) {
        Set<String> lotteryUuids = new HashSet<>();
        for (JsonObject lottery : lotteriesOf(eventUuid)) {
            lotteryUuids.add(string(lottery, "strUuid"));
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : table.values()) {
            if (lotteryUuids.contains(string(row, "strUuidLottery"))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /**
     * TblTicketSoldSum rows counted from the sold tickets, as the app keeps them: one row per
     * lottery and ticket config, one hit per sale (ticket group) that is not voided, dated by the
     * group's latest sale.
     */
    private List<JsonObject> sumsOf(String eventUuid) {
        Map<String, Set<String>> groups = new LinkedHashMap<>();
        Map<String, String> lastSold = new HashMap<>();
        for (JsonObject sold : rowsOfEvent(ticketSolds, eventUuid)) {
            if (bool(sold, "bolDeleted")) {
                continue;
            }
            String key = string(sold, "strUuidLottery") + "|" + string(sold, "strUuidTicketConfig");
            groups.computeIfAbsent(key, k -> new HashSet<>()).add(string(sold, "strTicketsGrpRefId"));
            String date = string(sold, "dtDateSoldUtc");
            // The pattern sorts as text in date order.
            if (date != null && (lastSold.get(key) == null || date.compareTo(lastSold.get(key)) > 0)) {
                lastSold.put(key, date);
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<String, Set<String>> entry : groups.entrySet()) {
            String[] parts = entry.getKey().split("\\|", 2);
            JsonObject sum = new JsonObject();
            sum.addProperty("strUuid", sumUuids.computeIfAbsent(entry.getKey(), k -> UUID.randomUUID().toString()));
            sum.addProperty("strUuidLottery", parts[0]);
            sum.addProperty("strUuidTicketConfig", parts[1]);
            sum.addProperty("intNbrOfHits", entry.getValue().size());
            sum.addProperty("dtLastUpdateUtc", lastSold.get(entry.getKey()));
            rows.add(sum);
        }
        return rows;
    }

    // ---------------------------------------------------------------------------------------------
    // Helpers

    private static List<JsonObject> objects(JsonElement element) {
        List<JsonObject> list = new ArrayList<>();
        if (element == null || element.isJsonNull()) {
            return list;
        }
        if (element.isJsonObject()) {
            list.add(element.getAsJsonObject());
        } else if (element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) {
                if (item.isJsonObject()) {
                    list.add(item.getAsJsonObject());
                }
            }
        }
        return list;
    }

    private static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static boolean bool(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value != null && !value.isJsonNull() && value.getAsBoolean();
    }

    private static String formatDate(long millis) {
        return new SimpleDateFormat(DATE_PATTERN).format(millis);
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null || rawQuery.isEmpty()) {
            return query;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            query.put(name, value);
        }
        return query;
    }

    private static String readBody(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    private void send(HttpExchange exchange, int code, JsonElement body) throws IOException {
        if (body == null) {
            exchange.sendResponseHeaders(code, -1);
            return;
        }
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
