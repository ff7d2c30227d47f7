/*
 * Maps event names to BaseEvent subclasses, and builds or sends events by name. createEvent
 * instantiates the mapped class by reflection, while sendEvent asks the Controller for the named
 * event and sends its JSON.
 */
package com.taltevo.android.browser.event;

import android.content.Context;

import com.taltevo.android.browser.Controller;
import com.taltevo.android.developer.ELog;

import java.lang.reflect.Constructor;
import java.util.Hashtable;

public class EventConfig {

    private static final String TAG = EventConfig.class.getSimpleName();


    public static final String NETWORK_EVENT = "network";

    /**
     * Filled once by the static block below, so "network" is the only name registered.
     */
    private static Hashtable<String, Class<? extends BaseEvent>> sClassMap = new Hashtable<String, Class<? extends BaseEvent>>();

    static {
        sClassMap.put(NETWORK_EVENT, NetworkEvent.class);
    }

    public static boolean containsName(String name) {
        return sClassMap.containsKey(name);
    }

    public static void sendEvent(String name, Context context) {
        Controller controller = Controller.get();
        BaseEvent event = controller.getEvent(name);
        // An unknown name logs a warning instead of throwing.
        if (event != null) {
            controller.sendEvent(event.createJson());
        } else {
            ELog.w(TAG, "sendEvent, undefined event: " + name);
        }
    }

    public static BaseEvent createEvent(String name, Context context) {
        Class<? extends BaseEvent> clazz = sClassMap.get(name);
        BaseEvent event = null;
        if (clazz != null) {
            try {
                // Each registered class needs a (String, Context) constructor. If it is missing or
                // throws, the trace is printed and null is returned, the same as for an unknown
                // name.
                Constructor<? extends BaseEvent> constructor = clazz.getDeclaredConstructor(String.class, Context.class);
                event = constructor.newInstance(name, context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return event;
    }


}
