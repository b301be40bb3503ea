package com.anythink.core.api;

/**
 * Stand-in for the TopOn SDK's ad status (no registry serves that SDK): the loaded ad's info,
 * null when none is loaded.
 */
public class ATAdStatusInfo {
    private final ATAdInfo _topAdInfo;

    ATAdStatusInfo(ATAdInfo topAdInfo) {
        _topAdInfo = topAdInfo;
    }

    public ATAdInfo getATTopAdInfo() {
        return _topAdInfo;
    }
}
