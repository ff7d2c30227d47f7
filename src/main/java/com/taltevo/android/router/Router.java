/*
 * Keeps a static list of URL-format mappings, filled on first use, and resolves a Uri against it
 * in three ways: starting an Activity, calling a method invoker, or building an Intent or
 * Fragment. Every public open and openForResult overload ends in the private open(Context, Uri,
 * int, RouterCallback). That method wraps doOpen with the callback hooks, or falls back to the
 * error screen when no callback is given. The first lookup calls RouterInit.init, which registers
 * mappings through map, and then sorts them by format in descending order. Each lookup takes the
 * first match in that order.
 */
package com.taltevo.android.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class Router {

    private static final String TAG = Router.class.getSimpleName();

    /**
     * Extra key under which the unparsed uri string is put into every Intent built by resolve and
     * doOpen.
     */
    public static String KEY_RAW_URL = "com.taltevo.android.router.xxx";

    /**
     * Filled only through map while RouterInit.init runs; an empty list is the only sign that
     * initialization has not happened yet.
     */
    private static List<Mapping> mappings = new ArrayList<>();

    /**
     * Runs init and sort only while the list is empty, so a registration that adds nothing is
     * retried on every lookup.
     */
    private static void initIfNeed() {
        if (mappings.isEmpty()) {
            RouterInit.init();
            sort();
        }
    }

    static void map(String format, Class<?> activity, MethodInvoker method, ExtraTypes extraTypes) {
        mappings.add(new Mapping(format, activity, method, extraTypes));
    }

    private static void sort() {
        Collections.sort(mappings, new Comparator<Mapping>() {
            @Override
            public int compare(Mapping o1, Mapping o2) {
                // Reverses String order. Example: "access-control/main" sorts before
                // "access-control/main/old" in ascending order, so after reversal the longer
                // format is tried first. Collections.sort is stable, so identical formats keep
                // their registration order.
                return o1.getFormat().compareTo(o2.getFormat()) * -1;
            }
        });
    }

    public static boolean open(Route route) {
        return open(route.context, route.url);
    }

    public static boolean open(Route route, RouterCallback callback) {
        return open(route.context, route.url, callback);
    }

    /**
     * The cast runs before the try in the private open, so a route whose context is not an
     * Activity throws ClassCastException to the caller instead of reaching the error handling.
     */
    public static boolean openForResult(Route route, int requestCode) {
        return openForResult((Activity) route.context, route.url, requestCode);
    }

    public static boolean openForResult(Route route, int requestCode, RouterCallback callback) {
        return openForResult((Activity) route.context, route.url, requestCode, callback);
    }

    public static boolean open(Context context, String url) {
        return open(context, Uri.parse(url));
    }

    public static boolean open(Context context, String url, RouterCallback callback) {
        return open(context, Uri.parse(url), callback);
    }

    protected static boolean open(Context context, Uri uri) {
        return open(context, uri, null);
    }

    protected static boolean open(Context context, Uri uri, RouterCallback callback) {
        // -1 marks a plain start; doOpen treats any negative requestCode as "no result wanted".
        return open(context, uri, -1, callback);
    }

    protected static boolean openForResult(Activity activity, String url, int requestCode) {
        return openForResult(activity, Uri.parse(url), requestCode);
    }

    protected static boolean openForResult(Activity activity, String url, int requestCode, RouterCallback callback) {
        return openForResult(activity, Uri.parse(url), requestCode, callback);
    }

    protected static boolean openForResult(Activity activity, Uri uri, int requestCode) {
        return openForResult(activity, uri, requestCode, null);
    }

    protected static boolean openForResult(Activity activity, Uri uri, int requestCode, RouterCallback callback) {
        return open(activity, uri, requestCode, callback);
    }

    /**
     * Hooks run in this order: beforeOpen, doOpen, then afterOpen on success or notFound on
     * failure. Any Throwable goes to callback.error, or opens the error page with "error" when
     * there is no callback. This includes the RuntimeException that doOpen throws for a result
     * request from a non-Activity context. If afterOpen itself throws, success is already true, so
     * true is returned even though error was reported.
     */
    private static boolean open(Context context, Uri uri, int requestCode, RouterCallback callback) {
        Log.e("Router", "uri.toString = " + uri.toString());
        boolean success = false;
        try {
            if (callback != null) {
                callback.beforeOpen(context, uri);
            }
            success = doOpen(context, uri, requestCode);
            if (callback != null) {
                if (success) {
                    callback.afterOpen(context, uri);
                } else {
                    callback.notFound(context, uri);
                }
            } else {
                if (!success) {
                    // Without a callback, an unmatched uri shows the error Activity in its "404"
                    // state.
                    RouterErrorActivity.actionActivity(context, "404");
                }
            }
        } catch (Throwable e) {
            if (callback != null) {
                callback.error(context, uri, e);
            } else {
                RouterErrorActivity.actionActivity(context, "error");
            }
            Log.e(TAG, "e.toString = " + e.getMessage());
            e.printStackTrace();
        }
        return success;
    }

    public static Intent resolve(Context context, String url) {
        return resolve(context, Uri.parse(url));
    }

    /**
     * Returns null when nothing matches. It builds the Intent even for Fragment mappings, passes
     * over invoker-only mappings, and does not add FLAG_ACTIVITY_NEW_TASK.
     */
    public static Intent resolve(Context context, Uri uri) {
        initIfNeed();
        Path path = Path.create(uri);
        for (Mapping mapping : mappings) {
            if (mapping.getActivity() != null && mapping.match(path)) {
                Intent intent = new Intent(context, mapping.getActivity());
                intent.putExtras(mapping.parseExtras(uri));
                intent.putExtra(KEY_RAW_URL, uri.toString());
                return intent;
            }
        }
        return null;
    }

    /**
     * Only a matching mapping whose class is a Fragment subclass yields a result, built with
     * newInstance so it needs an accessible no-arg constructor. It gets the parsed extras as
     * arguments but no raw-URL key. A failed instantiation or a non-Fragment match moves on to the
     * next mapping.
     */
    public static Fragment resolveFragment(Uri uri) {
        initIfNeed();
        Path path = Path.create(uri);
        for (Mapping mapping : mappings) {
            if (mapping.match(path)) {
                if (mapping.getActivity() != null && Fragment.class.isAssignableFrom(mapping.getActivity())) {
                    try {
                        Fragment fragment = (Fragment) mapping.getActivity().newInstance();
                        if (fragment != null) {
                            fragment.setArguments(mapping.parseExtras(uri));
                            return fragment;
                        }
                    } catch (InstantiationException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Created without arguments, so it shows its 404 state with the default text.
        return new RouterErrorFragment();
    }

    /**
     * Only the first matching mapping is handled. A mapping with no class runs its invoker with
     * the parsed extras. A class that is not an Activity, such as a Fragment, is passed over and
     * the search continues. Returns false when no mapping handled the uri.
     */
    private static boolean doOpen(Context context, Uri uri, int requestCode) {
        initIfNeed();
        Path path = Path.create(uri);
        for (Mapping mapping : mappings) {
            if (mapping.match(path)) {
                if (mapping.getActivity() == null) {
                    mapping.getMethod().invoke(context, mapping.parseExtras(uri));
                    return true;
                }
                if (Activity.class.isAssignableFrom(mapping.getActivity())) {
                    Intent intent = new Intent(context, mapping.getActivity());
                    intent.putExtras(mapping.parseExtras(uri));
                    intent.putExtra(KEY_RAW_URL, uri.toString());
                    // a context that isn't an Activity needs a new task to start one
                    boolean isActivity = context instanceof Activity;
                    if (!isActivity) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    // 0 counts as a valid request code; only negative values mean a plain start.
                    if (requestCode >= 0) {
                        if (!isActivity) {
                            // Caught by the private open's try, so it reaches callback.error or
                            // the "error" page rather than notFound.
                            throw new RuntimeException("can not startActivityForResult context " + context);
                        }
                        ((Activity) context).startActivityForResult(intent, requestCode);
                    } else {
                        context.startActivity(intent);
                    }
                    return true;
                }
            }
        }
        return false;
    }
}
