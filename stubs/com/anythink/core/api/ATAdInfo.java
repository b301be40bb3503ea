/*
 * eCPM comes from ATSDK.setTestEcpm values, 0 when unset, not from a served ad.
 */
package com.anythink.core.api;

/**
 * Stand-in for the TopOn SDK's ad info (no registry serves that SDK).
 */
public class ATAdInfo {
    private final String _placementId;
    private final String _format;
    private final String _showId;

    ATAdInfo(String placementId, String format, String showId) {
        _placementId = placementId;
        _format = format;
        _showId = showId;
    }

    public double getEcpm() {
        Double ecpm = ATSDK.testEcpms.get(_placementId);
        return ecpm == null ? 0 : ecpm;
    }

    public String getFormat() {
        return _format;
    }

    public String getPlacementId() {
        return _placementId;
    }

    public String getAdNetworkType() {
        return "Network";
    }

    public String getNetworkName() {
        return "TopOn stand-in";
    }

    public String getShowId() {
        return _showId;
    }
}
