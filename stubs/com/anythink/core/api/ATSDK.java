package com.anythink.core.api;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the TopOn SDK's entry class (no registry serves that SDK): it keeps what it is
 * given. The eCPM of a placement is what a test's own setTestEcpm call set, else 0.
 */
public class ATSDK {
    public static String appId = "";
    public static String appKey = "";
    public static final Map<String, List<String>> filterAdSourceIds = new HashMap<>();
    static final Map<String, Double> testEcpms = new HashMap<>();

    public static void init(Context context, String id, String key) {
        appId = id;
        appKey = key;
    }

    public static void setFilterAdSourceIdList(String placementId, List<String> adSourceIds) {
        filterAdSourceIds.put(placementId, adSourceIds);
    }

    public static void setTestEcpm(String placementId, double ecpm) {
        testEcpms.put(placementId, ecpm);
    }
}
