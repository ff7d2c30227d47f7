package com.taltevo.android.ads;

import com.taltevo.android.router.Route;
import com.taltevo.rest.launchad.LaunchAdType;

/**
 * A launch ad ready to show: the route that opens its screen (poster or video, with its
 * parameters) and its kind.
 */
public class AdsRepo {

    /**
     * Both fields are final and set once; the constructor accepts null for either.
     */
    public final Route route;
    public final LaunchAdType type;

    public AdsRepo(Route route, LaunchAdType type) {
        this.route = route;
        this.type = type;
    }
}
