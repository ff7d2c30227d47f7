package com.taltevo.android.events;

import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;

/**
 * EventBus subscriber index of the app. The build runs no EventBus annotation processor, so the
 * index holds no classes: it answers null for every subscriber class, and EventBus then finds the
 * class's @Subscribe methods by reflection.
 */
public class BaseLibEventBusIndex implements SubscriberInfoIndex {

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Null for every class means nothing is indexed, so EventBus finds each subscriber's
        // methods by reflection.
        return null;
    }
}
