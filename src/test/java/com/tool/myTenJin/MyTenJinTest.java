/*
 * Checks the Tenjin connect rule over two launches. MyLocalSave keeps the connect count between
 * launches, while each launch builds a new TenjinSDK whose connects start at 0.
 */
package com.tool.myTenJin;

import static com.telvirix.and.UnityHostExample.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.telvirix.and.UnityHostExample;
import com.tenjin.android.TenjinSDK;
import com.tool.mySave.MyLocalSave;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyTenJinTest {

    private static TenjinSDK launch() throws Exception {
        UnityHostExample.Listener unity = new UnityHostExample.Listener(false);
        Activity activity = UnityHostExample.launch(unity);
        // The stub TenjinSDK reports an empty attribution map, seen here as {}, so this wait marks
        // attribution as done.
        waitFor("attribution", 5000, () -> unity.find("HandleTenJinAttributionInfo: {}", 0) != null);
        return TenjinSDK.getInstance(activity, "");
    }

    @Test
    public void connectsAfterTheDelayAndAtMostFiveTimes() throws Exception {
        // No ad_network in the attribution: one connect after 10 s, counted and saved.
        TenjinSDK tenjin = launch();
        Thread.sleep(9000);
        // No connect by 9 s; the 3 s wait then places the connect between 9 s and about 12 s after
        // launch.
        assertEquals(0, tenjin.connects);
        waitFor("a connect", 3000, () -> "1".equals(MyLocalSave.getValue("Key_TenJin_Attribution")));
        assertEquals(1, tenjin.connects);

        // A later launch with five saved connects, then the first ad impression: no more connects.
        MyLocalSave.setValue("Key_TenJin_Attribution", "5");
        tenjin = launch();
        MyTenJin.adFirstConnect();
        assertEquals("1", MyLocalSave.getValue("Key_TenJin_AdState"));
        assertEquals(0, tenjin.connects);
    }
}
