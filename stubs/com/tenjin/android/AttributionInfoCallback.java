package com.tenjin.android;

import java.util.Map;

/**
 * Stand-in for the Tenjin SDK's attribution callback (no registry serves that SDK).
 */
public interface AttributionInfoCallback {
    void onSuccess(Map<String, String> attributionData);
}
