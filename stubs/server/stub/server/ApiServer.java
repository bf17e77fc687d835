/*
 * Stand-in for the app's back-end API server (the one the Retrofit interfaces
 * feat/<feature>/logic/<Name>Api.kt talk to), written from the app's own calls and models. It serves every
 * path of those interfaces, the location upload (v2/update-location and its
 * "offline-location" variant) and the connection probe generate_204, on 127.0.0.1, over the
 * JDK's HttpServer with Gson. State lives in memory (see Store), seeded from seed.json.
 *
 * Standalone:   mvn -B -q test-compile org.codehaus.mojo:exec-maven-plugin:3.5.0:java \
 *                   -Dexec.classpathScope=test -Dexec.mainClass=stub.server.ApiServer -Dapi.server.port=8080
 * or, without building the app:
 *               G=~/.m2/repository/com/google/code/gson/gson/2.10.1/gson-2.10.1.jar
 *               javac -d /tmp/api-server -cp $G stubs/server/stub/server/*.java
 *               java -cp /tmp/api-server:stubs/server:$G -Dapi.server.port=8080 stub.server.ApiServer
 * In a test:    ApiServer server = ApiServer.start(0);   // 0 = any free port
 *               System.setProperty("api.base.url", server.baseUrl());   // read by AppNetwork
 *               ...  server.stop();
 *
 * Every response is the app's envelope BaseResponse {message, success, token, data, code}.
 * Calls other than driver-login / continue-login / generate_204 need "Authorization: Bearer
 * <token>" of a live session and the session's "uniquedeviceid"; otherwise 401 {"message"}.
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import stub.server.Store.Day;
import stub.server.Store.Driver;
import stub.server.Store.Dvir;
import stub.server.Store.Eld;
import stub.server.Store.Event;
import stub.server.Store.Session;
import stub.server.Store.Suggested;
import stub.server.Store.Unidentified;
import stub.server.Store.Vehicle;

public final class ApiServer {

    /** System property naming the port for main(); 0 picks any free port. */
    public static final String PORT_PROPERTY = "api.server.port";

    public static void main(String[] args) throws IOException {
        ApiServer server = start(Integer.getInteger(PORT_PROPERTY, 8080));
        System.out.println("API server stand-in listening on " + server.baseUrl());
    }

    /** Starts a freshly seeded server on 127.0.0.1:port (0 = any free port). */
    public static ApiServer start(int port) throws IOException {
        return start(port, Clock.systemUTC());
    }

    /** As start(port), with the clock that seed times, sessions and HOS figures are taken from. */
    public static ApiServer start(int port, Clock clock) throws IOException {
        return new ApiServer(port, Store.seeded(clock));
    }

    /** Starts a server on port that serves the given state, e.g. a stopped server's store(): a restart that keeps its data. */
    public static ApiServer start(int port, Store store) throws IOException {
        return new ApiServer(port, store);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL for the app (AppNetwork's api.base.url), ending with '/'. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The server's state, for tests to read or arrange. Lock on it while the server runs. */
    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
        workers.shutdownNow();
    }

    // region plumbing
    private interface Handler {
        Reply handle(Call call);
    }

    private static final class Route {
        final boolean auth;
        final Handler handler;

        Route(boolean auth, Handler handler) {
            this.auth = auth;
            this.handler = handler;
        }
    }

    private static final class Call {
        final String path;
        final JsonElement body;
        Driver driver;
        Session session;

        Call(String path, JsonElement body) {
            this.path = path;
            this.body = body;
        }

        JsonObject obj() {
            return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }

        List<JsonObject> list() {
            List<JsonObject> list = new ArrayList<>();
            if (body != null && body.isJsonArray()) {
                for (JsonElement e : body.getAsJsonArray()) if (e.isJsonObject()) list.add(e.getAsJsonObject());
            }
            return list;
        }
    }

    private static final class Reply {
        final int code;
        final Object body;

        Reply(int code, Object body) {
            this.code = code;
            this.body = body;
        }
    }

    private final Gson gson = new Gson();
    private final Store store;
    private final HttpServer http;
    private final ExecutorService workers = Executors.newFixedThreadPool(4, r -> {
        Thread t = new Thread(r, "api-server");
        t.setDaemon(true);
        return t;
    });
    private final Map<String, Route> routes = new HashMap<>();

    private ApiServer(int port, Store store) throws IOException {
        this.store = store;
        routes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::exchange);
        http.setExecutor(workers);
        http.start();
    }

    private void open(String method, String path, Handler handler) {
        routes.put(method + " " + path, new Route(false, handler));
    }

    private void auth(String method, String path, Handler handler) {
        routes.put(method + " " + path, new Route(true, handler));
    }

    private void exchange(HttpExchange ex) {
        try {
            send(ex, reply(ex));
        } finally {
            ex.close();
        }
    }

    private Reply reply(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            Route route = routes.get(ex.getRequestMethod() + " " + path);
            if (route == null) {
                boolean known = routes.keySet().stream().anyMatch(k -> k.endsWith(" " + path));
                return known ? error(405, "Method not allowed") : error(404, "No such endpoint: " + path);
            }
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonElement body = text.isBlank() ? null : JsonParser.parseString(text);
            Call call = new Call(path, body);
            synchronized (store) {
                if (route.auth) {
                    Reply denied = authorize(ex, call);
                    if (denied != null) return denied;
                    store.received.add(new Store.Received(path, call.driver._id, store.now(), body));
                }
                return route.handler.handle(call);
            }
        } catch (com.google.gson.JsonParseException e) {
            return error(400, "Malformed JSON: " + e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            return error(500, String.valueOf(e));
        }
    }

    private void send(HttpExchange ex, Reply reply) {
        try {
            if (reply.body == null) {
                // Content-Length 0 is what ext/Connection.kt's probe checks for
                ex.getResponseHeaders().set("Content-Length", "0");
                ex.sendResponseHeaders(reply.code, -1);
                return;
            }
            byte[] bytes = gson.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(reply.code, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        } catch (IOException ignored) {
            // the client went away
        }
    }

    /** Null when the call carries a live session's token and device id; else the 401 reply. */
    private Reply authorize(HttpExchange ex, Call call) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
        Session session = token == null ? null : store.sessions.get(token);
        if (session == null || !session.active) return error(401, "Session expired");
        if (!Objects.equals(ex.getRequestHeaders().getFirst("uniquedeviceid"), session.uniquedeviceid)) {
            return error(401, "Session expired");
        }
        call.session = session;
        call.driver = store.drivers.get(session.driverId);
        return null;
    }

    private static Map<String, Object> envelope(int code, String message, Object data, String token) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("message", message);
        m.put("success", code >= 200 && code < 300);
        m.put("token", token);
        m.put("data", data);
        m.put("code", code);
        return m;
    }

    private static Reply ok(String message, Object data) {
        return new Reply(200, envelope(200, message, data, null));
    }

    private static Reply error(int code, String message) {
        return new Reply(code, envelope(code, message, null, null));
    }

    /** A JSON object from alternating names and values (null values are left out). */
    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A value that is either an id string or a model object carrying "_id" (as VehicleModel). */
    private static String id(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e != null && e.isJsonObject()) return s(e.getAsJsonObject(), "_id");
        return s(o, key);
    }

    private static Boolean b(JsonObject o, String key) {
        String v = s(o, key);
        return v == null ? null : Boolean.valueOf(v);
    }

    private static Integer i(JsonObject o, String key) {
        String v = s(o, key);
        try {
            return v == null ? null : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static List<String> strings(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || !e.isJsonArray()) return null;
        List<String> list = new ArrayList<>();
        for (JsonElement x : e.getAsJsonArray()) if (!x.isJsonNull()) list.add(x.getAsString());
        return list;
    }

    private static String pick(JsonObject o, String key, String old) {
        return o.has(key) ? s(o, key) : old;
    }

    private static String logDateOf(String text) {
        return text == null ? null : text.split("T")[0];
    }
    // endregion

    private void routes() {
        open("GET", "generate_204", c -> new Reply(204, null));

        // user
        open("POST", "v3/driver-login", this::login);
        open("POST", "v3/continue-login", this::continueLogin);
        auth("GET", "v3/mobileLogout", c -> logout(c.driver, "Logged out"));
        auth("POST", "v3/mobileForceLogout", c -> {
            String userName = s(c.obj(), "userName");
            if (userName != null && !userName.equalsIgnoreCase(c.driver.userName)) {
                return error(422, "You can only log out your own account");
            }
            return logout(c.driver, "Logged out");
        });
        auth("GET", "mobileSetting", c -> ok("Settings", settings(c.driver)));
        auth("GET", "v3/mobileSetting", c -> ok("Settings", settings(c.driver)));

        // hours of service and logs
        auth("GET", "v3/fetchHome", c -> ok("Home", home(c.driver)));
        auth("GET", "v4/getdriverlogs", c -> ok("Driver logs", logs(c.driver)));
        auth("GET", "v2/voilations", c -> ok("Violations", violations(c.driver)));
        auth("POST", "v3/add-events", this::addEvents);
        auth("PATCH", "v3/edit-event", this::editEvent);
        auth("POST", "offline-hosEvents", this::offlineEvents);
        auth("POST", "mobileChangeDuty", this::changeDuty);

        // trailers, shipping documents and certification
        auth("POST", "v4/add-trailers-shipping", c -> saveDocs(c.driver, c.list()));
        auth("POST", "offline-addTrailerAndShippingDocs", c -> {
            List<JsonObject> list = new ArrayList<>();
            JsonElement docs = c.obj().get("offlineTrailersAndShipping");
            if (docs != null && docs.isJsonArray()) {
                for (JsonElement e : docs.getAsJsonArray()) if (e.isJsonObject()) list.add(e.getAsJsonObject());
            }
            return saveDocs(c.driver, list);
        });
        auth("POST", "v2/trailers-certify", this::trailersCertify);

        // vehicles
        auth("GET", "mobileVehicleList", this::mobileVehicleList);
        auth("GET", "getVehicleList", this::vehicleList);
        auth("POST", "mobileChangeVehicle", this::changeVehicle);

        // unidentified and suggested events
        auth("GET", "fetchUnidentifiedEvents", c -> ok("Unidentified events", unidentified(c.driver)));
        auth("POST", "saveUnidentifiedEvents", this::saveUnidentified);
        auth("POST", "claimUnidentifiedEvent", c -> settleUnidentified(c, strings(c.obj(), "eventIdToClaim"), true));
        auth("POST", "rejectUnidentifiedEvent", c -> settleUnidentified(c, strings(c.obj(), "eventIdToReject"), false));
        auth("GET", "getSuggestedEvents", c -> ok("Suggested events", suggested(c.driver)));
        auth("POST", "suggested-changeStatus", this::settleSuggested);

        // DVIR
        auth("GET", "getDVIRdetailsInfo", c -> ok("DVIR list", obj("dvirList", dvirs(c.driver))));
        auth("POST", "saveDVIRdetailsInfo", this::saveDvir);
        auth("POST", "deleteDvir", this::deleteDvir);

        // roadside inspection
        auth("POST", "output-csv/generate", this::transfer);
        auth("POST", "send-pdf-report", c -> {
            String email = s(c.obj(), "email");
            if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                return error(406, "Invalid email address");
            }
            return ok("Report sent to " + email, obj("email", email));
        });

        // co-drivers
        auth("GET", "coDriverList", this::coDriverList);
        auth("GET", "assignedDriverList", this::assignedDriverList);
        auth("POST", "v2/assign-codriver", this::assignCoDriver);
        auth("POST", "assignCodriver", this::switchDriver);
        auth("POST", "removeCodriver", this::removeCoDriver);
        auth("POST", "v2/coDriverLogin", this::coDriverLogin);

        // ELD, device, feedback, locations: kept in store.received (and the ELD registry)
        auth("POST", "newELDDeviceUpdate", this::eldUpdate);
        auth("POST", "saveEldConnectionStatus", c -> ok("ELD connection status saved", null));
        auth("POST", "update-deviceInfo", c -> ok("Device info saved", null));
        auth("POST", "saveUserFeedBackInfo", c -> ok("Feedback saved", null));
        auth("POST", "v2/update-location", c -> ok("Locations saved", obj("saved", c.list().size())));
        auth("POST", "v2/update-locationoffline-location", c -> ok("Locations saved", obj("saved", c.list().size())));
    }

    // region user
    /** The app tells its device by the FCM token it sends (deviceToken is never filled). */
    private static String deviceKey(JsonObject o) {
        String device = s(o, "deviceToken");
        return device != null ? device : s(o, "fcmToken");
    }

    private Reply login(Call c) {
        JsonObject o = c.obj();
        Driver d = store.driverByName(s(o, "userName"));
        if (d == null || !Objects.equals(d.password, s(o, "password"))) {
            return error(401, "Invalid username or password");
        }
        store.received.add(new Store.Received(c.path, d._id, store.now(), c.body));
        String device = deviceKey(o);
        Session active = store.activeSession(d);
        if (active != null && !Objects.equals(active.deviceKey, device)) {
            store.pendingContinue.put(d._id, device);
            return error(406, "This driver is logged in on another device");
        }
        store.endSessions(d, "Logged in again");
        return loggedIn(d, store.openSession(d, device));
    }

    /** Takes over a login refused with 406; the app sends only userName and fcmToken here. */
    private Reply continueLogin(Call c) {
        JsonObject o = c.obj();
        Driver d = store.driverByName(s(o, "userName"));
        String device = deviceKey(o);
        if (d == null || !store.pendingContinue.containsKey(d._id)
                || !Objects.equals(store.pendingContinue.get(d._id), device)) {
            return error(401, "Log in with your password first");
        }
        store.pendingContinue.remove(d._id);
        store.endSessions(d, "Logged in on another device");
        return loggedIn(d, store.openSession(d, device));
    }

    private Reply loggedIn(Driver d, Session s) {
        return new Reply(200, envelope(200, "Login successful", userModel(d, s), s.token));
    }

    private Reply logout(Driver d, String because) {
        store.endSessions(d, because);
        return ok("Logged out", obj("_id", d._id, "userName", d.userName, "isLoggedIn", false));
    }

    private Map<String, Object> userModel(Driver d, Session s) {
        Vehicle v = d.assignedVehicleId == null ? null : store.vehicles.get(d.assignedVehicleId);
        Eld eld = v == null || v.eldId == null ? null : store.elds.get(v.eldId);
        return obj("_id", d._id, "companyId", d.companyId, "userName", d.userName,
                "firstName", d.firstName, "lastName", d.lastName,
                "assignedVehicleId", v == null ? null : v._id, "coDriverId", d.coDriverId,
                "vehicleNumber", v == null ? null : v.vehicleNumber,
                "eldAssignedId", eld == null ? null : eld.eldId,
                "eldSerialNumber", eld == null ? null : eld.eldSerialNumber,
                "eldMacaddress", eld == null ? null : eld.macAddress,
                "uniquedeviceid", s.uniquedeviceid, "isLoggedIn", true, "vin", v == null ? null : v.vin);
    }

    private Map<String, Object> settings(Driver d) {
        Store.Company c = store.companies.get(d.companyId);
        Vehicle v = d.assignedVehicleId == null ? null : store.vehicles.get(d.assignedVehicleId);
        Driver co = d.coDriverId == null ? null : store.drivers.get(d.coDriverId);
        Hos.Rules r = d.rules;
        return obj("id", d._id, "companyName", c == null ? null : c.companyName,
                "companyDot", c == null ? null : c.companyDot, "address", c == null ? null : c.address,
                "timeZone", store.zone(d).getId(), "homeTerminal", c == null ? null : c.homeTerminal,
                "phoneNumber", d.phoneNumber, "licenseNumber", d.licenseNumber, "licenseState", d.licenseState,
                "userName", d.userName, "coDriverUsername", co == null ? null : co.userName, "email", d.email,
                "driverName", fullName(d), "coDriverName", co == null ? null : fullName(co),
                "pcAllowed", d.pcAllowed, "ymAllowed", d.ymAllowed, "manualDriveAllowed", d.manualDriveAllowed,
                "cycle", "USA " + r.cycleHours + " hours / " + r.cycleDays + " days",
                "shortHaulAllowed", d.shortHaulAllowed, "cargoType", d.cargoType,
                "restartHours", r.restartHours + " hours", "restBreak", r.breakMinutes + " minutes",
                "vinNumber", v == null ? null : v.vin, "truckType", v == null ? null : v.truckType,
                "truckYear", v == null ? null : v.truckYear, "disableSleepMode", d.disableSleepMode);
    }

    private static String fullName(Driver d) {
        return d.firstName + " " + d.lastName;
    }
    // endregion

    // region hours of service and logs
    private Event currentStatus(Driver d) {
        Event last = null;
        for (Event e : store.eventsOf(d)) {
            if (e.time <= store.now() && Hos.isStatus(e.eventCode)) last = e;
        }
        return last;
    }

    private Map<String, Object> home(Driver d) {
        Hos.Result h = store.hos(d);
        Hos.Rules r = d.rules;
        Event status = currentStatus(d);
        List<Event> all = store.eventsOf(d);
        return obj("id", d._id,
                "breakTime", duty(h.nonDriveRun, h.breakAcc, r.breakAfterHours * 3600, r.breakMinutes * 60),
                "driveTime", duty(h.offRun, h.driveAcc, r.driveHours * 3600, r.resetHours * 3600),
                "shiftTime", duty(h.offRun, h.shiftAcc, r.shiftHours * 3600, r.resetHours * 3600),
                "cycleTime", duty(h.offRun, h.cycleAcc, r.cycleHours * 3600, r.restartHours * 3600),
                "currentStatus", status == null ? "DS_OFF" : status.eventCode,
                "createdAt", all.isEmpty() ? null : Store.utc(all.get(0).time),
                "updatedAt", status == null ? null : Store.utc(status.time));
    }

    /** A DutyNetwork; the app counts in seconds. */
    private static Map<String, Object> duty(long restartMs, long accMs, int limit, int restart) {
        return obj("accumulatedRestartTime", (int) (restartMs / 1000), "accumulatedTime", (int) (accMs / 1000),
                "limitTime", limit, "restartTime", restart);
    }

    private List<Map<String, Object>> logs(Driver d) {
        List<Event> all = store.eventsOf(d);
        List<Hos.Status> statuses = store.statuses(d);
        List<Hos.Violation> violations = store.hos(d).violations;
        Driver co = d.coDriverId == null ? null : store.drivers.get(d.coDriverId);
        List<Map<String, Object>> days = new ArrayList<>();
        for (String date : store.logDates(d)) {
            long from = store.dayStart(d, date);
            long to = Math.min(store.dayStart(d, LocalDate.parse(date).plusDays(1).toString()), store.now());
            List<Object> hosEvents = new ArrayList<>();
            for (int k = 0; k < all.size(); k++) {
                Event e = all.get(k);
                if (e.time >= from && e.time < to) hosEvents.add(eventDate(d, e, nextStatusTime(all, k)));
            }
            int certifications = 0;
            for (Event e : all) {
                if (e.eventCode != null && e.eventCode.startsWith("DR_CERT") && date.equals(logDateOf(e.certifiedRecordDate))) {
                    certifications++;
                }
            }
            Day day = store.day(d, date);
            days.add(obj("id", "log-" + d._id + "-" + date, "logDate", date, "isCertified", day.certified,
                    "timeOnDuty", Hos.timeIn(statuses, from, to, "DS_ON", "DR_IND_YM", "DS_D") / 1000,
                    "form", day.trailers.isEmpty(), "sync", true,
                    "timeDriven", Hos.timeIn(statuses, from, to, "DS_D") / 1000,
                    "hosEvents", hosEvents, "trailers", day.trailers, "shippingDocuments", day.shippingDocuments,
                    "violations", violationModels(d, violations, date),
                    "coDriver", co == null ? null : driverModel(co, d), "certificationNumber", certifications));
        }
        return days;
    }

    private static Long nextStatusTime(List<Event> sorted, int index) {
        if (!Hos.isStatus(sorted.get(index).eventCode)) return null;
        for (int k = index + 1; k < sorted.size(); k++) {
            if (Hos.isStatus(sorted.get(k).eventCode)) return sorted.get(k).time;
        }
        return null;
    }

    /** An EventDate. */
    private Map<String, Object> eventDate(Driver d, Event e, Long end) {
        return obj("_id", e._id, "seqId", e.seqId, "logDate", store.logDate(d, e.time), "odometer", e.odometer,
                "engineHours", e.engineHours, "eventCode", e.eventCode, "vehicleId", vehicleModel(e.vehicleId),
                "eventDateTime", Store.utc(e.time), "eventTime", Store.utc(e.time), "recordOrigin", e.recordOrigin,
                "manualLocation", e.manualLocation, "calculatedLocation", e.calculatedLocation,
                "trailers", e.trailers, "shippingDocuments", e.shippingDocuments, "notes", e.notes,
                "certifiedRecordDate", e.certifiedRecordDate, "eventEndDateTime", end == null ? null : Store.utc(end),
                "inspection", e.inspection);
    }

    private List<Map<String, Object>> violationModels(Driver d, List<Hos.Violation> violations, String date) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Hos.Violation v : violations) {
            if (store.logDate(d, v.time).equals(date)) {
                list.add(obj("startTime", Store.utc(v.time), "regulation", v.regulation, "logDate", date,
                        "status", "D", "sync", true));
            }
        }
        return list;
    }

    /** ViolationResponse per log day that has any. */
    private List<Map<String, Object>> violations(Driver d) {
        List<Hos.Violation> violations = store.hos(d).violations;
        List<String> dates = new ArrayList<>();
        for (Hos.Violation v : violations) {
            String date = store.logDate(d, v.time);
            if (!dates.contains(date)) dates.add(date);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (String date : dates) {
            list.add(obj("_id", "violation-" + d._id + "-" + date, "logDate", date,
                    "violations", violationModels(d, violations, date)));
        }
        return list;
    }

    /**
     * Adds an event, or changes the one with the given id. An event without id that repeats one
     * already kept (same code and time, as when the app syncs again) is answered with the kept one.
     */
    private Event saveEvent(Driver d, String id, String code, long time, JsonObject o, boolean edit) {
        Event e = id == null ? null : store.event(d, id);
        if (e == null && id == null) {
            for (Event x : store.eventsOf(d)) if (x.time == time && Objects.equals(x.eventCode, code)) e = x;
        }
        if (e == null) {
            e = new Event();
            e._id = id != null ? id : store.newId("event");
            e.driverId = d._id;
            store.events.add(e);
        } else if (edit) {
            store.day(d, store.logDate(d, e.time)).certified = false;
        }
        e.eventCode = code;
        e.time = time;
        if (o.has("seqId")) e.seqId = i(o, "seqId");
        if (o.has("notes")) e.notes = strings(o, "notes");
        if (o.has("trailers")) e.trailers = strings(o, "trailers");
        if (o.has("shippingDocuments")) e.shippingDocuments = strings(o, "shippingDocuments");
        if (o.has("vehicleId")) e.vehicleId = id(o, "vehicleId");
        e.lat = pick(o, "lat", e.lat);
        e.lng = pick(o, "lng", e.lng);
        e.odometer = pick(o, "odometer", e.odometer);
        e.engineHours = pick(o, "engineHours", e.engineHours);
        e.speed = pick(o, "speed", e.speed);
        e.recordOrigin = pick(o, "recordOrigin", e.recordOrigin);
        e.manualLocation = pick(o, "manualLocation", e.manualLocation);
        e.calculatedLocation = pick(o, "calculatedLocation", e.calculatedLocation);
        e.positioning = pick(o, "positioning", e.positioning);
        e.eldId = pick(o, "eldId", e.eldId);
        e.certifiedRecordDate = pick(o, "certifiedRecordDate", e.certifiedRecordDate);
        e.malfunctionAndDiagnosticCode = pick(o, "malfunctionAndDiagnosticCode", e.malfunctionAndDiagnosticCode);
        if (o.has("isEldConnected")) e.isEldConnected = b(o, "isEldConnected");
        if (o.has("diagnosticIndicatorStatus")) e.diagnosticIndicatorStatus = b(o, "diagnosticIndicatorStatus");
        if (o.has("malfunctionIndicatorStatus")) e.malfunctionIndicatorStatus = b(o, "malfunctionIndicatorStatus");
        if (code != null && code.startsWith("DR_CERT")) {
            store.day(d, logDateOf(e.certifiedRecordDate)).certified = true;
        } else if (edit) {
            store.day(d, store.logDate(d, time)).certified = false;
        }
        return e;
    }

    /** Null when the item can be saved, else why not. */
    private static String invalid(String code, Long time, JsonObject o) {
        if (code == null) return "eventCode is required";
        if (time == null) return "eventDateTime is missing or not a time";
        if (code.startsWith("DR_CERT") && s(o, "certifiedRecordDate") == null) {
            return "certifiedRecordDate is required for " + code;
        }
        return null;
    }

    /** v3/add-events: a list of AddEventNetwork; eventId set = edit of that event. */
    private Reply addEvents(Call c) {
        List<JsonObject> items = c.list();
        for (JsonObject o : items) {
            String why = invalid(s(o, "eventCode"), Store.parseTime(s(o, "eventDateTime")), o);
            if (why != null) return error(422, why);
        }
        List<Object> saved = new ArrayList<>();
        for (JsonObject o : items) {
            String id = s(o, "eventId");
            boolean edit = Boolean.TRUE.equals(b(o, "isAddEdit")) || (id != null && store.event(c.driver, id) != null);
            Event e = saveEvent(c.driver, id, s(o, "eventCode"), Store.parseTime(s(o, "eventDateTime")), o, edit);
            saved.add(obj("eventId", e._id, "eventDateTime", s(o, "eventDateTime"), "eventCode", e.eventCode));
        }
        return ok("Events saved", saved);
    }

    /** v3/edit-event: one EditEventRequest; the reply is EditEventResponse {message, success, data{eventId}}. */
    private Reply editEvent(Call c) {
        JsonObject o = c.obj();
        Event e = store.event(c.driver, String.valueOf(s(o, "eventId")));
        if (e == null) return error(404, "Event not found");
        String code = o.has("eventCode") ? s(o, "eventCode") : e.eventCode;
        Long time = o.has("eventDateTime") ? Store.parseTime(s(o, "eventDateTime")) : Long.valueOf(e.time);
        String why = invalid(code, time, o);
        if (why != null) return error(422, why);
        saveEvent(c.driver, e._id, code, time, o, true);
        return ok("Event updated", obj("eventId", e._id));
    }

    /** EventNetwork names: dutyStatus for the code, eventTime (offline) or eventDateTime for the time. */
    private static String eventNetworkTime(JsonObject o) {
        return s(o, "eventDateTime") != null ? s(o, "eventDateTime") : s(o, "eventTime");
    }

    private static String eventNetworkId(JsonObject o) {
        return s(o, "eventId") != null ? s(o, "eventId") : s(o, "_id");
    }

    private Reply offlineEvents(Call c) {
        List<JsonObject> items = c.list();
        for (JsonObject o : items) {
            String why = invalid(s(o, "dutyStatus"), Store.parseTime(eventNetworkTime(o)), o);
            if (why != null) return error(422, why);
        }
        List<Object> saved = new ArrayList<>();
        for (JsonObject o : items) {
            Event e = saveEvent(c.driver, eventNetworkId(o), s(o, "dutyStatus"),
                    Store.parseTime(eventNetworkTime(o)), o, false);
            saved.add(obj("eventId", e._id, "eventCode", e.eventCode, "eventDateTime", eventNetworkTime(o)));
        }
        return ok("Events saved", saved);
    }

    private Reply changeDuty(Call c) {
        JsonObject o = c.obj();
        String why = invalid(s(o, "dutyStatus"), Store.parseTime(eventNetworkTime(o)), o);
        if (why != null) return error(422, why);
        Event e = saveEvent(c.driver, eventNetworkId(o), s(o, "dutyStatus"), Store.parseTime(eventNetworkTime(o)), o, false);
        JsonObject echo = o.deepCopy();
        echo.addProperty("_id", e._id);
        echo.addProperty("eventId", e._id);
        echo.addProperty("logDate", store.logDate(c.driver, e.time));
        echo.addProperty("eventDateTime", Store.utc(e.time));
        return ok("Duty status changed", echo);
    }
    // endregion

    // region trailers, shipping documents, certification
    /** DocNetwork items {logDate, trailers, shippingDoc}; a changed day must be certified again. */
    private Reply saveDocs(Driver d, List<JsonObject> docs) {
        for (JsonObject o : docs) {
            if (logDateOf(s(o, "logDate")) == null) return error(422, "logDate is required");
        }
        for (JsonObject o : docs) {
            Day day = store.day(d, logDateOf(s(o, "logDate")));
            List<String> trailers = strings(o, "trailers");
            List<String> shipping = strings(o, "shippingDoc");
            trailers = trailers == null ? new ArrayList<>() : trailers;
            shipping = shipping == null ? new ArrayList<>() : shipping;
            if (!trailers.equals(day.trailers) || !shipping.equals(day.shippingDocuments)) day.certified = false;
            day.trailers = trailers;
            day.shippingDocuments = shipping;
        }
        return ok("Trailers and shipping documents saved", null);
    }

    /** OfflineModel items: TRAILER_AND_SHIPPING (trailersData) or CERTIFY (certifiesData.logDate). */
    private Reply trailersCertify(Call c) {
        List<JsonObject> docs = new ArrayList<>();
        List<String> certify = new ArrayList<>();
        List<Long> times = new ArrayList<>();
        for (JsonObject o : c.list()) {
            if ("TRAILER_AND_SHIPPING".equals(s(o, "type"))) {
                JsonElement doc = o.get("trailersData");
                if (doc == null || !doc.isJsonObject()) return error(422, "trailersData is required");
                docs.add(doc.getAsJsonObject());
            } else if ("CERTIFY".equals(s(o, "type"))) {
                JsonElement day = o.get("certifiesData");
                String date = day != null && day.isJsonObject() ? logDateOf(s(day.getAsJsonObject(), "logDate")) : null;
                if (date == null) return error(422, "certifiesData.logDate is required");
                Long time = Store.parseTime(s(o, "eventTime"));
                certify.add(date);
                times.add(time == null ? store.now() : time);
            } else {
                return error(422, "Unknown type " + s(o, "type"));
            }
        }
        Reply reply = saveDocs(c.driver, docs);
        for (int k = 0; k < certify.size(); k++) {
            String date = certify.get(k);
            int count = 0;
            for (Event e : store.eventsOf(c.driver)) {
                if (e.eventCode != null && e.eventCode.startsWith("DR_CERT") && date.equals(logDateOf(e.certifiedRecordDate))) count++;
            }
            JsonObject cert = new JsonObject();
            cert.addProperty("certifiedRecordDate", date);
            cert.addProperty("recordOrigin", "DRIVER");
            saveEvent(c.driver, null, "DR_CERT_" + (count + 1), times.get(k), cert, false);
        }
        return reply.code == 200 ? ok("Saved", null) : reply;
    }
    // endregion

    // region vehicles
    private Map<String, Object> vehicleModel(String id) {
        if (id == null) return null;
        Vehicle v = store.vehicles.get(id);
        if (v == null) return obj("_id", id);
        return obj("_id", v._id, "vehicleNumber", v.vehicleNumber, "vehicleMaker", v.vehicleMaker, "vin", v.vin);
    }

    private List<Vehicle> companyVehicles(Driver d) {
        List<Vehicle> list = new ArrayList<>();
        for (Vehicle v : store.vehicles.values()) if (v.isActive && v.companyId.equals(d.companyId)) list.add(v);
        return list;
    }

    private Reply mobileVehicleList(Call c) {
        List<Object> list = new ArrayList<>();
        for (Vehicle v : companyVehicles(c.driver)) list.add(vehicleModel(v._id));
        return list.isEmpty() ? error(417, "Vehicles not available.") : ok("Vehicles", list);
    }

    /** VehicleData; isRecentUse = the driver's vehicle or one in the driver's listed log days. */
    private Reply vehicleList(Call c) {
        long since = store.dayStart(c.driver, store.logDates(c.driver).get(store.logDays - 1));
        List<Object> list = new ArrayList<>();
        for (Vehicle v : companyVehicles(c.driver)) {
            boolean recent = v._id.equals(c.driver.assignedVehicleId);
            for (Event e : store.eventsOf(c.driver)) recent |= e.time >= since && v._id.equals(e.vehicleId);
            list.add(obj("_id", v._id, "vehicleNumber", v.vehicleNumber, "vehicleMaker", v.vehicleMaker,
                    "vin", v.vin, "isRecentUse", recent));
        }
        return ok("Vehicles", list);
    }

    private Reply changeVehicle(Call c) {
        String id = s(c.obj(), "vehicleId");
        Vehicle v = id == null ? null : store.vehicles.get(id);
        if (v == null || !v.companyId.equals(c.driver.companyId)) return error(404, "Vehicle not found");
        if (!v.isActive) return error(417, "Vehicle deactivated");
        c.driver.assignedVehicleId = v._id;
        return ok("Vehicle changed", vehicleModel(v._id));
    }
    // endregion

    // region unidentified and suggested events
    private List<Unidentified> pendingUnidentified(Driver d) {
        List<Unidentified> list = new ArrayList<>();
        for (Unidentified u : store.unidentified) {
            if ("PENDING".equals(u.status) && d.companyId.equals(u.companyId)
                    && (d.assignedVehicleId == null || u.vehicleId == null || u.vehicleId.equals(d.assignedVehicleId))) {
                list.add(u);
            }
        }
        list.sort((a, b) -> Long.compare(a.time, b.time));
        return list;
    }

    /** StoredNetwork items. */
    private List<Object> unidentified(Driver d) {
        List<Object> list = new ArrayList<>();
        for (Unidentified u : pendingUnidentified(d)) {
            list.add(obj("eventTime", Store.utc(u.time), "_id", u._id, "logDate", store.logDate(d, u.time),
                    "odometer", u.odometer, "engineHours", u.engineHours, "eventCode", u.eventCode,
                    "calculatedLocation", u.calculatedLocation, "speed", u.speed, "eldId", u.eldId,
                    "totalVehicleMiles", u.totalVehicleMiles, "malfunctionAndDiagnosticCode", u.malfunctionAndDiagnosticCode,
                    "vehicleId", vehicleModel(u.vehicleId), "lat", u.lat, "lng", u.lng, "seqId", u.seqId));
        }
        return list;
    }

    /** StoredWrapper {vehicleId, eldId, events: [StoredNetwork]}. */
    private Reply saveUnidentified(Call c) {
        JsonObject w = c.obj();
        List<JsonObject> items = new ArrayList<>();
        JsonElement events = w.get("events");
        if (events != null && events.isJsonArray()) {
            for (JsonElement e : events.getAsJsonArray()) if (e.isJsonObject()) items.add(e.getAsJsonObject());
        }
        for (JsonObject o : items) {
            if (s(o, "eventCode") == null || Store.parseTime(s(o, "eventTime")) == null) {
                return error(422, "Each event needs eventCode and eventTime");
            }
        }
        List<String> ids = new ArrayList<>();
        for (JsonObject o : items) {
            String id = s(o, "_id");
            Unidentified u = null;
            for (Unidentified x : store.unidentified) if (x._id.equals(id)) u = x;
            if (u == null) {
                u = new Unidentified();
                u._id = id != null && !id.isEmpty() ? id : store.newId("unidentified");
                store.unidentified.add(u);
            }
            u.companyId = c.driver.companyId;
            u.vehicleId = id(o, "vehicleId") != null ? id(o, "vehicleId") : s(w, "vehicleId");
            u.eldId = s(o, "eldId") != null ? s(o, "eldId") : s(w, "eldId");
            u.eventCode = s(o, "eventCode");
            u.time = Store.parseTime(s(o, "eventTime"));
            u.odometer = s(o, "odometer");
            u.engineHours = s(o, "engineHours");
            u.calculatedLocation = s(o, "calculatedLocation");
            u.speed = s(o, "speed");
            u.totalVehicleMiles = s(o, "totalVehicleMiles");
            u.malfunctionAndDiagnosticCode = s(o, "malfunctionAndDiagnosticCode");
            u.lat = s(o, "lat");
            u.lng = s(o, "lng");
            u.seqId = i(o, "seqId");
            ids.add(u._id);
        }
        return ok("Unidentified events saved", ids);
    }

    /** Claim moves the records into the driver's log; reject only closes them. */
    private Reply settleUnidentified(Call c, List<String> ids, boolean claim) {
        if (ids == null || ids.isEmpty()) return error(422, "No event ids given");
        List<Unidentified> pending = pendingUnidentified(c.driver);
        List<Unidentified> chosen = new ArrayList<>();
        for (String id : ids) {
            Unidentified found = null;
            for (Unidentified u : pending) if (u._id.equals(id)) found = u;
            if (found == null) return error(404, "Unidentified event " + id + " not found");
            chosen.add(found);
        }
        for (Unidentified u : chosen) {
            u.status = claim ? "CLAIMED" : "REJECTED";
            u.driverId = c.driver._id;
            if (!claim) continue;
            Event e = new Event();
            e._id = store.newId("event");
            e.driverId = c.driver._id;
            e.eventCode = u.eventCode;
            e.time = u.time;
            e.recordOrigin = "AUTO";
            e.odometer = u.odometer;
            e.engineHours = u.engineHours;
            e.calculatedLocation = u.calculatedLocation;
            e.speed = u.speed;
            e.lat = u.lat;
            e.lng = u.lng;
            e.vehicleId = u.vehicleId;
            e.eldId = u.eldId;
            e.seqId = u.seqId;
            store.events.add(e);
            store.day(c.driver, store.logDate(c.driver, e.time)).certified = false;
        }
        return ok(claim ? "Events claimed" : "Events rejected", ids);
    }

    private List<Suggested> pendingSuggested(Driver d) {
        List<Suggested> list = new ArrayList<>();
        for (Suggested g : store.suggested) {
            if ("PENDING".equals(g.status) && d._id.equals(g.driverId)
                    && (g.currentEventId == null || store.event(d, g.currentEventId) != null)) {
                list.add(g);
            }
        }
        return list;
    }

    /** SuggestedNetwork items, each with the event it would replace as currentEvents. */
    private List<Object> suggested(Driver d) {
        List<Event> all = store.eventsOf(d);
        List<Object> list = new ArrayList<>();
        for (Suggested g : pendingSuggested(d)) {
            Map<String, Object> current = null;
            Long end = g.endTime;
            if (g.currentEventId != null) {
                int k = all.indexOf(store.event(d, g.currentEventId));
                Event e = all.get(k);
                Long currentEnd = nextStatusTime(all, k);
                if (end == null) end = currentEnd;
                current = obj("_id", e._id, "vehicleId", vehicleModel(e.vehicleId), "seqId", e.seqId == null ? 0 : e.seqId,
                        "logDate", store.logDate(d, e.time), "odometer", e.odometer, "engineHours", e.engineHours,
                        "eventCode", e.eventCode, "eventStatus", "ACTIVE", "eventTime", Store.utc(e.time),
                        "eventDateTime", Store.utc(e.time), "eventEndDateTime", currentEnd == null ? null : Store.utc(currentEnd),
                        "recordOrigin", e.recordOrigin, "manualLocation", e.manualLocation,
                        "calculatedLocation", e.calculatedLocation, "notes", e.notes);
            }
            list.add(obj("_id", g._id, "vehicleId", vehicleModel(g.vehicleId), "seqId", g.seqId == null ? 0 : g.seqId,
                    "logDate", store.logDate(d, g.time), "odometer", g.odometer, "engineHours", g.engineHours,
                    "eventCode", g.eventCode, "eventStatus", g.status, "eventTime", Store.utc(g.time),
                    "eventDateTime", Store.utc(g.time), "eventEndDateTime", end == null ? null : Store.utc(end),
                    "recordOrigin", g.recordOrigin, "manualLocation", g.manualLocation,
                    "calculatedLocation", g.calculatedLocation, "notes", g.notes, "suggestedEditEventsId", g._id,
                    "currentEvents", current));
        }
        return list;
    }

    /**
     * A list of SuggestedClaimModel {currentEvents, suggestedEvents, seqId, status}. Accepting
     * replaces the current event (if any) by the suggested one; a suggestion with an end time and
     * no current event puts its status in for that period and restores the earlier one after it.
     */
    private Reply settleSuggested(Call c) {
        Driver d = c.driver;
        List<JsonObject> items = c.list();
        if (items.isEmpty()) return error(422, "No suggested events given");
        List<Suggested> pending = pendingSuggested(d);
        List<Suggested> chosen = new ArrayList<>();
        for (JsonObject o : items) {
            Suggested found = null;
            for (Suggested g : pending) if (g._id.equals(s(o, "suggestedEvents"))) found = g;
            if (found == null) return error(422, "Suggested event " + s(o, "suggestedEvents") + " is not pending");
            String current = s(o, "currentEvents");
            if (current != null && !current.equals(found.currentEventId)) {
                return error(422, "Suggested event " + found._id + " does not replace event " + current);
            }
            chosen.add(found);
        }
        List<Object> result = new ArrayList<>();
        for (int k = 0; k < items.size(); k++) {
            JsonObject o = items.get(k);
            Suggested g = chosen.get(k);
            boolean accept = Boolean.TRUE.equals(b(o, "status"));
            g.status = accept ? "ACCEPTED" : "REJECTED";
            result.add(obj("suggestedEvents", g._id, "status", g.status));
            if (!accept) continue;
            if (g.currentEventId != null) {
                Event old = store.event(d, g.currentEventId);
                old.active = false;
                store.day(d, store.logDate(d, old.time)).certified = false;
            } else if (g.endTime != null) {
                String before = null;
                for (Event e : store.eventsOf(d)) if (Hos.isStatus(e.eventCode) && e.time <= g.endTime) before = e.eventCode;
                boolean restore = before != null;
                for (Event e : store.eventsOf(d)) {
                    if (Hos.isStatus(e.eventCode) && e.time > g.time && e.time < g.endTime) e.active = false;
                    if (Hos.isStatus(e.eventCode) && e.time == g.endTime) restore = false;
                }
                if (restore) {
                    JsonObject back = new JsonObject();
                    back.addProperty("recordOrigin", g.recordOrigin);
                    if (g.vehicleId != null) back.addProperty("vehicleId", g.vehicleId);
                    saveEvent(d, store.newId("event"), before, g.endTime, back, true);
                }
            }
            JsonObject fields = gson.toJsonTree(g).getAsJsonObject();
            fields.remove("seqId");
            Integer seqId = i(o, "seqId") != null ? i(o, "seqId") : g.seqId;
            if (seqId != null) fields.addProperty("seqId", seqId);
            if (g.recordOrigin == null) fields.addProperty("recordOrigin", "OTHER_USER");
            saveEvent(d, store.newId("event"), g.eventCode, g.time, fields, true);
        }
        return ok("Suggested events updated", result);
    }
    // endregion

    // region DVIR
    private List<Object> dvirs(Driver d) {
        List<Dvir> mine = new ArrayList<>();
        for (Dvir v : store.dvirs) if (v.isActive && d._id.equals(v.driverId)) mine.add(v);
        mine.sort((a, b) -> Long.compare(b.updatedAt, a.updatedAt));
        List<Object> list = new ArrayList<>();
        for (Dvir v : mine) {
            list.add(obj("dvirId", v._id, "_id", v._id, "lat", v.lat, "lng", v.lng, "odometer", v.odometer,
                    "vehicleId", vehicleModel(v.vehicleId), "trailers", v.trailers, "vehicleDefects", v.vehicleDefects,
                    "trailerDefects", v.trailerDefects, "vehicleCondition", v.vehicleCondition, "isSafe", v.isSafe,
                    "isResolved", v.isResolved, "location", v.location, "isActive", v.isActive,
                    "updatedAt", Store.utc(v.updatedAt)));
        }
        return list;
    }

    private Dvir dvir(Driver d, String id) {
        for (Dvir v : store.dvirs) if (v.isActive && d._id.equals(v.driverId) && v._id.equals(id)) return v;
        return null;
    }

    /** DvirRequestModel; id (or dvirId) of an existing DVIR updates it, else a new one is made. */
    private Reply saveDvir(Call c) {
        JsonObject o = c.obj();
        String vehicleId = s(o, "vehicleId");
        if (vehicleId != null && !store.vehicles.containsKey(vehicleId)) return error(404, "Vehicle not found");
        String id = s(o, "id") != null ? s(o, "id") : s(o, "dvirId");
        Dvir v = id == null ? null : dvir(c.driver, id);
        if (v == null) {
            v = new Dvir();
            v._id = store.newId("dvir");
            v.driverId = c.driver._id;
            store.dvirs.add(v);
        }
        v.lat = s(o, "lat");
        v.lng = s(o, "lng");
        v.odometer = i(o, "odometer");
        v.vehicleId = vehicleId;
        v.trailers = strings(o, "trailers");
        v.vehicleDefects = strings(o, "vehicleDefects");
        v.trailerDefects = strings(o, "trailerDefects");
        v.vehicleCondition = b(o, "vehicleCondition");
        v.isSafe = b(o, "isSafe");
        v.location = s(o, "location");
        v.updatedAt = store.now();
        return ok("DVIR saved", obj("dvirId", v._id));
    }

    private Reply deleteDvir(Call c) {
        String id = s(c.obj(), "dvirId") != null ? s(c.obj(), "dvirId") : s(c.obj(), "_id");
        Dvir v = id == null ? null : dvir(c.driver, id);
        if (v == null) return error(404, "DVIR not found");
        v.isActive = false;
        return ok("DVIR deleted", obj("dvirId", v._id));
    }
    // endregion

    /** DotModel {type "email"|"webservice", startDate, endDate, comment, ...}: sends the days' records. */
    private Reply transfer(Call c) {
        JsonObject o = c.obj();
        String type = s(o, "type");
        if (!"email".equals(type) && !"webservice".equals(type)) return error(406, "Unknown transfer type");
        LocalDate start, end;
        try {
            start = LocalDate.parse(logDateOf(s(o, "startDate")));
            end = LocalDate.parse(logDateOf(s(o, "endDate")));
        } catch (RuntimeException e) {
            return error(406, "Invalid date range");
        }
        if (end.isBefore(start)) return error(406, "Invalid date range");
        long from = store.dayStart(c.driver, start.toString());
        long to = store.dayStart(c.driver, end.plusDays(1).toString());
        int records = 0;
        for (Event e : store.eventsOf(c.driver)) if (e.time >= from && e.time < to) records++;
        return ok("Output file sent by " + type + " with " + records + " records", obj("records", records));
    }

    // region co-drivers
    /** DriverModel of x as seen by `me`. */
    private Map<String, Object> driverModel(Driver x, Driver me) {
        Event status = currentStatus(x);
        return obj("_id", x._id, "currentStatus", status == null ? "DS_OFF" : status.eventCode,
                "firstName", x.firstName, "lastName", x.lastName, "userName", x.userName,
                "coDriverId", x.coDriverId, "mainUserId", me._id, "isSelected", x._id.equals(me.coDriverId));
    }

    private Reply coDriverList(Call c) {
        List<Object> list = new ArrayList<>();
        for (Driver x : store.drivers.values()) {
            if (!x._id.equals(c.driver._id) && x.companyId.equals(c.driver.companyId)) list.add(driverModel(x, c.driver));
        }
        return ok("Drivers", list);
    }

    /** The driver first, then the co-driver if one is assigned. */
    private Reply assignedDriverList(Call c) {
        List<Object> list = new ArrayList<>();
        list.add(driverModel(c.driver, c.driver));
        Driver co = c.driver.coDriverId == null ? null : store.drivers.get(c.driver.coDriverId);
        if (co != null) list.add(driverModel(co, c.driver));
        return ok("Assigned drivers", list);
    }

    private Reply assignCoDriver(Call c) {
        Driver me = c.driver;
        Driver x = store.drivers.get(String.valueOf(s(c.obj(), "_id")));
        if (x == null || x == me || !x.companyId.equals(me.companyId)) return error(404, "Driver not found");
        if (x.coDriverId != null && !x.coDriverId.equals(me._id)) {
            return error(422, fullName(x) + " is already assigned to another driver");
        }
        Driver old = me.coDriverId == null ? null : store.drivers.get(me.coDriverId);
        if (old != null && old != x) {
            old.coDriverId = null;
            me.coDriverLoggedIn = false;
        }
        me.coDriverId = x._id;
        x.coDriverId = me._id;
        return ok("Co-driver assigned", userModel(me, c.session));
    }

    /** The co-driver takes the wheel: a session for them on this device, the main driver's vehicle. */
    private Reply switchDriver(Call c) {
        Driver me = c.driver;
        String id = s(c.obj(), "driverId");
        Driver x = id == null ? null : store.drivers.get(id);
        if (x == null || !x._id.equals(me.coDriverId)) return error(422, "The driver is not your co-driver");
        x.assignedVehicleId = me.assignedVehicleId;
        x.coDriverLoggedIn = true;
        store.endSessions(x, "Logged in on another device");
        Session s = store.openSession(x, c.session.deviceKey);
        return new Reply(200, envelope(200, "Switched driver", userModel(x, s), s.token));
    }

    private Reply removeCoDriver(Call c) {
        Driver me = c.driver;
        String id = s(c.obj(), "_id") != null ? s(c.obj(), "_id") : s(c.obj(), "coDriverId");
        Driver x = id == null ? null : store.drivers.get(id);
        // A co-driver chosen on the phone but never paired here has nothing to undo.
        if (x != null && !id.equals(me.coDriverId) && !me._id.equals(x.coDriverId)) return ok("Co-driver removed", null);
        if (id == null || !id.equals(me.coDriverId)) return error(422, "The driver is not your co-driver");
        if (x != null && me._id.equals(x.coDriverId)) {
            x.coDriverId = null;
            x.coDriverLoggedIn = false;
        }
        me.coDriverId = null;
        me.coDriverLoggedIn = false;
        return ok("Co-driver removed", null);
    }

    /** DriverModel {cdUserName, cdPassword, driver, coDriver, updatedFcmToken}. */
    private Reply coDriverLogin(Call c) {
        JsonObject o = c.obj();
        Driver x = store.driverByName(s(o, "cdUserName"));
        if (x == null || !Objects.equals(x.password, s(o, "cdPassword"))) {
            return error(401, "Invalid co-driver username or password");
        }
        if (!x._id.equals(c.driver.coDriverId)) {
            // A co-driver chosen on the phone only (sent as "driver") is paired by the login itself.
            if (!x._id.equals(s(o, "driver")) || x.coDriverId != null && !x.coDriverId.equals(c.driver._id)) {
                return error(422, x.userName + " is not assigned as your co-driver");
            }
            Driver old = c.driver.coDriverId == null ? null : store.drivers.get(c.driver.coDriverId);
            if (old != null && c.driver._id.equals(old.coDriverId)) old.coDriverId = null;
            c.driver.coDriverId = x._id;
            x.coDriverId = c.driver._id;
        }
        c.driver.coDriverLoggedIn = true;
        return ok("Co-driver logged in", driverModel(x, c.driver));
    }
    // endregion

    /** EldModel; the device is found by serial number or MAC address, or registered anew. */
    private Reply eldUpdate(Call c) {
        JsonObject o = c.obj();
        String vehicleId = s(o, "vehicleId");
        if (vehicleId != null && !store.vehicles.containsKey(vehicleId)) return error(404, "Vehicle not found");
        String serial = s(o, "eldSerialNumber");
        String mac = s(o, "macAddress");
        if (serial == null && mac == null) return error(422, "eldSerialNumber or macAddress is required");
        Eld eld = null;
        for (Eld e : store.elds.values()) {
            if ((serial != null && serial.equals(e.eldSerialNumber)) || (serial == null && mac.equalsIgnoreCase(String.valueOf(e.macAddress)))) {
                eld = e;
            }
        }
        if (eld == null) {
            eld = new Eld();
            eld.eldId = store.newId("eld");
            store.elds.put(eld.eldId, eld);
        }
        eld.name = pick(o, "name", eld.name);
        eld.eldSerialNumber = serial != null ? serial : eld.eldSerialNumber;
        eld.macAddress = mac != null ? mac : eld.macAddress;
        eld.bleVersion = pick(o, "bleVersion", eld.bleVersion);
        eld.fwVersion = pick(o, "fwVersion", eld.fwVersion);
        eld.eldModel = pick(o, "eldModel", eld.eldModel);
        if (vehicleId != null) {
            for (Vehicle v : store.vehicles.values()) if (eld.eldId.equals(v.eldId)) v.eldId = null;
            store.vehicles.get(vehicleId).eldId = eld.eldId;
            eld.vehicleId = vehicleId;
        }
        return ok("ELD saved", obj("eldId", eld.eldId, "name", eld.name, "eldSerialNumber", eld.eldSerialNumber,
                "macAddress", eld.macAddress, "bleVersion", eld.bleVersion, "fwVersion", eld.fwVersion,
                "eldModel", eld.eldModel, "vehicleId", eld.vehicleId));
    }
}
