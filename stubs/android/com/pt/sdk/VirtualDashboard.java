// Stand-in for the PT tracker SDK's virtual dashboard (the vendor SDK is not available here): the latest engine values by index.
package com.pt.sdk;

import java.util.Arrays;

/**
 * Latest values of the virtual dashboard, by parameter index. A value never reported is null.
 */
public class VirtualDashboard {
    public static final int SIZE = 32;

    final String[] mValues = new String[SIZE];

    public void reset() {
        Arrays.fill(mValues, null);
    }

    public String getValue(int index) {
        return index >= 0 && index < SIZE ? mValues[index] : null;
    }
}
