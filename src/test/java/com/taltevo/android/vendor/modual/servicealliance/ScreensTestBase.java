package com.taltevo.android.vendor.modual.servicealliance;

import com.taltevo.android.AppReset;
import com.taltevo.android.StandInData;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;

import standin.StandInServer;

/** The services part's screen test classes: the stand-in server for the class, EventBus cleared after each test. */
public abstract class ScreensTestBase {

    protected static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInData.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void tearDown() throws Exception {
        server.clear();
        AppReset.eventBus();
        AppReset.x5();
    }
}
