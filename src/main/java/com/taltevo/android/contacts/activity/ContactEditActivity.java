package com.taltevo.android.contacts.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.OAOrganizationCache;
import com.taltevo.android.contacts.ContactConstants;
import com.taltevo.android.contacts.bean.ContactEditParameter;
import com.taltevo.android.contacts.rest.AddArchivesContactRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.archives.AddArchivesContactCommand;
import com.taltevo.rest.organization.OrganizationDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds a member to the enterprise contacts: name, phone and department (picked with
 * DepartmentChooseActivity), started from the parameter's values. Saving sends
 * /archives/addArchivesContact, which also updates the contact caches, and returns RESULT_OK.
 */
public class ContactEditActivity extends BaseFragmentActivity implements RestCallback {

    /**
     * Used for the department chooser only; the caller's own request code comes from the
     * parameter.
     */
    private static final int REQUEST_DEPARTMENT = 1;

    private ContactEditParameter mParameter;
    private EditText mEdtName;
    private EditText mEdtPhone;
    private TextView mTvDepartment;
    private Long mDepartmentId;

    public static void actionActivityForResult(Fragment fragment, ContactEditParameter parameter) {
        Intent intent = new Intent(fragment.getContext(), ContactEditActivity.class);
        intent.putExtra("parameter", parameter);
        // The parameter's request code reaches the fragment's onActivityResult, so callers can
        // tell this screen's result apart.
        fragment.startActivityForResult(intent, parameter.getRequestCode());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_edit);
        // A missing extra gives an empty parameter: organization 0, region code 86, gender 0.
        mParameter = (ContactEditParameter) getIntent().getSerializableExtra("parameter");
        if (mParameter == null) {
            mParameter = new ContactEditParameter();
        }
        setTitle(getString(R.string.contact_edit_title));
        mEdtName = (EditText) findViewById(R.id.edt_name);
        mEdtPhone = (EditText) findViewById(R.id.edt_phone);
        mTvDepartment = (TextView) findViewById(R.id.tv_department);
        TextView tvSave = (TextView) findViewById(R.id.tv_save);
        mEdtName.setText(mParameter.getUserName());
        mEdtPhone.setText(mParameter.getUserPhone());
        mTvDepartment.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // The chooser lists the departments of the parameter's organization.
                DepartmentChooseActivity.actionActivityForResult(ContactEditActivity.this,
                        mParameter.getOrganizationId(), REQUEST_DEPARTMENT);
            }
        });
        tvSave.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                save();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_DEPARTMENT && resultCode == RESULT_OK && data != null) {
            // 0 is the default for a missing extra; only positive ids count as a choice.
            long id = data.getLongExtra(ContactConstants.KEY_ORGANIZATION_ID, 0);
            if (id > 0) {
                mDepartmentId = id;
                // The name comes from the organization cache, and the id text is shown when the
                // department is not cached.
                OrganizationDTO dto = OAOrganizationCache.query(this, mParameter.getOrganizationId(), id);
                mTvDepartment.setText(dto == null || dto.getName() == null ? String.valueOf(id) : dto.getName());
            }
        }
    }

    private void save() {
        // Trimmed, so input that is only spaces counts as empty.
        String name = mEdtName.getText().toString().trim();
        String phone = mEdtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastManager.show(this, getString(R.string.contact_edit_name_required));
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastManager.show(this, getString(R.string.contact_edit_phone_required));
            return;
        }
        EditCommand command = new EditCommand();
        command.setOrganizationId(mParameter.getOrganizationId());
        command.contactName = name;
        command.contactToken = phone;
        command.gender = mParameter.getGender();
        command.regionCode = mParameter.getRegionCode();
        // With no department chosen, departmentIds stays null and the command names none.
        if (mDepartmentId != null) {
            command.departmentIds = new ArrayList<>();
            command.departmentIds.add(mDepartmentId);
        }
        AddArchivesContactRequest request = new AddArchivesContactRequest(this, command);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // On success the caller gets RESULT_OK and this screen closes.
        ToastManager.show(this, getString(R.string.toast_do_success));
        setResult(RESULT_OK);
        finish();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // On an error only the message is shown; the screen stays open with its input, so saving
        // can be tried again.
        ToastManager.show(this, errorDescription);
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Progress shows while the request runs and hides in every other state.
        if (state == RestRequestBase.RestState.RUNNING) {
            showProgress();
        } else {
            hideProgress();
        }
    }

    /**
     * The add command with the new member's details; AddArchivesContactCommand itself only names
     * the organization and the detail id.
     */
    private static class EditCommand extends AddArchivesContactCommand {
        /**
         * The new member's details, which the base command does not carry.
         */
        private String contactName;
        private String contactToken;
        private Byte gender;
        private Integer regionCode;
        private List<Long> departmentIds;
    }
}
