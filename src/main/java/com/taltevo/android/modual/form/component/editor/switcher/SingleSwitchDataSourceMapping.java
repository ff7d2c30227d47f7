/*
 * Maps a data-source name from a single-select field's config to the style-view class that renders
 * it. The private constructor scans this class's own fields by reflection and stores each
 * @DataSource-annotated field in a ViewStyleHashMap under the annotation's value.
 * getViewDataSource reads the matching field's current value from the singleton. One instance is
 * created lazily under a class lock. It mirrors MultiSwitchDataSourceMapping but registers more
 * sources.
 */
package com.taltevo.android.modual.form.component.editor.switcher;

import com.taltevo.android.modual.form.component.editor.switcher.style.AddressSwitchStyleView;
import com.taltevo.android.modual.form.component.editor.switcher.style.BaseStyleView;
import com.taltevo.android.modual.form.component.editor.switcher.style.CollapseSingleSwitchStyleView;
import com.taltevo.android.modual.form.component.editor.switcher.style.CommunitySwitchStyleView;
import com.taltevo.android.modual.form.component.editor.switcher.style.OrganizationSwitchStyleView;
import com.taltevo.android.modual.form.component.editor.switcher.style.RegionSwitchStyleView;
import com.taltevo.android.modual.form.component.editor.switcher.style.ServiceAllianceCustomerSwitchStyleView;
import com.taltevo.android.modual.form.component.editor.switcher.style.UserOrganizationSwitchStyleView;
import com.taltevo.android.modual.form.component.editor.switcher.style.UserSwitchStyleView;
import com.taltevo.android.modual.standardlaunchpad.view.ViewStyleHashMap;
import com.taltevo.android.utils.Utils;

import java.lang.reflect.Field;

public class SingleSwitchDataSourceMapping {

    /**
     * Keys are annotation values and values are Field objects; the class is read from the field on
     * each lookup.
     */
    private ViewStyleHashMap<Field> mMap;
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static SingleSwitchDataSourceMapping mInstance;

    /**
     * The collapsed single-select style registered under "default".
     */
    @DataSource("default")
    private Class<? extends BaseStyleView> defaultView = CollapseSingleSwitchStyleView.class;

    @DataSource("selectUser")
    private Class<? extends BaseStyleView> selectUser = UserSwitchStyleView.class;

    @DataSource("region")
    private Class<? extends BaseStyleView> region = RegionSwitchStyleView.class;

    /**
     * The keys are written exactly as in the annotations: "Address" and "Organization" begin with
     * a capital letter, unlike the other keys.
     */
    @DataSource("Address")
    private Class<? extends BaseStyleView> Address = AddressSwitchStyleView.class;

    @DataSource("project")
    private Class<? extends BaseStyleView> project = CommunitySwitchStyleView.class;

    @DataSource("userOrganization")
    private Class<? extends BaseStyleView> userOrganization = UserOrganizationSwitchStyleView.class;

    @DataSource("Organization")
    private Class<? extends BaseStyleView> Organization = OrganizationSwitchStyleView.class;

    @DataSource("serviceAllianceCustomer")
    private Class<? extends BaseStyleView> serviceAllianceCustomer = ServiceAllianceCustomerSwitchStyleView.class;

    /**
     * The map must exist before init runs, since init only puts entries into it.
     */
    private SingleSwitchDataSourceMapping(){
        mMap = new ViewStyleHashMap<Field>();
        init();
    }

    /**
     * The null check and the creation both run under the class lock, so only one instance is
     * built.
     */
    public static SingleSwitchDataSourceMapping getInstance(){
        synchronized (SingleSwitchDataSourceMapping.class){
            if (mInstance == null){
                mInstance = new SingleSwitchDataSourceMapping();
            }
        }
        return mInstance;
    }

    /**
     * Scans only fields declared in this class; mMap and mInstance have no annotation and are
     * skipped, leaving the eight annotated fields as entries.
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
     * Returns null for a name Utils.isNullString rejects, an unregistered name, or a failed field
     * read; for example "region" gives RegionSwitchStyleView.class here, whereas the multi-select
     * mapping has no such key.
     */
    public Class<? extends BaseStyleView> getViewDataSource(String dataSourceName) {
        if (mMap == null || Utils.isNullString(dataSourceName)) {
            return null;
        }
        Field field = mMap.get(dataSourceName);
        if (field == null) {
            return null;
        }
        try {
            // The unchecked cast relies on every annotated field holding a BaseStyleView subclass.
            Class<? extends BaseStyleView> value = (Class<? extends BaseStyleView>) field.get(this);
            if (value != null) {
                return value;
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

}
