/*
 * Presents a grid of chosen contacts as a Filter panel whose state travels through ContentValues
 * as a single JSON string. The constructor inflates the view and connects the adapter. getValues
 * serializes the adapter's list, setValues parses it back into the adapter, and reset clears it. A
 * click on the adapter's add button hands the current list to the listener registered with
 * setWorkReportContactsChooseListener.
 */
package com.taltevo.android.oa.workreport.view.filter;

import android.content.ContentValues;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.taltevo.android.R;
import com.taltevo.android.oa.contacts.bean.OAContactsSelected;
import com.taltevo.android.oa.workreport.adapter.OAWorkReportChooseListAdapter;
import com.taltevo.android.sdk.widget.NoScrollGridView;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class WorkReportContactsChooseFilter implements Filter {
    private static final String TAG = WorkReportContactsChooseFilter.class.getSimpleName();
    private Context mContext;
    private View mView;
    private NoScrollGridView mNsgvFilterWorkReportContactList;
    /**
     * This is the key under which getValues stores the JSON list and from which setValues reads it
     * back.
     */
    public static final String KEY_WORKREPORT_CONTACTS_CHOOSE_LIST = "workreport_contacts_choose_list";
    private OAWorkReportChooseListAdapter mAdapter;
    private WorkReportContactsChooseListener mWorkReportContactsChooseListener;

    public WorkReportContactsChooseFilter(Context context) {
        mContext = context;
        mView = LayoutInflater.from(mContext).inflate(R.layout.filter_workreport_contacts_choose, null);
        mNsgvFilterWorkReportContactList = mView.findViewById(R.id.nsgv_filter_workreport_contact_list);

        mAdapter = new OAWorkReportChooseListAdapter();
        mNsgvFilterWorkReportContactList.setAdapter(mAdapter);

        // The click is ignored when no listener is set; otherwise the listener gets the adapter's
        // list as it stands at click time.
        mAdapter.setOnAddContactsClickListener(() -> {
            if (mWorkReportContactsChooseListener != null) {
                mWorkReportContactsChooseListener.onAddContactButtonClick(mAdapter.getContactList());
            }
        });

    }

    @Override
    public View getFilterView() {
        return mView;
    }

    @Override
    public ContentValues getValues() {
        ContentValues values = new ContentValues();
        List<OAContactsSelected> contactList = mAdapter.getContactList();
        // A null or empty list adds no key at all, so the returned ContentValues is empty instead
        // of holding "[]".
        if(CollectionUtils.isNotEmpty(contactList)) {
            values.put(KEY_WORKREPORT_CONTACTS_CHOOSE_LIST, GsonHelper.toJson(contactList));
        }
        return values;
    }

    @Override
    public void setValues(ContentValues contentValues) {
        // A missing key gives null here, and Gson returns null for a null string, so the adapter
        // then receives null, the same value that reset passes.
        String choreListValue = contentValues.getAsString(KEY_WORKREPORT_CONTACTS_CHOOSE_LIST);
        Gson gson = GsonHelper.newGson();
        List<OAContactsSelected> contactList = gson.fromJson(choreListValue, new TypeToken<List<OAContactsSelected>>() {
        }.getType());
        mAdapter.setContactList(contactList, false);
    }

    @Override
    public void reset() {
        mAdapter.setContactList(null, false);
    }

    public void setWorkReportContactsChooseListener (WorkReportContactsChooseListener listener) {
        mWorkReportContactsChooseListener = listener;
    }

    public interface WorkReportContactsChooseListener {
        void onAddContactButtonClick(List<OAContactsSelected> contactList);
    }
}
