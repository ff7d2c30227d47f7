package com.taltevo.android.modual.form;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;

import com.taltevo.android.R;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.modual.form.component.BaseComponent;
import com.taltevo.android.modual.form.component.ClassifyTitleView;
import com.taltevo.android.modual.form.component.IFormDataProvider;
import com.taltevo.android.modual.form.datahelper.DataPoolHelper;
import com.taltevo.android.modual.form.event.FormInputUpdateEvent;
import com.taltevo.android.modual.form.event.FormLayoutFinishLoadEvent;
import com.taltevo.android.modual.form.model.CheckResult;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.storage.UploadedUri;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.rest.generalformv2.GeneralFormV2FieldCustomType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Builds the views of a general form from its field list (one component per field), and answers
 * for all of them: inputs, checks, activity results, permissions. A sub-form row gets its own
 * controller made by {@link #copy(BaseComponent)}, which shares the screen, the config and the
 * data pool of the form it belongs to.
 */
public class FormLayoutController {

    /**
     * How a form is shown.
     */
    public static class Config {
        /** editors instead of viewers */
        public boolean isEditMode;
        /** title above the value instead of beside it */
        public boolean isVerticalViewer;
        /** organization of the form (used by user pickers) */
        public Long orgId;
        /** hide fields without a value when only viewing */
        public boolean hideEmptyFieldInViewMode;
    }

    public interface OnFormListener {
        /**
         * @param isAllValid every required field has a value
         */
        void onRequireInputCheck(boolean isAllValid);
    }

    private Activity mActivity;
    private LayoutInflater mLayoutInflater;
    private Config mConfig = new Config();
    private BaseComponent mParentComponent;
    private Integer mPosition;
    private final String mDataPoolKey;
    private final boolean mIsRoot;
    private final List<BaseComponent> mComponents = new ArrayList<>();
    /** the components that take input (editors); viewers and titles are never checked */
    private final List<BaseComponent> mInputComponents = new ArrayList<>();
    private OnFormListener mOnFormListener;
    private boolean mNeedUpdateApp;
    private Map<String, UploadedUri> mAttachmentUriUrlMaps = new HashMap<>();

    public FormLayoutController(Activity activity) {
        // Identity hash plus nanoTime gives each whole form its own data pool key, so two forms
        // open at once do not read each other's fields.
        this(activity, null, "form_" + System.identityHashCode(new Object()) + "_" + System.nanoTime(), true);
    }

    private FormLayoutController(Activity activity, BaseComponent parentComponent, String dataPoolKey, boolean isRoot) {
        mActivity = activity;
        mLayoutInflater = activity == null ? null : LayoutInflater.from(activity);
        mParentComponent = parentComponent;
        mDataPoolKey = dataPoolKey;
        mIsRoot = isRoot;
        // Copies register the shared key again; only the root unregisters it, in onDestroy.
        DataPoolHelper.register(mDataPoolKey);
    }

    /**
     * A controller for one row of a sub-form owned by parentComponent: same screen, config and
     * data pool as this one.
     */
    public FormLayoutController copy(BaseComponent parentComponent) {
        FormLayoutController controller = new FormLayoutController(mActivity, parentComponent, mDataPoolKey, false);
        // Shared by reference: a config change made through any row controller is seen by the
        // whole form.
        controller.mConfig = mConfig;
        // The same map instance is shared. setAttachmentUriUrlMaps refills it in place rather than
        // replacing it, so rows see the new entries.
        controller.mAttachmentUriUrlMaps = mAttachmentUriUrlMaps;
        return controller;
    }

    public View inflateLayout(List<GeneralFormFieldDTO> fields) {
        return inflateLayout(fields, mConfig);
    }

    /**
     * Lays out one component per field, top to bottom, and returns the container.
     */
    public View inflateLayout(List<GeneralFormFieldDTO> fields, Config config) {
        // A null config keeps the current one.
        if (config != null) {
            mConfig = config;
        }
        LinearLayout container = new LinearLayout(mActivity);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Laying out again drops the earlier components from every list and resets the update
        // flag.
        mComponents.clear();
        mInputComponents.clear();
        mNeedUpdateApp = false;
        BaseComponent previous = null;
        if (fields != null) {
            for (GeneralFormFieldDTO field : fields) {
                if (field == null) {
                    continue;
                }
                BaseComponent component = createComponent(field);
                if (component == null) {
                    // Also set when not even the plain text viewer could be made.
                    mNeedUpdateApp = true;
                    continue;
                }
                component.setVerticalMode(mConfig.isVerticalViewer);
                View view = component.getView();
                // A component without a view is left out entirely: it is never checked, asked for
                // input or handed results.
                if (view == null) {
                    continue;
                }
                container.addView(view);
                // The component may ask for the line above it to be removed, for example a section
                // title.
                if (previous != null && component.isHidePreviousComponentDivider()) {
                    previous.setDividerEnable(false);
                }
                mComponents.add(component);
                if (isInputComponent(component)) {
                    mInputComponents.add(component);
                }
                previous = component;
            }
        }
        // The last field needs no line under it.
        if (previous != null) {
            previous.setDividerEnable(false);
        }
        // Both need the complete list: the widest title is only known once every field is added.
        alignTitles();
        // In a sub-form row the position is still null here, so nothing is registered until
        // setPosition.
        registerDataProviders();
        if (mIsRoot) {
            // Only the whole form reports that it finished loading, not each sub-form row.
            EventBus.getDefault().post(new FormLayoutFinishLoadEvent());
        }
        return container;
    }

    private static final String PKG = "com.taltevo.android.modual.form.component.";

    /**
     * Picks the component for a field by its type (and, for custom fields, its custom type).
     * Fields of a type without an editor are shown read-only. Components are made by class name,
     * so a form still opens when one kind of component is not available: its field is then shown
     * as plain text.
     */
    private BaseComponent createComponent(GeneralFormFieldDTO field) {
        // Upper-cased with Locale.ROOT so the match does not depend on the device language. A null
        // type falls through to the plain text viewer.
        String type = field.getFieldType() == null ? "" : field.getFieldType().toUpperCase(Locale.ROOT);
        boolean edit = mConfig.isEditMode;
        boolean vertical = mConfig.isVerticalViewer;
        String className = null;
        switch (type) {
            case "DIVIDER":
                return new ClassifyTitleView(mActivity, this, field);
            case "NUMBER_TEXT":
            case "INTEGER_TEXT":
            case "NUMBER":
                className = edit ? "editor.NumberInputView" : (vertical ? "viewer.VNumberViewerComponent" : "viewer.HNumberViewerComponent");
                break;
            case "FILE":
                className = edit ? "editor.FileUploadView" : (vertical ? "viewer.VFileViewerCompenent" : "viewer.HFileViewerCompenent");
                break;
            case "IMAGE":
                // Images are shown read-only even in edit mode.
                className = vertical ? "viewer.VMediaViewerComponent" : "viewer.HMediaViewerComponent";
                break;
            case "SUBFORM":
                className = edit ? "editor.SubFormInputView" : (vertical ? "viewer.VSubFormViewerComponent" : "viewer.HSubFormViewerComponent");
                break;
            case "DROP_BOX":
            case "RADIO":
            case "SINGLE_SELECT":
                // A null class name (view mode here) falls back to the single-line viewer below.
                className = edit ? "editor.switcher.SingleSwitchInputView" : null;
                break;
            case "CHECKBOX":
            case "MULTI_SELECT":
                className = edit ? "editor.switcher.MultiSwitchInputView" : null;
                break;
            case "SINGLE_LINE_TEXT":
                className = edit ? "editor.TextInputView" : null;
                break;
            case "MULTI_LINE_TEXT":
                className = edit ? "editor.TextInputView" : (vertical ? "viewer.VMultiLineViewerComponent" : "viewer.HMultiLineViewerComponent");
                break;
            case "CUSTOM":
                GeneralFormV2FieldCustomType customType = GeneralFormV2FieldCustomType.fromCode(field.getFieldCustomType());
                if (customType == null) {
                    // A custom field this version does not know: the app needs updating to show it.
                    return null;
                }
                // These custom viewers exist only in the horizontal form and are used whatever
                // isVerticalViewer says.
                className = customClassName(customType);
                break;
            default:
                break;
        }
        BaseComponent component = className == null ? null : newComponent(PKG + className, field);
        if (component == null) {
            component = newComponent(PKG + (vertical ? "viewer.VSingleLineViewerComponent" : "viewer.HSingleLineViewerComponent"), field);
        }
        return component;
    }

    private String customClassName(GeneralFormV2FieldCustomType customType) {
        switch (customType) {
            case PRICE_RULES:
                return "viewer.HContractPriceRulesViewerComponent";
            case CHARGE_SETTLED:
                return "viewer.HContractChargeSettledViewerComponent";
            case CONTRACT_DEPOSITSETTLED:
                return "viewer.HContractDepositSettledViewerComponent";
            case ABNORMAL_PUNCH:
                return mConfig.isEditMode ? "editor.custom.oa.PunchAbnormalInputView" : null;
            default:
                return null;
        }
    }

    /**
     * Every component has a public (Context, FormLayoutController, GeneralFormFieldDTO)
     * constructor; null when the class is not there.
     */
    private BaseComponent newComponent(String className, GeneralFormFieldDTO field) {
        try {
            // Classes are looked up by name, so renaming or moving a component class (or dropping
            // that constructor) quietly turns its fields into plain text.
            Class<?> clazz = Class.forName(className);
            Constructor<?> constructor = clazz.getConstructor(Context.class, FormLayoutController.class, GeneralFormFieldDTO.class);
            return (BaseComponent) constructor.newInstance(mActivity, this, field);
        } catch (ClassNotFoundException | NoSuchMethodException | InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
            return null;
        } catch (InvocationTargetException e) {
            // A failure inside the component's own constructor is rethrown, not hidden behind the
            // text fallback.
            throw new RuntimeException(e.getCause());
        }
    }

    private static boolean isInputComponent(BaseComponent component) {
        // Input components are told apart by package: a class placed under "viewer." is never
        // checked, whatever it does.
        return !(component instanceof ClassifyTitleView)
                && !component.getClass().getName().startsWith(PKG + "viewer.");
    }

    /**
     * In the horizontal layout all titles get the width of the widest one.
     */
    private void alignTitles() {
        if (mConfig.isVerticalViewer) {
            return;
        }
        int maxWidth = 0;
        for (BaseComponent component : mComponents) {
            maxWidth = Math.max(maxWidth, component.getTitleViewWidth());
        }
        // Zero means no title had a width, so the titles are left as they are.
        if (maxWidth > 0) {
            for (BaseComponent component : mComponents) {
                component.updateTitleViewWidth(maxWidth);
            }
        }
    }

    /**
     * Puts the fields that other fields' formulas may read into the data pool: "field" at the top
     * level, "subform.field.row" inside a sub-form row.
     */
    private void registerDataProviders() {
        for (BaseComponent component : mComponents) {
            if (!(component instanceof IFormDataProvider) || Utils.isNullString(component.getFieldName())) {
                continue;
            }
            if (mParentComponent == null) {
                DataPoolHelper.putData(mDataPoolKey, component.getFieldName(), (IFormDataProvider) component);
            } else if (mPosition != null) {
                // For example parent "items", field "price", row 2 gives the key "items.price.2".
                DataPoolHelper.putData(mDataPoolKey, mParentComponent.getFieldName() + "." + component.getFieldName() + "." + mPosition,
                        (IFormDataProvider) component);
            }
        }
    }

    public void setOnFormListener(OnFormListener listener) {
        mOnFormListener = listener;
        // Registered once, and only when a listener is given; clearing the listener does not
        // unregister, onDestroy does.
        if (listener != null && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFormInputUpdate(FormInputUpdateEvent event) {
        if (mOnFormListener != null) {
            // The event carries nothing, so every update posted on the default bus, from any form,
            // runs the whole check again.
            mOnFormListener.onRequireInputCheck(checkRequireInput());
        }
    }

    /**
     * @return true when every required, editable field has a value
     */
    public boolean checkRequireInput() {
        for (BaseComponent component : mInputComponents) {
            // Read-only fields never count as missing.
            if (component.isRequire() && !component.isReadOnly() && component.isInputEmpty()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Checks the input fields in order and returns the first failure (a whole form shows its
     * message; a sub-form row leaves that to its form); an all-valid result otherwise. isSilence
     * is handed to the fields (a silent check does not move focus to the bad field).
     */
    public CheckResult checkInput(boolean isSilence) {
        for (BaseComponent component : mInputComponents) {
            CheckResult result = component.checkInput(isSilence);
            // A component that passes its own check but is required, editable and empty is still
            // turned into a failure naming the field.
            if (result != null && result.isValid && component.isRequire() && !component.isReadOnly() && component.isInputEmpty()) {
                result = new CheckResult(true, false, mActivity == null ? "" :
                        mActivity.getString(R.string.form_edit_empty_hint, component.getFieldName()));
            }
            // A null result counts as a pass.
            if (result != null && !result.isValid) {
                if (mIsRoot && !Utils.isNullString(result.errorMsg) && mActivity != null) {
                    // Rows return their failure without a toast, so a message is shown once, by
                    // the whole form.
                    ToastManager.show(mActivity, result.errorMsg);
                }
                return result;
            }
        }
        // The first argument tells whether every input was left empty.
        return new CheckResult(isEmptyAllInput(), true, "");
    }

    public boolean isEmptyAllInput() {
        for (BaseComponent component : mInputComponents) {
            if (!component.isInputEmpty()) {
                return false;
            }
        }
        return true;
    }

    public List<GeneralFormFieldDTO> getInputs() {
        List<GeneralFormFieldDTO> inputs = new ArrayList<>();
        for (BaseComponent component : mComponents) {
            // All components are asked, not only the input ones; those returning null are left
            // out.
            GeneralFormFieldDTO input = component.getInput();
            if (input != null) {
                inputs.add(input);
            }
        }
        return inputs;
    }

    public List<GeneralFormFieldDTO> getDraftDataInputs() {
        List<GeneralFormFieldDTO> inputs = new ArrayList<>();
        for (BaseComponent component : mComponents) {
            GeneralFormFieldDTO input = component.getDraftDataInput();
            if (input != null) {
                inputs.add(input);
            }
        }
        return inputs;
    }

    public List<BaseComponent> getComponentViews() {
        return mComponents;
    }

    public List<Image> getWaitingUploadImages() {
        List<Image> images = new ArrayList<>();
        for (BaseComponent component : mComponents) {
            List<Image> list = component.getWaitingUploadImages();
            if (list != null) {
                images.addAll(list);
            }
        }
        return images;
    }

    /**
     * Uploaded files by local path, filled in by the screen once its uploads finished.
     */
    public void setAttachmentUriUrlMaps(Map<String, UploadedUri> attachmentUriUrlMaps) {
        mAttachmentUriUrlMaps.clear();
        if (attachmentUriUrlMaps != null) {
            mAttachmentUriUrlMaps.putAll(attachmentUriUrlMaps);
        }
    }

    public Map<String, UploadedUri> getAttachmentUriUrlMaps() {
        return mAttachmentUriUrlMaps;
    }

    /**
     * @return true when some field could not be shown because this app version does not know its
     * type
     */
    public boolean isNeedUpdateApp() {
        return mNeedUpdateApp;
    }

    public void startActivityForResult(BaseComponent component, Intent intent, int requestCode) {
        if (mActivity != null) {
            // The result comes back through onActivityResult, which gives it to the first
            // component that claims the request code, so codes must differ between components.
            mActivity.startActivityForResult(intent, requestCode);
        }
    }

    public void requestPermissions(BaseComponent component, int requestCode, String[] permissions) {
        if (mActivity != null) {
            ActivityCompat.requestPermissions(mActivity, permissions, requestCode);
        }
    }

    /**
     * Offers the result to the fields in order; true once one of them took it.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Iterates over a copy, so a component that lays the form out again while handling the
        // result does not break the loop.
        for (BaseComponent component : new ArrayList<>(mComponents)) {
            if (component.onActivityResult(requestCode, resultCode, data)) {
                return true;
            }
        }
        return false;
    }

    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (BaseComponent component : new ArrayList<>(mComponents)) {
            if (component.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
                return true;
            }
        }
        return false;
    }

    public boolean onBackPressed() {
        for (BaseComponent component : mComponents) {
            if (component.onBackPressed()) {
                return true;
            }
        }
        return false;
    }

    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Unregistered from the bus first, so no update event reaches components being torn down.
        for (BaseComponent component : mComponents) {
            component.onDestroy();
        }
        mComponents.clear();
        mInputComponents.clear();
        mOnFormListener = null;
        if (mIsRoot) {
            DataPoolHelper.unregister(mDataPoolKey);
        }
    }

    public LayoutInflater getLayoutInflater() {
        return mLayoutInflater;
    }

    public String getDataPoolKey() {
        return mDataPoolKey;
    }

    public Config getConfig() {
        return mConfig;
    }

    /**
     * The sub-form component this controller lays out a row of; null for a whole form.
     */
    public BaseComponent getParentComponent() {
        return mParentComponent;
    }

    /**
     * Row index (from 0) inside the sub-form; null for a whole form.
     */
    public Integer getPosition() {
        return mPosition;
    }

    /**
     * Sets the row index and files this row's fields in the data pool under it.
     */
    public void setPosition(int position) {
        mPosition = position;
        // Registers this row's fields again under the new index.
        registerDataProviders();
    }
}
