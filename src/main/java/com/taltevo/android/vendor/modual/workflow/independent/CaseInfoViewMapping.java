/*
 * Maps a workflow module code to the view class that shows a case's details and to the listener
 * class that handles its workflow buttons. Either class may be null, meaning the module has none.
 * fromCode turns a code into a constant. newInstanceView and newIntanceListener then build
 * instances through reflection: views need a public (Context, Bundle) constructor, listeners a
 * public no-argument one. If a class is missing or construction fails, they return null, so
 * callers must check every result for null.
 */
package com.taltevo.android.vendor.modual.workflow.independent;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.vendor.modual.workflow.independent.listener.BaseOnWorkflowButtonListener;
import com.taltevo.android.vendor.modual.workflow.independent.listener.OnApplyProgressDetailsTopWorkflowButtonListener;
import com.taltevo.android.vendor.modual.workflow.independent.listener.OnOAApprovalWorkflowButtonListener;
import com.taltevo.android.vendor.modual.workflow.independent.listener.OnPropertyRepairWorkflowButtonListener;
import com.taltevo.android.vendor.modual.workflow.independent.listener.OnRelocationWorkflowButtonListener;
import com.taltevo.android.vendor.modual.workflow.independent.listener.OnReservationWorkflowButtonListener;
import com.taltevo.android.vendor.modual.workflow.independent.listener.OnServiceallianceWorkflowButtonListener;
import com.taltevo.android.vendor.modual.workflow.independent.view.ApplyProgressDetailsTopView;
import com.taltevo.android.vendor.modual.workflow.independent.view.BaseCaseInfoView;
import com.taltevo.android.vendor.modual.workflow.independent.view.ContractView;
import com.taltevo.android.vendor.modual.workflow.independent.view.DefaultCaseInfoView;
import com.taltevo.android.vendor.modual.workflow.independent.view.ExpressView;
import com.taltevo.android.vendor.modual.workflow.independent.view.OACaseInfoView;
import com.taltevo.android.vendor.modual.workflow.independent.view.PropertyRepairInfoView;
import com.taltevo.android.vendor.modual.workflow.independent.view.RelocationInfoView;
import com.taltevo.parking.rest.parking.ParkingFlowConstant;
import com.taltevo.rest.flow.FlowConstants;
import com.taltevo.rest.techpark.expansion.ExpansionConst;

import java.lang.reflect.Constructor;

public enum CaseInfoViewMapping {
    /**
     * Each constant holds a module code, a view class and a listener class. DEFAULT is also the
     * fallback for any code that matches no other constant.
     */
    DEFAULT(0L, DefaultCaseInfoView.class, null),
    PROPERTYREPAIR(FlowConstants.PM_TASK_MODULE, PropertyRepairInfoView.class, OnPropertyRepairWorkflowButtonListener.class),
    PARKING(ParkingFlowConstant.PARKING_RECHARGE_MODULE, ApplyProgressDetailsTopView.class, OnApplyProgressDetailsTopWorkflowButtonListener.class),
    /**
     * Has a listener but no view, so newInstanceView returns null for this module. The same holds
     * for SERVICE_ALLIANCE.
     */
    RESOURCE_RESERVATION(FlowConstants.RENTALV2_MODULE, null, OnReservationWorkflowButtonListener.class),
    ENTERPRISE_SETTLED(ExpansionConst.MODULE_ID, DefaultCaseInfoView.class, null),
    RELOCATION(FlowConstants.RELOCATION_MODULE, RelocationInfoView.class, OnRelocationWorkflowButtonListener.class),
    SERVICE_ALLIANCE(40500L, null, OnServiceallianceWorkflowButtonListener.class),
    EXPRESS(40700L, ExpressView.class, null),
    OA_APPROVAL(52000L, OACaseInfoView.class, OnOAApprovalWorkflowButtonListener.class),
    CONTRACT(FlowConstants.CONTRACT_MODULE, ContractView.class, null);

    /**
     * Boxed Long. fromCode compares it by longValue, so equal values match even when they are
     * different Long objects.
     */
    private Long code;
    private Class<? extends BaseCaseInfoView> clazz;
    private Class<? extends BaseOnWorkflowButtonListener> listener;

    CaseInfoViewMapping(Long code, Class<? extends BaseCaseInfoView> clazz, Class<? extends BaseOnWorkflowButtonListener> listener) {
        this.code = code;
        this.clazz = clazz;
        this.listener = listener;
    }
    /**
     * Scans the constants in declaration order and returns the first whose code equals the
     * argument. A null code gives null, but a code that matches nothing gives DEFAULT, so callers
     * see two different "no match" results. For example, 40700L returns EXPRESS and 52000L returns
     * OA_APPROVAL.
     */
    public static CaseInfoViewMapping fromCode(Long code) {
        if (code == null) {
            return null;
        }
        for (CaseInfoViewMapping caseInfoViewMapping : values()) {
            // Comparing the primitive values avoids the reference comparison that == on two Long
            // objects would do.
            if (caseInfoViewMapping.getCode().longValue() == code.longValue()) {
                return caseInfoViewMapping;
            }
        }
        return DEFAULT;
    }

    public Long getCode() {
        return code;
    }

    public Class<? extends BaseCaseInfoView> getCaseInfoViewClazz() {
        return clazz;
    }

    public Class<? extends BaseOnWorkflowButtonListener> getListenerClazz() {
        return listener;
    }

    /**
     * The number of declared constants, which is ten here.
     */
    public static int getSize() {
        return values().length;
    }

    /**
     * getConstructor finds only public constructors, so a view class with a non-public (Context,
     * Bundle) constructor ends in the catch. A constructor that throws also ends there, wrapped by
     * reflection. The stack trace is printed and null is returned.
     */
    public static BaseCaseInfoView newInstanceView(CaseInfoViewMapping caseInfoView, Context context, Bundle arguments) {
        if (caseInfoView == null) {
            return null;
        }
        Class<? extends BaseCaseInfoView> viewClazz = caseInfoView.getCaseInfoViewClazz();
        if (viewClazz == null) {
            return null;
        }
        try {
            Constructor<? extends BaseCaseInfoView> constructor = viewClazz.getConstructor(Context.class, Bundle.class);
            return constructor.newInstance(context, arguments);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds a new listener on every call, with nothing cached. The class needs a public
     * no-argument constructor, and any reflective failure gives null after printing the trace.
     */
    public static BaseOnWorkflowButtonListener newIntanceListener(CaseInfoViewMapping caseInfoView) {
        if (caseInfoView == null) {
            return null;
        }
        Class<? extends BaseOnWorkflowButtonListener> listenerClazz = caseInfoView.getListenerClazz();
        if (listenerClazz == null) {
            return null;
        }
        try {
            Constructor<? extends BaseOnWorkflowButtonListener> constructor = listenerClazz.getConstructor();
            return constructor.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
