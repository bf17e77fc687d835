// Stand-in for the PT tracker SDK's virtual dashboard parser (the vendor SDK is not available here).
package com.pt.sdk;

import java.util.ArrayList;
import java.util.List;

/**
 * Applies an engine report ("index:value|index:value...") to a virtual dashboard.
 */
public final class VDbParser {
    private VDbParser() {
    }

    /**
     * Parses and updates: stores each reported value and returns the indexes whose value changed,
     * in report order. Entries with a bad or out-of-range index are skipped.
     */
    public static List<Integer> pup(VirtualDashboard vdb, String engReport) {
        List<Integer> changed = new ArrayList<>();
        if (engReport == null || engReport.isEmpty()) return changed;
        for (String entry : engReport.split("\\|")) {
            int colon = entry.indexOf(':');
            if (colon <= 0) continue;
            int index;
            try {
                index = Integer.parseInt(entry.substring(0, colon).trim());
            } catch (NumberFormatException e) {
                continue;
            }
            if (index < 0 || index >= VirtualDashboard.SIZE) continue;
            String value = entry.substring(colon + 1);
            if (!value.equals(vdb.mValues[index])) {
                vdb.mValues[index] = value;
                if (!changed.contains(index)) changed.add(index);
            }
        }
        return changed;
    }
}
