package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.common;

import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.model.SceneModel;

/**
 * State shared by the Bluetooth activation screens.
 */
public class TypeConst {

    /** Kind of place a door is activated for: 0 a community (project, building, floor), other values a company. */
    public static int curType = 0;

    /** The owner (scene) chosen last for the door being activated; null until one is chosen. */
    public static SceneModel sceneModel;

    /**
     * TypeConst holds only static state, which lives for the process and is not persisted. The
     * private constructor keeps the class from being instantiated.
     */
    private TypeConst() {
    }
}
