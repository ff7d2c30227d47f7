package com.taltevo.android.dispatcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.taltevo.android.AppReset;
import com.taltevo.android.dispatcher.actiondispatcher.ActionDispatcherActivity;
import com.taltevo.android.dispatcher.moduledispatcher.ModuleDispatchingController;
import com.taltevo.android.router.RouterErrorActivity;
import com.taltevo.android.vendor.main.Screens;
import com.taltevo.rest.launchpad.ActionType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The dispatchers: an action (type + data) or a launchpad item's router is turned into a screen. */
@RunWith(RobolectricTestRunner.class)
public class DispatcherScreensTest {

    private static final String EVALUATION = "zl://hot-line/evaluation?id=7&endTime=1&status=2";
    private static final String EVALUATION_SCREEN = "com.taltevo.android.modual.hotlines.UpdateEvaluationActivity";

    @After
    public void tearDown() throws Exception {
        AppReset.eventBus();
        AppReset.x5();
    }

    @Test
    public void actionDispatcherOpensTheRouteOfARouterActionAndCloses() {
        Intent intent = ActionDispatcherActivity.getIntent(Screens.host(), ActionType.ROUTER.getCode(),
                "{\"url\":\"" + EVALUATION + "\"}");
        ActionDispatcherActivity trampoline = Robolectric.buildActivity(ActionDispatcherActivity.class, intent).create().get();
        assertTrue(trampoline.isFinishing());
        Intent next = shadowOf(trampoline).getNextStartedActivity();
        assertEquals(EVALUATION_SCREEN, next.getComponent().getClassName());
        assertEquals(7L, next.getLongExtra("id", 0));
    }

    @Test
    public void routerActionWithoutDataShowsTheErrorPage() {
        Intent intent = ActionDispatcherActivity.getIntent(Screens.host(), ActionType.ROUTER.getCode(), null);
        ActionDispatcherActivity trampoline = Robolectric.buildActivity(ActionDispatcherActivity.class, intent).create().get();
        assertTrue(trampoline.isFinishing());
        assertEquals(RouterErrorActivity.class.getName(), shadowOf(trampoline).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void actionDispatcherWithoutAnActionJustCloses() {
        Intent intent = new Intent(Screens.host(), ActionDispatcherActivity.class);
        ActionDispatcherActivity trampoline = Robolectric.buildActivity(ActionDispatcherActivity.class, intent).create().get();
        assertTrue(trampoline.isFinishing());
        assertNull(shadowOf(trampoline).getNextStartedActivity());
    }

    @Test
    public void launchpadItemWithANativeRouterOpensItsScreen() {
        Activity host = Screens.host();
        assertTrue(ModuleDispatchingController.forward(host, null, EVALUATION, false));
        assertEquals(EVALUATION_SCREEN, shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void launchpadItemWithAnUnknownHandlerTypeShowsTheErrorPage() {
        Activity host = Screens.host();
        assertFalse(ModuleDispatchingController.forward(host, null, EVALUATION + "&clientHandlerType=9"));
        assertEquals(RouterErrorActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void launchpadItemWithoutARouterDoesNothing() {
        Activity host = Screens.host();
        assertFalse(ModuleDispatchingController.forward(host, null, ""));
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
