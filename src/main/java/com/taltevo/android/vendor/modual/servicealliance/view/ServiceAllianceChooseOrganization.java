/*
 * A form field for picking an enterprise organization. Tapping its view opens the enterprise
 * chooser for the current community with request code 1001. onActivityResult turns the returned
 * EnterpriseDTO JSON into an id and a name and shows the name. getString writes the id and name as
 * PostApprovalFormChosenValue JSON, and setText reads that JSON back. getView must run first,
 * because checkValid, isEmpty and updateUI use the inflated views without a null check.
 */
package com.taltevo.android.vendor.modual.servicealliance.view;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.editor.EditView;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.modual.servicealliance.activity.ServiceAllianceChooseEnterpriseActivity;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.enterprise.EnterpriseDTO;
import com.taltevo.rest.general_approval.PostApprovalFormChosenValue;

/**
 * 选择企业组织
 */
public class ServiceAllianceChooseOrganization extends EditView {

    private String mTag ;
    private String mOrganizationId;
    private String mOrganizationName;
    private String mHint;
    private String mTitle;
    private View mView;
    private TextView mTvTitle;
    private TextView mTvContent;
    private boolean mIsRequire = false;
    private Activity mActivity;
    /**
     * This value is kept between getString calls and replaced by setText. Fields it already holds
     * stay in place when the current id or name is empty.
     */
    private PostApprovalFormChosenValue dto;

    public ServiceAllianceChooseOrganization(Activity activity, String tag, String nameType, String title, String hint) {
        super(nameType);
        this.mActivity = activity;
        this.mTag = tag;
        this.mHint = hint;
        this.mTitle = title;
    }
    private MildClickListener mMildClickListener = new MildClickListener() {

        @Override
        public void onMildClick(View v) {
            Long communityId = CommunityHelper.getCommunityId();
            // The request code 1001 must match the check in onActivityResult, or the result is
            // ignored.
            ServiceAllianceChooseOrganization.this.startActivityForResult(ServiceAllianceChooseEnterpriseActivity.buildIntent(mActivity, communityId), 1001);
        }
    };

    @Override
    public View getView(LayoutInflater inflater, ViewGroup parent) {
        // The view is inflated only once. Later calls return the cached view, so the title and
        // hint are applied only on the first call.
        if (mView == null) {
            mView = inflater.inflate(R.layout.view_service_alliance_choose_organization, parent, false);
            mTvTitle = (TextView) mView.findViewById(R.id.tv_title);
            mTvContent = (TextView) mView.findViewById(R.id.tv_edit_text_content);
            if(!TextUtils.isEmpty(mTitle)){
                mTvTitle.setText(mTitle);
            }
            if (!Utils.isNullString(mHint)) {
                mTvContent.setHint(mHint);
            }
            initListeners();
        }

        return mView;
    }

    private void initListeners() {
        mView.setOnClickListener(mMildClickListener);
    }

    @Override
    public String getString() {
        if (dto == null) {
            dto = new PostApprovalFormChosenValue();
        }
        // Empty values leave earlier ones in dto. For example, if setText loaded id "5" and a
        // later pick returns id 0, mOrganizationId becomes "", so the JSON still carries "5".
        if (!TextUtils.isEmpty(mOrganizationId)) {
            dto.setOrganizationChosenId(mOrganizationId);
        }
        if (!TextUtils.isEmpty(mOrganizationName)) {
            dto.setOrganizationChosenName(mOrganizationName);
        }
        return GsonHelper.toJson(dto);
    }

    @Override
    public void saveDraft(String defaultLabel, SparseArray<String> draft) {

    }

    @Override
    public void useDraft(String defaultLabel, SparseArray<String> draft) {

    }

    @Override
    public boolean checkValid() {
        // This checks the text shown on screen, not mOrganizationName, so a name of only spaces
        // fails. The toast is the title followed by "必填".
        if (mIsRequire && TextUtils.isEmpty(mTvContent.getText().toString().trim())) {
            ToastManager.showToastShort(TaltevoApp.getContext(), mTvTitle.getText() + "必填");
            return false;
        }
        return true;
    }

    @Override
    public boolean isEmpty() {
        // The field counts as empty when its view is not visible or no organization name is set.
        return !(mView.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(mOrganizationName));
    }

    @Override
    public void setVisibility(boolean visibility) {
        super.setVisibility(visibility);
        // Before getView runs there is no view yet, so only the superclass records the visibility.
        if (mView != null) {
            mView.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results and other request codes leave the current choice unchanged.
        if (resultCode != Activity.RESULT_OK || requestCode != 1001) {
            return;
        }
        String json = data.getStringExtra("EnterpriseDTO");
        if (TextUtils.isEmpty(json)) {
            return;
        }
        EnterpriseDTO dto = GsonHelper.fromJson(json, EnterpriseDTO.class);
        if (dto == null) {
            return;
        }
        this.mOrganizationName = dto.getName();
        Long id = dto.getId();
        // A null or non-positive id is stored as "", so getString does not overwrite the id
        // already in dto.
        if (id != null && id > 0) {
            this.mOrganizationId = String.valueOf(id);
        } else {
            this.mOrganizationId = "";
        }
        updateUI();
    }

    private void updateUI() {
        // A null name clears the displayed text instead of showing "null".
        mTvContent.setText(null == mOrganizationName ? "" : mOrganizationName);
    }

    public String getTag() {
        return mTag;
    }

    public void setTag(String tag) {
        this.mTag = tag;
    }

    public void setText(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // If the JSON cannot be parsed, the exception is swallowed and the current id, name and
        // dto are kept.
        try {
            dto = GsonHelper.newGson().fromJson(content, PostApprovalFormChosenValue.class);
            mOrganizationId = dto.getOrganizationChosenId();
            mOrganizationName = dto.getOrganizationChosenName();

            updateUI();
        } catch (Exception e) {

        }
    }

    public void setRequire(boolean isRequire) {
        this.mIsRequire = isRequire;
    }

    public interface OnClickListener {
        void onClick();
    }

    private boolean isEditable;

    public boolean isEditable() {
        return isEditable;
    }

    public void setEditable(boolean editable) {
        isEditable = editable;
    }
}
