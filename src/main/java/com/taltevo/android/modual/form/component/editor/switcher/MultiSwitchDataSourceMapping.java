/*
 * Maps a data-source name from a multi-select field's config to the style-view class that renders
 * it. The private constructor scans this class's own fields by reflection and stores each
 * @DataSource-annotated field in a ViewStyleHashMap under the annotation's value.
 * getViewDataSource reads the current value of the matching field from the singleton. One instance
 * is created lazily under a class lock.
 */
package com.taltevo.android.modual.form.component.editor.switcher;

import com.taltevo.android.modual.form.component.editor.switcher.style.BaseStyleView;
import com.taltevo.android.modual.form.component.editor.switcher.style.CollapseMultiSwitchStyleView;
import com.taltevo.android.modual.form.component.editor.switcher.style.CommunitySwitchStyleView;
import com.taltevo.android.modual.form.component.editor.switcher.style.UserOrganizationSwitchStyleView;
import com.taltevo.android.modual.form.component.editor.switcher.style.UserSwitchStyleView;
import com.taltevo.android.modual.standardlaunchpad.view.ViewStyleHashMap;
import com.taltevo.android.utils.Utils;

import java.lang.reflect.Field;

public class MultiSwitchDataSourceMapping {

    /**
     * Keys are annotation values and values are Field objects, so the class is read from the field
     * at lookup time rather than stored.
     */
    private ViewStyleHashMap<Field> mMap;
    private static MultiSwitchDataSourceMapping mInstance;

    /**
     * MultiSwitchInputView falls back to this key when its own lookup returns null.
     */
    @DataSource("default")
    private Class<? extends BaseStyleView> defaultView = CollapseMultiSwitchStyleView.class;

    @DataSource("selectUser")
    private Class<? extends BaseStyleView> selectUser = UserSwitchStyleView.class;

    @DataSource("project")
    private Class<? extends BaseStyleView> project = CommunitySwitchStyleView.class;

    @DataSource("userOrganization")
    private Class<? extends BaseStyleView> userOrganization = UserOrganizationSwitchStyleView.class;

    private MultiSwitchDataSourceMapping(){
        mMap = new ViewStyleHashMap<Field>();
        init();
    }

    /**
     * The check and the creation both happen under the class lock, so concurrent first calls still
     * build a single instance.
     */
    public static MultiSwitchDataSourceMapping getInstance(){
        synchronized (MultiSwitchDataSourceMapping.class){
            if (mInstance == null){
                mInstance = new MultiSwitchDataSourceMapping();
            }
        }
        return mInstance;
    }

    /**
     * getDeclaredFields covers only this class, not superclasses; mMap and mInstance carry no
     * annotation and are skipped.
     */
    public void init() {
        Class<?> clazz = getClass();
        Field[] fields = clazz.getDeclaredFields();
        for (Field field : fields) {
            DataSource switchDataSource = field.getAnnotation(DataSource.class);
            if (switchDataSource != null) {
                mMap.put(switchDataSource.value(), field);
            }
        }
    }

    /**
     * Returns null for a name Utils.isNullString rejects, a name with no annotated field, or a
     * failed field read; for example "selectUser" gives UserSwitchStyleView.class, while "region"
     * gives null.
     */
    public Class<? extends BaseStyleView> getViewDataSource(String dataSourceName) {
        if(mMap == null || Utils.isNullString(dataSourceName)){
            return null;
        }
        Field field = mMap.get(dataSourceName);
        if (field == null) {
            return null;
        }
        try {
            Class<? extends BaseStyleView> value = (Class<? extends BaseStyleView>) field.get(this);
            if (value != null) {
                return value;
            }
        }catch (IllegalAccessException e){
            e.printStackTrace();
        }
        return null;
    }

}
