package com.taltevo.android.volley.vendor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.taltevo.aclink.rest.aclink.weigen.AclinkCreateWeigenRecordsCommand;
import com.taltevo.android.rest.address.ListBuildingsByKeywordRequest;
import com.taltevo.android.utils.NetStateHelper;
import com.taltevo.android.volley.VolleyTrigger;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.address.ListBuildingByKeywordCommand;
import com.taltevo.rest.address.ListBuildingsByKeywordRestResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * A request sent through a first-commit RestRequestBase subclass reaches a local HTTP server
 * with its command's fields, and the reply comes back in the callback on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RestRequestBaseTest {
    private HttpServer server;
    private volatile String seenPath;
    private volatile String seenBody;
    private volatile int status = 200;
    private volatile String reply = "";

    private final List<Object> results = new ArrayList<>();
    private final List<RestRequestBase.RestState> states = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            seenPath = exchange.getRequestURI().getPath();
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            int n;
            while ((n = in.read(b)) > 0) {
                buf.write(b, 0, n);
            }
            seenBody = URLDecoder.decode(buf.toString("UTF-8"), "UTF-8");
            byte[] out = reply.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        Context context = RuntimeEnvironment.getApplication();
        VolleyTrigger.initialize(context, "http://127.0.0.1:" + server.getAddress().getPort(), "/evh",
                context.getCacheDir().getAbsolutePath(), new NetStateHelper(context));
    }

    @After
    public void tearDown() throws Exception {
        server.stop(0);
        com.taltevo.android.AppReset.x5();
    }

    private void send() throws Exception {
        ListBuildingByKeywordCommand command = new ListBuildingByKeywordCommand();
        command.setKeyword("tower");
        send(new ListBuildingsByKeywordRequest(RuntimeEnvironment.getApplication(), command));
    }

    private void send(RestRequestBase request) throws Exception {
        request.setId(7);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase req, RestResponseBase response) {
                results.add(response);
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase req, int errorCode, String errorDescription) {
                results.add(errorCode + ":" + errorDescription);
                return true;
            }

            @Override
            public void onRestStateChanged(RestRequestBase req, RestRequestBase.RestState state) {
                states.add(state);
            }
        });
        RestRequestManager.addRequest(request.call(), this);
        long end = System.currentTimeMillis() + 15000;
        while (results.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void replyArrivesAsTheResponseClass() throws Exception {
        reply = "{\"version\":\"1\",\"errorCode\":200,\"errorDescription\":\"OK\",\"response\":[{\"buildingName\":\"Tower A\"}]}";
        send();

        assertEquals("/evh/address/listBuildingsByKeyword", seenPath);
        assertTrue(seenBody, seenBody.contains("keyword=tower"));
        assertEquals(1, results.size());
        assertTrue(results.get(0) instanceof ListBuildingsByKeywordRestResponse);
        ListBuildingsByKeywordRestResponse response = (ListBuildingsByKeywordRestResponse) results.get(0);
        assertEquals(Integer.valueOf(200), response.getErrorCode());
        assertEquals("Tower A", response.getResponse().get(0).getBuildingName());
        assertEquals(RestRequestBase.RestState.RUNNING, states.get(0));
        assertEquals(RestRequestBase.RestState.DONE, states.get(states.size() - 1));
    }

    @Test
    public void serverErrorArrivesAsAnError() throws Exception {
        status = 500;
        reply = "{\"errorCode\":500,\"errorDescription\":\"boom\"}";
        send();

        assertEquals(1, results.size());
        assertEquals("500:boom", results.get(0));
        assertEquals(RestRequestBase.RestState.QUIT, states.get(states.size() - 1));
    }

    @Test
    public void errorCodeInTheEnvelopeArrivesAsAnErrorAndEndsDone() throws Exception {
        reply = "{\"version\":\"1\",\"errorScope\":\"general\",\"errorCode\":10001,\"errorDescription\":\"no such building\"}";
        send();

        assertEquals(1, results.size());
        assertEquals("10001:no such building", results.get(0));
        assertEquals(RestRequestBase.RestState.DONE, states.get(states.size() - 1));
    }

    @Test
    public void aBooleanFieldIsSentAsItsValue() throws Exception {
        reply = "{\"version\":\"1\",\"errorCode\":200,\"errorDescription\":\"OK\"}";
        AclinkCreateWeigenRecordsCommand command = new AclinkCreateWeigenRecordsCommand();
        command.setNeedCheckTime(true);
        RestRequestBase request = new RestRequestBase(RuntimeEnvironment.getApplication(), command);
        request.setApi("/aclink/createWeigenRecords");
        request.setResponseClazz(RestResponseBase.class);
        send(request);

        assertTrue(String.valueOf(seenBody), seenBody != null && seenBody.contains("needCheckTime=true"));
    }
}
