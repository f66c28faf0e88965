package com.lannovia.siyi_android.app;

import android.app.Application;
import android.app.Instrumentation;
import android.content.Context;

import com.google.gson.Gson;
import com.lannovia.siyi_android.model.bean.user.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Collections;

import app.download.SpUtil;
import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    // E1: a process started with a user saved by an earlier run is logged in as that user, and the
    // SDK set-up runs 500 ms after the start.
    @Test
    public void e1_startRestoresTheSavedUserAndSetsUpTheSdks() throws Exception {
        UserInfo saved = new Gson().fromJson("{\"access_token\":\"token-42\",\"nickname\":\"小读\"}", UserInfo.class);
        SpUtil.putList("userInfo", Collections.singletonList(saved));

        // A new process: the application class the manifest names, made and started as the system does.
        Context base = RuntimeEnvironment.getApplication().getBaseContext();
        String className = base.getApplicationInfo().className;
        Instrumentation instrumentation = new Instrumentation();
        Application app = instrumentation.newApplication(getClass().getClassLoader(), className, base);
        instrumentation.callApplicationOnCreate(app);

        MyApplication started = MyApplication.getInstance();
        assertEquals(app, started);
        assertEquals("token-42", started.getAccessToken());
        assertFalse(started.isTokenEmpty());
        assertNull(started.commonWidget);

        shadowOf(started.getMainLooper()).idleFor(Duration.ofMillis(600));

        assertNotNull(started.commonWidget);
        assertFalse(JPushInterface.getRegistrationID(started).isEmpty());
    }
}
