// Stand-in for the device: runs the app under Robolectric (its host here), against the stand-in
// server, and prints what the launcher shows.
package com.by.yuquan.host;

import android.content.Context;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.MainActivity;
import com.by.yuquan.app.R;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.stub.StubServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

public class RunApp {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Launch.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Points the app at the server through SettingIpActivity's keys (custom host), as a user would. */
    public static void pointAppAt(Context app, StubServer server) {
        SharedPreferencesUtils.put(app, "ip_state", 3);
        SharedPreferencesUtils.put(app, "ip_zdy_url", server.url());
        SharedPreferencesUtils.put(app, "ip_h5_url", server.url() + "/dist/#");
        AppApplication.restoreHost(app);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Launch {
        @Test
        public void launch() throws Exception {
            StubServer server = StubServer.start(0);
            System.out.println("stand-in server at " + server.url());
            pointAppAt(RuntimeEnvironment.getApplication(), server);
            MainActivity main = Robolectric.setupActivity(MainActivity.class);
            System.out.println("== " + ((TextView) main.findViewById(R.id.titleBar_title)).getText());
            ListAdapter rows = ((ListView) main.findViewById(R.id.main_list)).getAdapter();
            for (int i = 0; i < rows.getCount(); i++) {
                System.out.println("  " + rows.getItem(i));
            }
            server.stop();
        }
    }
}
