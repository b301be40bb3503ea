/*
 * Singleton that gathers package name, version name and ANDROID_ID into a MyDeviceInfo during
 * init, then reports completion through DeviceCallback on the main thread. It keeps the activity
 * for later install-source lookups and also offers a build-property emulator check. init must run
 * before getDeviceInfo or UserSrc give useful results.
 */
package com.tool.myDevice.device;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

/**
 * @Description: 设备信息收集
 */
public class MyDeviceHandler {

    private static MyDeviceHandler _I = null;

    public static MyDeviceHandler getInstance() {
        if (_I == null) {
            _I = new MyDeviceHandler();
        }
        return _I;
    }

    private Activity _activity = null;
    private MyDeviceInfo _deviceInfo = null;

    /**
     * initEnd comes later on the main thread, never inside this call, since the caller finishes
     * its own set-up after it.
     */
    public void init(Activity activity, final DeviceCallback callback) {
        _activity = activity;

        MyDeviceInfo info = new MyDeviceInfo();
        // The package name also serves as the key for the version lookup below.
        info.bundle = activity.getPackageName();
        try {
            info.vn = activity.getPackageManager().getPackageInfo(info.bundle, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package yields an empty version name instead of an exception.
            info.vn = "";
        }
        String androidId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        // ANDROID_ID can be null, so it falls back to an empty string.
        info.ifa = androidId == null ? "" : androidId;
        // Stored before the callback is posted, so getDeviceInfo is already set when initEnd runs.
        _deviceInfo = info;

        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.initEnd();
            }
        });
    }

    /**
     * Null until init has run.
     */
    public MyDeviceInfo getDeviceInfo() {
        return _deviceInfo;
    }

    // 安装来源（安装器包名），没有则为 ""
    public String UserSrc() {
        // Uses the activity saved by init, so calling this before init throws a
        // NullPointerException.
        String installer = _activity.getPackageManager().getInstallerPackageName(_activity.getPackageName());
        return installer == null ? "" : installer;
    }

    /**
     * True as soon as any one build property matches an emulator pattern, for example a
     * FINGERPRINT starting with generic or a HARDWARE containing ranchu; all seven checks must
     * miss for false.
     */
    public boolean isEmulator() {
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")
                || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu")
                || Build.PRODUCT.contains("sdk");
    }
}
