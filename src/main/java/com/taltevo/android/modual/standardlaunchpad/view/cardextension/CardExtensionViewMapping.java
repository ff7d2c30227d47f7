/*
 * Maps a card's router URI to a BaseContentView subclass and constructs it. The constructor's init
 * call scans this class's own fields for @ViewRouter and keys both the field and the annotation by
 * the annotation's value, a host-plus-path string such as workflow/index. getViewByStyle turns the
 * URI into that key and picks the class through getViewClassByStyle, falling back to
 * UnSupportContentView. It converts query parameters into a typed Bundle using the annotation's
 * parameter lists, then calls the class's (Context, Bundle, LayoutInflater) constructor. A new
 * route is a new annotated Class field whose class has that constructor.
 */
package com.taltevo.android.modual.standardlaunchpad.view.cardextension;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.taltevo.android.modual.standardlaunchpad.view.cardextension.view.BaseContentView;
import com.taltevo.android.modual.standardlaunchpad.view.cardextension.view.EnterpriseInfoContentView;
import com.taltevo.android.modual.standardlaunchpad.view.cardextension.view.FlashSaleCantentView;
import com.taltevo.android.modual.standardlaunchpad.view.cardextension.view.OAAssociatesContentView;
import com.taltevo.android.modual.standardlaunchpad.view.cardextension.view.OAEnterpriseNoticeContentView;
import com.taltevo.android.modual.standardlaunchpad.view.cardextension.view.OAMeetingContentView;
import com.taltevo.android.modual.standardlaunchpad.view.cardextension.view.ResourceReservationView;
import com.taltevo.android.modual.standardlaunchpad.view.cardextension.view.ServiceAllianceContentView;
import com.taltevo.android.modual.standardlaunchpad.view.cardextension.view.TaskTodoContentView;
import com.taltevo.android.modual.standardlaunchpad.view.cardextension.view.UnSupportContentView;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.custom.rongjiang.ProjectIntroductionContenView;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * 视图路由
 */

public class CardExtensionViewMapping {
    /**
     * Single shared instance created on the first getInstance call; the route tables are filled
     * once, in the constructor.
     */
    private static CardExtensionViewMapping mInstance;
    private Map<String, Field> mMap = new HashMap<>();
    /**
     * Route key to its annotation, whose typed name lists decide how query values are stored in
     * the Bundle.
     */
    private Map<String, ViewRouter> mViewRouterMap = new HashMap<>();

    private CardExtensionViewMapping() {
        init();
    }

    public static CardExtensionViewMapping getInstance() {
        synchronized (CardExtensionViewMapping.class) {
            if (mInstance == null) {
                synchronized (CardExtensionViewMapping.class) {
                    mInstance = new CardExtensionViewMapping();
                }
            }
        }
        return mInstance;
    }

    /**
     * Bundle key under which the full router URI is stored for every view built from a non-empty
     * URI.
     */
    public static final String ROUTER = "router";
    /**
     * 资源预约
     *
     */
    @ViewRouter(value = "resource-reservation/index", stringParams = {"key", "name"})
    private Class<? extends BaseContentView> resourceReservation = ResourceReservationView.class;

    @ViewRouter(value = "service-alliance/index", stringParams = {"key", "name"})
    private Class<? extends BaseContentView> serviceAllianceView = ServiceAllianceContentView.class;

    /**
     * For workflow/index, moduleId is typed as long while serviceType and displayName are named as
     * strings.
     */
    @ViewRouter(value = "workflow/index", longParams = "moduleId", stringParams = {"serviceType", "displayName"})
    private Class<? extends BaseContentView> taskTodoContentView = TaskTodoContentView.class;

    @ViewRouter(value = "meeting-reservation/index", longParams = "organizationId")
    private Class<? extends BaseContentView> oaMeetingContentView = OAMeetingContentView.class;

    @ViewRouter(value = "moments/index", longParams = {"organizationId", "appId"})
    private Class<? extends BaseContentView> oaAssociatesContentView = OAAssociatesContentView.class;

    @ViewRouter(value = "enterprise-bulletin/index", longParams = "organizationId")
    private Class<? extends BaseContentView> oaEnterprisenoticeContentView = OAEnterpriseNoticeContentView.class;

    //企业邮箱
    @ViewRouter(value = "enterprise-courier/index", longParams = "moduleId")
    private Class<? extends BaseContentView> enterpriseInfoContentView = EnterpriseInfoContentView.class;

    // 抢购
    @ViewRouter(value = "flash-sale/index", longParams = "moduleId")
    private Class<? extends BaseContentView> flashSaleCantentView = FlashSaleCantentView.class;

    // 项目介绍
    @ViewRouter(value = "community-intro/index", longParams = {"moduleId", "appId"}, stringParams = {"router"})
    private Class<? extends BaseContentView> projectIntroductionContentView = ProjectIntroductionContenView.class;

    public void init() {
        for (Field field : this.getClass().getDeclaredFields()) {
            ViewRouter annotation = field.getAnnotation(ViewRouter.class);
            if (annotation != null) {
                mMap.put(annotation.value(), field);
                mViewRouterMap.put(annotation.value(), annotation);
            }
        }
    }


    /**
     * An unknown key falls back to UnSupportContentView, and so does an unreadable field; this
     * includes the empty key from a blank URI.
     */
    public Class<? extends BaseContentView> getViewClassByStyle(String style) {
        do {
            if (mMap == null) {
                return UnSupportContentView.class;
            }
            Field field = mMap.get(style);
            if (field == null) {
                return UnSupportContentView.class;
            }

            try {
                return (Class<? extends BaseContentView>) field.get(this);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        } while (false);
        return UnSupportContentView.class;
    }

    public BaseContentView getViewByStyle(Context context, LayoutInflater layoutInflater, String uriStr) {
        Uri uri = null;
        String host = "";

        if (!Utils.isNullString(uriStr)) {
            uri = Uri.parse(uriStr);
            host = uri.getHost() + uri.getPath();
        }
        Class<? extends BaseContentView> contentViewClass = getViewClassByStyle(host);
        do {
            if (contentViewClass == null) {
                break;
            }
            try {
                // Every routed class needs a (Context, Bundle, LayoutInflater) constructor,
                // otherwise NoSuchMethodException leads to a null return.
                Constructor<? extends BaseContentView> constructor = contentViewClass.getDeclaredConstructor(Context.class, Bundle.class, LayoutInflater.class);
                ViewRouter viewRouter = mViewRouterMap.get(host);
                ExtraTypes extraTypes = new ExtraTypes();
                // Without an annotation, as for the fallback class, ExtraTypes is left as
                // constructed and no declared types apply.
                if (viewRouter != null) {
                    extraTypes.setIntExtra(viewRouter.intParams());
                    extraTypes.setLongExtra(viewRouter.longParams());
                    extraTypes.setBooleanExtra(viewRouter.booleanParams());
                    extraTypes.setShortExtra(viewRouter.shortParams());
                    extraTypes.setFloatExtra(viewRouter.floatParams());
                    extraTypes.setDoubleExtra(viewRouter.doubleParams());
                    extraTypes.setByteExtra(viewRouter.byteParams());
                    extraTypes.setCharExtra(viewRouter.charParams());
                }

                Bundle bundle = new Bundle();
                // Each query parameter goes through put, then the whole original URI under router;
                // without a URI the bundle stays empty.
                if (uri != null) {
                    Set<String> keys = uri.getQueryParameterNames();
                    if (keys != null) {
                        Iterator<String> iterator = keys.iterator();
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            String value = uri.getQueryParameter(key);
                            put(extraTypes, bundle, key, value);
                        }
                    }
                    put(extraTypes, bundle, ROUTER, uriStr);
                }
                return constructor.newInstance(context, bundle, layoutInflater);
            } catch (NullPointerException e) {
                e.printStackTrace();
                break;
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
                break;
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                break;
            } catch (InstantiationException e) {
                e.printStackTrace();
                break;
            } catch (InvocationTargetException e) {
                e.printStackTrace();
                break;
            }
        } while (false);
        return null;
    }

    private void put(ExtraTypes types, Bundle bundle, String key, String value) {
        // The type is looked up on the raw key first, and on the transferred key only when that
        // gives -1; the value is always stored under the transferred key.
        int type = types.getType(key);
        key = types.transfer(key);
        if (type == -1) {
            type = types.getType(key);
        }
        try {
            // Codes 1 to 8 select int, long, boolean, short, float, double, byte and char, and any
            // other code, including -1, stores the raw string; e.g. code 2 with "12" stores 12L.
            switch (type) {
                case 1:
                    bundle.putInt(key, Integer.parseInt(value));
                    break;
                case 2:
                    bundle.putLong(key, Long.parseLong(value));
                    break;
                case 3:
                    // Boolean.parseBoolean does not throw: anything but a case-insensitive true
                    // becomes false.
                    bundle.putBoolean(key, Boolean.parseBoolean(value));
                    break;
                case 4:
                    bundle.putShort(key, Short.parseShort(value));
                    break;
                case 5:
                    bundle.putFloat(key, Float.parseFloat(value));
                    break;
                case 6:
                    bundle.putDouble(key, Double.parseDouble(value));
                    break;
                case 7:
                    // Out-of-range text such as "300" for a byte also throws NumberFormatException
                    // and is skipped.
                    bundle.putByte(key, Byte.parseByte(value));
                    break;
                case 8:
                    // An empty value stores nothing; otherwise only the first character is kept,
                    // so "xy" becomes 'x'.
                    if (!TextUtils.isEmpty(value)) {
                        bundle.putChar(key, value.charAt(0));
                    }
                    break;
                default:
                    bundle.putString(key, value);
                    break;
            }
        } catch (NumberFormatException e) {
            // values that cannot be parsed are skipped
        }
    }
}
