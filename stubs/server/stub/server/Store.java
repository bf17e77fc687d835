/*
 * Stand-in for the API server's database: companies, drivers, vehicles, ELD devices, login
 * sessions, and everything the app sends (log events, trailers and shipping documents,
 * certifications, DVIRs, unidentified and suggested events, device and location reports, ...).
 * All in memory, seeded from seed.json on the class path (next to this file). Times in the seed
 * are given as "minutesAgo" / "daysAgo", counted from the server's clock when it starts.
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.time.Instant;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class Store {

    public static class Company {
        public String _id, companyName, companyDot, address, timeZone, homeTerminal, phoneNumber;
    }

    public static class Driver {
        public String _id, companyId, userName, password, firstName, lastName, email, phoneNumber;
        public String licenseNumber, licenseState, cargoType, assignedVehicleId, coDriverId;
        public Boolean pcAllowed, ymAllowed, manualDriveAllowed, shortHaulAllowed, disableSleepMode;
        public boolean coDriverLoggedIn;
        Hos.Rules rules = new Hos.Rules();
    }

    public static class Vehicle {
        public String _id, companyId, vehicleNumber, vehicleMaker, vin, truckType, truckYear, eldId;
        public boolean isActive = true;
    }

    public static class Eld {
        public String eldId, name, eldSerialNumber, macAddress, bleVersion, fwVersion, eldModel, vehicleId;
    }

    /** One entry of a driver's log (duty status, login/logout, engine, certification, ...). */
    public static class Event {
        public String _id, driverId, eventCode, recordOrigin, lat, lng, odometer, engineHours, speed;
        public String manualLocation, calculatedLocation, positioning, vehicleId, eldId, certifiedRecordDate;
        public String malfunctionAndDiagnosticCode;
        public Integer seqId;
        public List<String> notes, trailers, shippingDocuments;
        public Boolean inspection, isEldConnected, diagnosticIndicatorStatus, malfunctionIndicatorStatus;
        public long time;
        public boolean active = true;
        Integer minutesAgo;
    }

    /** A driver's log day: its trailers and shipping documents and whether it is certified. */
    public static class Day {
        public String driverId, logDate;
        public List<String> trailers = new ArrayList<>(), shippingDocuments = new ArrayList<>();
        public boolean certified;
        Integer daysAgo;
    }

    public static class Dvir {
        public String _id, driverId, lat, lng, vehicleId, location;
        public Integer odometer;
        public List<String> trailers, vehicleDefects, trailerDefects;
        public Boolean vehicleCondition, isSafe, isResolved = false;
        public boolean isActive = true;
        public long updatedAt;
        Integer minutesAgo;
    }

    /** A record made while no driver was logged in; PENDING until a driver claims or rejects it. */
    public static class Unidentified {
        public String _id, companyId, vehicleId, eldId, eventCode, odometer, engineHours, calculatedLocation;
        public String speed, totalVehicleMiles, malfunctionAndDiagnosticCode, lat, lng, status = "PENDING", driverId;
        public Integer seqId;
        public long time;
        Integer minutesAgo;
    }

    /** A change to a driver's log proposed by the office; PENDING until the driver accepts or rejects it. */
    public static class Suggested {
        public String _id, driverId, currentEventId, eventCode, odometer, engineHours, recordOrigin;
        public String manualLocation, calculatedLocation, vehicleId, status = "PENDING";
        public Integer seqId;
        public List<String> notes;
        public long time;
        public Long endTime;
        Integer minutesAgo, endMinutesAgo;
    }

    public static class Session {
        public String token, driverId, uniquedeviceid, deviceKey, endedBecause;
        public boolean active = true;
    }

    /** A request body as the app sent it, kept for tests to read. */
    public static class Received {
        public final String path, driverId;
        public final long time;
        public final JsonElement body;

        Received(String path, String driverId, long time, JsonElement body) {
            this.path = path;
            this.driverId = driverId;
            this.time = time;
            this.body = body;
        }
    }

    private static class Seed {
        List<Company> companies = new ArrayList<>();
        List<Driver> drivers = new ArrayList<>();
        List<Vehicle> vehicles = new ArrayList<>();
        List<Eld> elds = new ArrayList<>();
        List<Event> events = new ArrayList<>();
        List<Day> days = new ArrayList<>();
        List<Dvir> dvirs = new ArrayList<>();
        List<Unidentified> unidentified = new ArrayList<>();
        List<Suggested> suggested = new ArrayList<>();
        int logDays = 8;
    }

    public final Map<String, Company> companies = new LinkedHashMap<>();
    public final Map<String, Driver> drivers = new LinkedHashMap<>();
    public final Map<String, Vehicle> vehicles = new LinkedHashMap<>();
    public final Map<String, Eld> elds = new LinkedHashMap<>();
    public final Map<String, Session> sessions = new LinkedHashMap<>();
    /** userName -> device key that was refused with 406 and may now continue the login. */
    public final Map<String, String> pendingContinue = new LinkedHashMap<>();
    public final List<Event> events = new ArrayList<>();
    public final List<Day> days = new ArrayList<>();
    public final List<Dvir> dvirs = new ArrayList<>();
    public final List<Unidentified> unidentified = new ArrayList<>();
    public final List<Suggested> suggested = new ArrayList<>();
    public final List<Received> received = new ArrayList<>();
    /** How many log days (today included) v4/getdriverlogs lists. */
    public int logDays;
    public Clock clock;
    /** New ids start above the seed's own (unidentified-1, suggested-2, ...), so none is given twice. */
    private int lastId = 1000;

    static Store seeded(Clock clock) {
        Seed seed;
        try (Reader in = new InputStreamReader(
                Store.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            seed = new Gson().fromJson(in, Seed.class);
        } catch (Exception e) {
            throw new IllegalStateException("cannot read stub/server/seed.json from the class path", e);
        }
        Store s = new Store();
        s.clock = clock;
        s.logDays = seed.logDays;
        long now = clock.millis();
        seed.companies.forEach(c -> s.companies.put(c._id, c));
        seed.drivers.forEach(d -> s.drivers.put(d._id, d));
        seed.vehicles.forEach(v -> s.vehicles.put(v._id, v));
        seed.elds.forEach(e -> s.elds.put(e.eldId, e));
        for (Event e : seed.events) {
            e.time = now - e.minutesAgo * 60_000L;
            s.events.add(e);
        }
        for (Day d : seed.days) {
            d.logDate = LocalDate.now(clock.withZone(s.zone(s.drivers.get(d.driverId)))).minusDays(d.daysAgo).toString();
            s.days.add(d);
        }
        for (Dvir d : seed.dvirs) {
            d.updatedAt = now - d.minutesAgo * 60_000L;
            s.dvirs.add(d);
        }
        for (Unidentified u : seed.unidentified) {
            u.time = now - u.minutesAgo * 60_000L;
            s.unidentified.add(u);
        }
        for (Suggested g : seed.suggested) {
            g.time = now - g.minutesAgo * 60_000L;
            if (g.endMinutesAgo != null) g.endTime = now - g.endMinutesAgo * 60_000L;
            s.suggested.add(g);
        }
        return s;
    }

    // region time
    private static final DateTimeFormatter UTC = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            .withZone(ZoneOffset.UTC);

    long now() {
        return clock.millis();
    }

    /** The app's time format, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" in UTC. */
    static String utc(long time) {
        return UTC.format(Instant.ofEpochMilli(time));
    }

    /** Reads the app's UTC format, any ISO-8601 instant, or epoch milliseconds; null if none fits. */
    static Long parseTime(String text) {
        if (text == null || text.isBlank()) return null;
        try {
            return Instant.from(UTC.parse(text)).toEpochMilli();
        } catch (RuntimeException ignored) {
        }
        try {
            return OffsetDateTime.parse(text).toInstant().toEpochMilli();
        } catch (RuntimeException ignored) {
        }
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException ignored) {
            return null;
        }
    }

    ZoneId zone(Driver driver) {
        Company c = driver == null ? null : companies.get(driver.companyId);
        return c == null || c.timeZone == null ? ZoneOffset.UTC : ZoneId.of(c.timeZone);
    }

    String logDate(Driver driver, long time) {
        return Instant.ofEpochMilli(time).atZone(zone(driver)).toLocalDate().toString();
    }

    long dayStart(Driver driver, String logDate) {
        return LocalDate.parse(logDate).atStartOfDay(zone(driver)).toInstant().toEpochMilli();
    }

    String today(Driver driver) {
        return logDate(driver, now());
    }
    // endregion

    String newId(String prefix) {
        return prefix + "-" + (++lastId);
    }

    // region sessions
    Session openSession(Driver driver, String deviceKey) {
        Session s = new Session();
        s.token = UUID.randomUUID().toString();
        s.driverId = driver._id;
        s.deviceKey = deviceKey;
        s.uniquedeviceid = deviceKey == null ? UUID.randomUUID().toString()
                : UUID.nameUUIDFromBytes(deviceKey.getBytes(StandardCharsets.UTF_8)).toString();
        sessions.put(s.token, s);
        return s;
    }

    Session activeSession(Driver driver) {
        for (Session s : sessions.values()) {
            if (s.active && s.driverId.equals(driver._id)) return s;
        }
        return null;
    }

    void endSessions(Driver driver, String because) {
        for (Session s : sessions.values()) {
            if (s.active && s.driverId.equals(driver._id)) {
                s.active = false;
                s.endedBecause = because;
            }
        }
    }
    // endregion

    Driver driverByName(String userName) {
        for (Driver d : drivers.values()) {
            if (d.userName != null && d.userName.equalsIgnoreCase(userName)) return d;
        }
        return null;
    }

    // region events and days
    List<Event> eventsOf(Driver driver) {
        List<Event> list = new ArrayList<>();
        for (Event e : events) {
            if (e.active && driver._id.equals(e.driverId)) list.add(e);
        }
        list.sort(Comparator.comparingLong(e -> e.time));
        return list;
    }

    Event event(Driver driver, String id) {
        for (Event e : events) {
            if (e.active && driver._id.equals(e.driverId) && e._id.equals(id)) return e;
        }
        return null;
    }

    List<Hos.Status> statuses(Driver driver) {
        List<Hos.Status> list = new ArrayList<>();
        for (Event e : eventsOf(driver)) {
            if (Hos.isStatus(e.eventCode)) list.add(new Hos.Status(e.time, e.eventCode));
        }
        return list;
    }

    Hos.Result hos(Driver driver) {
        return Hos.run(statuses(driver), driver.rules, zone(driver), now());
    }

    Day day(Driver driver, String logDate) {
        for (Day d : days) {
            if (d.driverId.equals(driver._id) && d.logDate.equals(logDate)) return d;
        }
        Day d = new Day();
        d.driverId = driver._id;
        d.logDate = logDate;
        days.add(d);
        return d;
    }

    /** The log days v4/getdriverlogs lists, newest first. */
    List<String> logDates(Driver driver) {
        List<String> list = new ArrayList<>();
        LocalDate today = LocalDate.parse(today(driver));
        for (int i = 0; i < logDays; i++) list.add(today.minusDays(i).toString());
        return list;
    }
    // endregion
}
