package com.taltevo.android.vendor.main;

import com.taltevo.android.R;
import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.vendor.main.combo.AccountCombo;
import com.taltevo.android.vendor.main.combo.ApplicationCombo;
import com.taltevo.android.vendor.main.combo.BaseCombo;
import com.taltevo.android.vendor.main.combo.ContainerCombo;
import com.taltevo.android.vendor.main.combo.MessageCombo;
import com.taltevo.android.vendor.main.combo.UnSupportCombo;
import com.taltevo.rest.launchpadbase.IndexType;

public enum StandardComboType {

    UNSUPPORT(0, new UnSupportCombo(), R.drawable.selector_combo_custom_launchpad, true),
    CONTAINER(IndexType.CONTAINER.getCode(), new ContainerCombo(), R.drawable.selector_combo_custom_launchpad, false),
    APPLICATION(IndexType.APPLICATION.getCode(), new ApplicationCombo(), R.drawable.selector_combo_custom_launchpad, false),
    MESSAGE(IndexType.MESSAGE.getCode(), new MessageCombo(), ContextHelper.isStandardApp() ? R.drawable.selector_combo_message : R.drawable.selector_combo_custom_launchpad, false, true),
    ME(IndexType.ME.getCode(), new AccountCombo(), ContextHelper.isStandardApp() ? R.drawable.selector_combo_account : R.drawable.selector_combo_custom_launchpad, false);

    private int indexType;
    private BaseCombo combo;
    private int defaultSelectorResId;
    private boolean preload;
    private boolean isShowActionBar;

    StandardComboType(int indexType, BaseCombo combo, int defaultSelectorResId, boolean isShowActionBar) {
        this.indexType = indexType;
        this.combo = combo;
        this.defaultSelectorResId = defaultSelectorResId;
        this.isShowActionBar = isShowActionBar;
    }

    StandardComboType(int indexType, BaseCombo combo, int defaultSelectorResId, boolean isShowActionBar, boolean preload) {
        this.indexType = indexType;
        this.combo = combo;
        this.defaultSelectorResId = defaultSelectorResId;
        this.preload = preload;
        this.isShowActionBar = isShowActionBar;
    }

    public synchronized static StandardComboType get(int indexType) {
        StandardComboType[] comboTypes = values();
        for (StandardComboType type : comboTypes) {
            if (type.getIndexType() == indexType)
                return type;
        }
        return UNSUPPORT;
    }

    public int getIndexType() {
        return indexType;
    }

    public BaseCombo getCombo() {
        return combo;
    }

    public boolean isPreload() {
        return preload;
    }

    public boolean isShowActionBar() {
        return isShowActionBar;
    }

    public int getDefaultSelectorResId() {
        return defaultSelectorResId;
    }
}
