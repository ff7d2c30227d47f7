package com.taltevo.android.modual.standardlaunchpad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.ScreensTestBase;
import com.taltevo.android.StandInData;
import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.browser.utils.WebUrlUtils;
import com.taltevo.android.cache.LaunchPadAppCategoryCache;
import com.taltevo.android.cache.NewsCache;
import com.taltevo.android.cache.OAAssociatesCardCache;
import com.taltevo.android.modual.standardlaunchpad.view.cardextension.CardExtensionViewMapping;
import com.taltevo.android.modual.standardlaunchpad.view.cardextension.rest.DashboardRequest;
import com.taltevo.android.modual.standardlaunchpad.view.cardextension.view.BaseContentView;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.rest.enterprisemoment.DashboardCommand;
import com.taltevo.rest.enterprisemoment.DashboardResponse;
import com.taltevo.android.rest.launchpadbase.ListAllAppsRequest;
import com.taltevo.android.router.Router;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.vendor.modual.newsfeed.News;
import com.taltevo.android.vendor.modual.newsfeed.rest.ListNewsBySceneRequest;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.android.modual.standardlaunchpad.appmanagement.AppManagementV2Activity;
import com.taltevo.android.modual.standardlaunchpad.appmanagement.SlideAppViewerActivity;
import com.taltevo.android.vendor.main.Screens;
import com.taltevo.rest.launchpad.LaunchPadCategoryDTO;
import com.taltevo.rest.launchpadbase.AppDTO;
import com.taltevo.rest.launchpadbase.ListAllLaunchPadAppsCommand;
import com.taltevo.rest.ui.news.ListNewsBySceneCommand;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Screens of the standard launchpad: the app viewer and the app management page. */
@RunWith(RobolectricTestRunner.class)
public class StandardLaunchpadScreensTest extends ScreensTestBase {

    private static AppDTO app(long moduleId, String name) {
        AppDTO app = new AppDTO();
        app.setModuleId(moduleId);
        app.setName(name);
        return app;
    }

    private static LaunchPadCategoryDTO category(String name, AppDTO... apps) {
        LaunchPadCategoryDTO category = new LaunchPadCategoryDTO();
        category.setName(name);
        category.setAppDtos(new ArrayList<>(Arrays.asList(apps)));
        return category;
    }

    @Test
    public void appViewerDropsCategoriesWithoutAppsAndTheMoreEntry() throws Exception {
        List<LaunchPadCategoryDTO> categories = Arrays.asList(
                category("Daily", app(1, "Repairs"), app(-10000, "More")),
                category("Empty"),
                category("Only more", app(-10000, "More")));
        Activity page = Screens.open(Screens.started(h -> SlideAppViewerActivity.actionActivity(h, categories, null)));
        RecyclerView list = page.findViewById(R.id.recyclerview);
        // the empty category is dropped; one that only loses its "more" entry stays
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void allAppsRouteListsTheAppsTheLaunchpadStoredForItsContext() throws Exception {
        Activity host = Screens.host();
        // the launchpad's apps, stored under the key its ListAllAppsRequest uses for this context
        ListAllLaunchPadAppsCommand command = new ListAllLaunchPadAppsCommand();
        command.setContext(ContextHelper.getAppContext(2));
        String cacheKey = new ListAllAppsRequest(host, command, 12L).getCustomCacheKey();
        LaunchPadAppCategoryCache.update(host, cacheKey, Arrays.asList(category("Daily", app(1, "Repairs"), app(2, "Parking"))));

        // the route DefaultNavigatorView opens for its "all" item
        String url = "zl://app-management/all?layoutId=11&launchpadType=2&groupId=12&widget=Navigator"
                + "&context=" + WebUrlUtils.encodeUrlParameter(GsonHelper.toJson(ContextHelper.getAppContext(2))) + "&itemShowNum=0";
        assertTrue(Router.open(host, url));
        Activity page = Screens.open(shadowOf(host).getNextStartedActivity());
        RecyclerView list = page.findViewById(R.id.recycler_view);
        // the user's own apps first, then the category
        StandInData.waitFor(() -> list.getAdapter().getItemCount() == 2);

        View decor = page.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        assertTrue(list.getHeight() > 0);
        assertEquals(2, list.getChildCount());
        ArrayList<View> found = new ArrayList<>();
        list.getChildAt(1).findViewsWithText(found, "Repairs", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        assertTrue(found.get(0).getHeight() > 0);
    }

    @Test
    public void appManagementSearchButtonOpensTheSearchRoute() throws Exception {
        Activity page = Screens.open(Screens.started(h -> AppManagementV2Activity.actionForAll(h, 2,
                null, "All services", 11L, 12L, "Navigator", null, 0)));
        ArrayList<View> found = new ArrayList<>();
        page.findViewById(R.id.layout_title).findViewsWithText(found, page.getString(R.string.search),
                View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.get(0).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertNotNull(next);
        System.out.println("search route opened " + next);
    }

    @Test
    public void addAppsPageTakesItsTitleFromItsCallerOrSaysAll() throws Exception {
        Activity page = Screens.open(Screens.started(h -> com.taltevo.android.modual.standardlaunchpad.appmanagement
                .AppManagementActivity.actionForMore(h, null, "My apps", 12L, "Navigator", 8)));
        assertEquals("My apps", Screens.title(page));
        Activity untitled = Screens.open(Screens.started(h -> com.taltevo.android.modual.standardlaunchpad.appmanagement
                .AppManagementActivity.actionForMore(h, null, null, 12L, "Navigator", 8)));
        assertEquals(untitled.getString(R.string.all), Screens.title(untitled));
    }

    @Test
    public void associatesCardShowsTheDashboardCachedForItsOwnApp() throws Exception {
        Activity host = Screens.host();
        DashboardCommand cmd = new DashboardCommand();
        cmd.setOrganizationId(WorkbenchHelper.getOrgId());
        cmd.setAppId(7L);
        DashboardResponse dashboard = new DashboardResponse();
        dashboard.setContent("Team moments");
        OAAssociatesCardCache.update(host, new DashboardRequest(host, cmd).getApiKey(), dashboard);

        // the card that a launchpad's CardExtension group with this router shows
        BaseContentView card = CardExtensionViewMapping.getInstance().getViewByStyle(host, LayoutInflater.from(host),
                "zl://moments/index?appId=7");
        card.setOnContentViewListener(new BaseContentView.OnContentViewListener() {
            public void onViewShowed() {
            }

            public void onViewUpdate() {
            }

            public void onViewHided() {
            }
        });
        View view = card.getView();
        assertEquals("Team moments", ((TextView) view.findViewById(R.id.tv_title)).getText().toString());
        card.destroy();
    }

    @Test
    public void newsFlashShowsItsCachedNewsOnFirstLoad() throws Exception {
        Activity host = Screens.host();
        // news cached by an earlier request of the widget: 3 shown asks for a page of 10 of category 5
        ListNewsBySceneCommand cmd = new ListNewsBySceneCommand();
        cmd.setSceneToken(SceneHelper.getToken());
        cmd.setCategoryId(5L);
        cmd.setPageSize(10);
        cmd.setGroupId(41L);
        cmd.setWidget("NewsFlash");
        News news = new News();
        news.newsToken = "news-1";
        news.title = "Park opens a new gym";
        news.publishTime = new Timestamp(1797000000000L);
        NewsCache.updateAll(host, new ListNewsBySceneRequest(host, cmd).getApiKey(), "NewsFlash", Collections.singletonList(news));

        // a layout with one news flash group; the news request fails, so only the cache can fill the list
        File layout = new File(StandInData.dir(), "launchpad/getLastLaunchPadLayoutByVersionCode.envelope.json");
        String layoutJson = "{\"groups\": [{\"widget\": \"NewsFlash\", \"groupId\": 41, \"instanceConfig\": {\"categoryId\": 5, \"newsSize\": 3}}]}";
        Files.write(layout.toPath(), ("{\"errorCode\": 200, \"response\": {\"id\": 32, \"type\": 1, \"layoutJson\": "
                + GsonHelper.toJson(layoutJson) + "}}").getBytes("UTF-8"));
        File offline = new File(StandInData.dir(), "ui/news/listNewsByScene.envelope.json");
        Files.write(offline.toPath(), "{\"errorCode\":500,\"errorDescription\":\"down\"}".getBytes("UTF-8"));
        try {
            assertTrue(Router.open(host, "zl://container/index?layoutName=NewsLayout"));
            Activity page = Screens.open(shadowOf(host).getNextStartedActivity());
            sent("/ui/news/listNewsByScene", "categoryId", "5", "pageSize", "10");
            StandInData.waitFor(() -> page.findViewById(R.id.list) != null
                    && ((ListView) page.findViewById(R.id.list)).getCount() == 1);
            assertEquals(1, ((ListView) page.findViewById(R.id.list)).getCount());
        } finally {
            layout.delete();
            offline.delete();
        }
    }
}
