/*
 * Registers the access-control, bus and face-recognition routes, and every one of them calls a
 * Navigation method instead of naming a class. Several formats share one ExtraTypes object and the
 * same Navigation target, so they act as aliases. Each ExtraTypes lists the query keys whose
 * values are typed as int, long, boolean or byte when parseExtras builds the Bundle passed to the
 * invoker.
 */
package com.taltevo.android.router;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.vendor.module.aclink.Navigation;

public class RouterMapping extends BaseRouterMapping {
    RouterMapping() {
    }

    @Override
    public void map() {
        // Reassigned with a fresh instance for each group, so keys typed in one group do not carry
        // into the next.
        ExtraTypes extraTypes;

        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(null);
        // Both the long names and the short keys are listed, so either spelling is typed as int; a
        // key not listed in any setter is not given one of these types.
        extraTypes.setIntExtra("isSupportQR,isSupportCard,isSupportCode,isSupportSmart,isSupportLongRange,isSupportFace,isSupportKeyShowing,isHighlight,qr,ca,co,sm,lr,sf,ks,hl,isFromNFC".split(","));
        extraTypes.setLongExtra(new String[] {
                "appId"
        });
        extraTypes.setBooleanExtra("backToMain".split(","));
        // The null class makes this mapping invoker-only: doOpen calls the invoker and returns
        // true, while resolve and resolveFragment pass over it.
        Router.map("access-control/main", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle parameters) {
                Navigation.actionAccessControl(context, parameters);
            }
        }, extraTypes);
        Router.map("access-control/index", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle parameters) {
                Navigation.actionAccessControl(context, parameters);
            }
        }, extraTypes);

        // The "/old" routes type fewer keys as int and declare no boolean keys, so for example
        // backToMain is not typed as boolean here.
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(null);
        extraTypes.setIntExtra("isSupportQR,isSupportSmart,isSupportLongRange,isSupportFace,isSupportKeyShowing,isHighlight".split(","));
        extraTypes.setLongExtra(new String[] {
                "appId"
        });
        // After the descending sort this format is tried before "access-control/main", which
        // shares its prefix.
        Router.map("access-control/main/old", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle parameters) {
                Navigation.actionAccessControlOld(context, parameters);
            }
        }, extraTypes);
        Router.map("access-control/index/old", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle parameters) {
                Navigation.actionAccessControlOld(context, parameters);
            }
        }, extraTypes);

        // No typed keys are set for this group, so neither bus format declares any int, long,
        // boolean or byte keys.
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(null);
        Router.map("access-control/parkbus", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle parameters) {
                Navigation.actionParkBus(context, parameters);
            }
        }, extraTypes);
        // A second format for the same bus screen; it shares the ExtraTypes object of the format
        // above.
        Router.map("community-bus/index", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle parameters) {
                Navigation.actionParkBus(context, parameters);
            }
        }, extraTypes);

        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(null);
        Router.map("access-control2/index", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle parameters) {
                Navigation.actionRemoteOpenDoor(context, parameters);
            }
        }, extraTypes);

        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(null);
        Router.map("face-recognition/index", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle parameters) {
                Navigation.actionFacePhoto(context, parameters);
            }
        }, extraTypes);

        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(null);
        Router.map("face-recognition/home", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle parameters) {
                Navigation.actionShotFacePhoto(context, parameters);
            }
        }, extraTypes);

        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(null);
        Router.map("access-control/test", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle parameters) {
                Navigation.actionAccessControlTest(context, parameters);
            }
        }, extraTypes);

        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(null);
        // Identifiers are typed as long and ownerType as byte; access-control3/index below repeats
        // this typing with its own instance.
        extraTypes.setLongExtra("appId,moduleId,organizationId".split(","));
        extraTypes.setByteExtra("ownerType".split(","));
        Router.map("access-manage/index", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle parameters) {
                Navigation.actionAccessManage(context, parameters);
            }
        }, extraTypes);

        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(null);
        extraTypes.setLongExtra("appId,moduleId,organizationId".split(","));
        extraTypes.setByteExtra("ownerType".split(","));
        Router.map("access-control3/index", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle parameters) {
                Navigation.actionAccessMonitor(context, parameters);
            }
        }, extraTypes);

        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(null);
        Router.map("access-control/mykeys", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle parameters) {
                Navigation.actionMyKeys(context, parameters);
            }
        }, extraTypes);
        // Alias of access-control/mykeys; both reach Navigation.actionMyKeys with the same typing.
        Router.map("access-control1/index", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle parameters) {
                Navigation.actionMyKeys(context, parameters);
            }
        }, extraTypes);

        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(null);
        // Only appId is typed here, as long.
        extraTypes.setLongExtra("appId".split(","));
        Router.map("access-control/keys", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle parameters) {
                Navigation.actionKeys(context, parameters);
            }
        }, extraTypes);
    }
}
