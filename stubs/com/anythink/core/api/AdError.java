package com.anythink.core.api;

/**
 * Stand-in for the TopOn SDK's error (no registry serves that SDK).
 */
public class AdError {
    private final String _desc;

    public AdError(String desc) {
        _desc = desc;
    }

    public String getDesc() {
        return _desc;
    }
}
