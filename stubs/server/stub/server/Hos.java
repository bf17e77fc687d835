/*
 * Stand-in for the API server's hours-of-service calculation (the figures behind v3/fetchHome,
 * the per-day times of v4/getdriverlogs and the violations of v2/voilations). It replays a
 * driver's duty-status events with plain FMCSA property-carrying rules, as far as the app's
 * fields need them: 11 h driving and 14 h shift after 10 h off, a 30-minute non-driving break
 * after 8 h of driving, a 60/70 h cycle over 7/8 days and a 34 h restart. Sleeper-berth splits,
 * short-haul and adverse-driving exceptions are not modelled.
 */
package stub.server;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class Hos {

    private static final long MIN = 60_000L;
    private static final long HOUR = 60 * MIN;

    /** A driver's limits; the seed file sets them per driver (the defaults are the 70 h / 8 day rules). */
    static final class Rules {
        int driveHours = 11;
        int shiftHours = 14;
        int breakAfterHours = 8;
        int breakMinutes = 30;
        int resetHours = 10;
        int cycleHours = 70;
        int cycleDays = 8;
        int restartHours = 34;
    }

    /** A duty status in effect from {@code time} until the next one. */
    static final class Status {
        final long time;
        final String code;

        Status(long time, String code) {
            this.time = time;
            this.code = code;
        }
    }

    static final class Violation {
        final String regulation;
        final long time;

        Violation(String regulation, long time) {
            this.regulation = regulation;
            this.time = time;
        }
    }

    /** The counters at the end of the replay, in milliseconds, plus every violation met on the way. */
    static final class Result {
        long breakAcc, nonDriveRun, driveAcc, shiftAcc, offRun, cycleAcc;
        final List<Violation> violations = new ArrayList<>();
    }

    static boolean isStatus(String code) {
        return "DS_OFF".equals(code) || "DS_SB".equals(code) || "DS_ON".equals(code) || "DS_D".equals(code)
                || "DR_IND_PC".equals(code) || "DR_IND_YM".equals(code);
    }

    private static boolean isOff(String code) {
        return "DS_OFF".equals(code) || "DS_SB".equals(code) || "DR_IND_PC".equals(code);
    }

    private final Rules rules;
    private final ZoneId zone;
    private final Result r = new Result();
    private final List<long[]> work = new ArrayList<>();
    private long cycleFrom = Long.MIN_VALUE;
    private boolean shiftStarted, driveFlagged, shiftFlagged, breakFlagged, cycleFlagged;

    private Hos(Rules rules, ZoneId zone) {
        this.rules = rules;
        this.zone = zone;
    }

    /**
     * Replays the statuses (sorted by time) up to {@code now}. Before the first status the driver
     * is taken as fully rested.
     */
    static Result run(List<Status> statuses, Rules rules, ZoneId zone, long now) {
        Hos hos = new Hos(rules, zone);
        for (int i = 0; i < statuses.size(); i++) {
            Status s = statuses.get(i);
            if (s.time >= now) break;
            long end = i + 1 < statuses.size() ? Math.min(statuses.get(i + 1).time, now) : now;
            if (end > s.time) hos.segment(s.code, s.time, end);
        }
        hos.r.cycleAcc = hos.cycleAt(now);
        hos.r.violations.sort(Comparator.comparingLong(v -> v.time));
        return hos.r;
    }

    private void segment(String code, long from, long to) {
        long d = to - from;
        if (isOff(code)) {
            r.offRun += d;
            r.nonDriveRun += d;
            if (shiftStarted) r.shiftAcc += d;
            breakCheck();
            if (r.offRun >= rules.resetHours * HOUR) {
                shiftStarted = false;
                r.shiftAcc = 0;
                r.driveAcc = 0;
                r.breakAcc = 0;
                driveFlagged = shiftFlagged = breakFlagged = false;
            }
            if (r.offRun >= rules.restartHours * HOUR) {
                cycleFrom = to;
                work.clear();
                cycleFlagged = false;
            }
            return;
        }
        r.offRun = 0;
        if (!shiftStarted) {
            shiftStarted = true;
            r.shiftAcc = 0;
        }
        if ("DS_D".equals(code)) {
            r.nonDriveRun = 0;
            long cycle = cycleAt(from);
            if (!driveFlagged && r.driveAcc + d > rules.driveHours * HOUR) {
                driveFlagged = true;
                flag(rules.driveHours + "H_DRIVE_LIMIT", from + Math.max(0, rules.driveHours * HOUR - r.driveAcc));
            }
            if (!shiftFlagged && r.shiftAcc + d > rules.shiftHours * HOUR) {
                shiftFlagged = true;
                flag(rules.shiftHours + "H_SHIFT_LIMIT", from + Math.max(0, rules.shiftHours * HOUR - r.shiftAcc));
            }
            if (!breakFlagged && r.breakAcc + d > rules.breakAfterHours * HOUR) {
                breakFlagged = true;
                flag(rules.breakMinutes + "M_REST_BREAK", from + Math.max(0, rules.breakAfterHours * HOUR - r.breakAcc));
            }
            if (!cycleFlagged && cycle + d > rules.cycleHours * HOUR) {
                cycleFlagged = true;
                flag(rules.cycleHours + "H_CYCLE_LIMIT", from + Math.max(0, rules.cycleHours * HOUR - cycle));
            }
            r.driveAcc += d;
            r.breakAcc += d;
        } else {
            r.nonDriveRun += d;
            breakCheck();
        }
        r.shiftAcc += d;
        work.add(new long[]{from, to});
    }

    private void breakCheck() {
        if (r.nonDriveRun >= rules.breakMinutes * MIN) {
            r.breakAcc = 0;
            breakFlagged = false;
        }
    }

    private void flag(String regulation, long time) {
        r.violations.add(new Violation(regulation, time));
    }

    /** On-duty time since the last restart within the cycle days (counted from midnight, driver's zone). */
    private long cycleAt(long t) {
        LocalDate first = Instant.ofEpochMilli(t).atZone(zone).toLocalDate().minusDays(rules.cycleDays - 1);
        long from = Math.max(cycleFrom, first.atStartOfDay(zone).toInstant().toEpochMilli());
        long sum = 0;
        for (long[] w : work) {
            sum += Math.max(0, Math.min(w[1], t) - Math.max(w[0], from));
        }
        return sum;
    }

    /** Milliseconds of the given statuses inside [from, to). */
    static long timeIn(List<Status> statuses, long from, long to, String... codes) {
        long sum = 0;
        for (int i = 0; i < statuses.size(); i++) {
            Status s = statuses.get(i);
            long end = i + 1 < statuses.size() ? statuses.get(i + 1).time : Long.MAX_VALUE;
            for (String c : codes) {
                if (c.equals(s.code)) sum += Math.max(0, Math.min(end, to) - Math.max(s.time, from));
            }
        }
        return sum;
    }
}
