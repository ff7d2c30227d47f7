/*
 * Process-wide singleton that pools WebPage objects and shares event sources among them.
 * createPage reuses a pooled page when one is idle, and recycle returns a page, keeping up to five
 * idle pages and destroying the rest. Pages between those two calls are the active ones and the
 * only ones sendEvent reaches. Event sources are created lazily per name and started or stopped by
 * a reference count in controlEventListener, and each event they fire is broadcast as JSON to
 * every active page.
 */
package com.taltevo.android.browser;

import android.view.View;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.browser.event.BaseEvent;
import com.taltevo.android.browser.event.EventConfig;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.support.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Stack;
import java.util.UUID;

/**
 * Webengine控制器
 *
 */
public class Controller {

    //缓存的最大工作数
    private final static int MAX_RECYCLE_PAGE = 5;

    private static Controller sController;

    /**
     * Idle, recycled pages ready for reuse, newest on top; recycle keeps it at no more than
     * MAX_RECYCLE_PAGE entries.
     */
    private Stack<WebPage> webPages = new Stack<>();

    private ArrayList<WebPage> activePages = new ArrayList<WebPage>();

    /**
     * Keyed by event name; once made, an entry stays for the life of the singleton and holds the
     * shared event plus the current listener count.
     */
    private HashMap<String, EventListenerCounter> eventListenerCounter = new HashMap<String, EventListenerCounter>();

    private class EventListenerCounter {
        int count;
        BaseEvent event;
    }

    public static Controller get() {
        if (sController == null) {
            synchronized (Controller.class) {
                if (sController == null) {
                    sController = new Controller();
                }
            }
        }
        return sController;
    }

    private Controller() {

    }

    /**
     * 创建一个网页
     *
     */
    public WebPage createPage() {
        WebPage webPage;
        if (webPages.isEmpty()) {
            webPage = new WebPage();
        } else {
            webPage = webPages.pop();
        }
        // recycle pushes whatever page it is given, null included, so a popped null is replaced by
        // a new page.
        if (webPage == null){
            webPage = new WebPage();
        }
        activePages.add(webPage);
        return webPage;
    }


    /**
     * 网页回收
     * @param webPage
     */
    public void recycle(WebPage webPage) {
        activePages.remove(webPage);
        if (webPage != null) {
            webPage.recycle();
        }
        // A page is pooled only while fewer than five are idle; for example, with five idle pages
        // the next returned page is destroyed instead.
        if (webPages.size() < MAX_RECYCLE_PAGE) {
            webPages.push(webPage);
        } else {
            webPage.destroy();
        }
        if (activePages.size() == 0) {
            // 没有打开的WebView了，清除跳转历史
            VersionController.get(TaltevoApp.getContext()).clearHistoryVersion();
        }
    }

    /**
     * 预加载webview
     */
    public void preloadWebPage() {
        // 已存在，不需要预加载
        if(webPages == null || webPages.isEmpty()){
            ELog.e(Controller.class.getSimpleName(),"preloadWebPage()");

            // Going through createPage and then recycle leaves the page idle in the pool with its
            // view already initialised; recycle also clears the history version if no page is
            // active at that moment.
            WebPage webPage=createPage();

            MyWebView webView=new MyWebView(TaltevoApp.getContext());
            // 不显示越界滚动效果
            webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            webView.setId(UUID.randomUUID().hashCode());
            //初始化一部分对象
            webPage.init(webView);

            //回收
            recycle(webPage);

        }
    }


    /**
     * 开启或者关闭监听事件
     * @param event
     * @param cmd
     */
    public void controlEventListener(String event, int cmd) {
        EventListenerCounter counter = getCounter(event);
        if (counter == null) {
            return;
        }

        // cmd is a signed delta: two calls with 1 give count 2 and start listening, then -1 gives
        // 1 (start is called again) and another -1 gives 0 (stop); any count at or below zero
        // stops.
        counter.count += cmd;
        if (counter.count > 0) {
            counter.event.startListen();
        } else {
            counter.event.stopListen();
        }
    }

    private EventListenerCounter getCounter(String event) {
        // Unknown names yield null, so controlEventListener and getEvent ignore them.
        if (!EventConfig.containsName(event)) {
            return null;
        }

        EventListenerCounter counter = eventListenerCounter.get(event);
        if (counter == null) {
            counter = new EventListenerCounter();
            counter.event = EventConfig.createEvent(event, TaltevoApp.getContext());
            if (counter.event != null) {
                // Each event fired by the shared source is turned into JSON and broadcast to all
                // active pages.
                counter.event.setOnEventListener(new BaseEvent.OnEventListener() {
                    @Override
                    public void onEvent(BaseEvent event) {
                        sendEvent(event.createJson());
                    }
                });
            }

            eventListenerCounter.put(event, counter);
        }

        return counter;
    }

    /**
     * Creates and caches the event source on first request, even when no listener has been counted
     * yet.
     */
    public BaseEvent getEvent(String event) {
        BaseEvent worker = null;
        EventListenerCounter counter = getCounter(event);
        if (counter != null) {
            worker = counter.event;
        }
        return worker;
    }

    public void sendEvent(JSONObject data) {
        // Only pages taken by createPage and not yet recycled receive the event.
        for (WebPage webPage : activePages) {
            webPage.sendEvent(data);
        }
    }

}
