/*
 * Callback fired once device information collection has finished.
 */
package com.tool.myDevice.device;

public interface DeviceCallback {
    void initEnd();
}
