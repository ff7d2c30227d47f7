/*
 * Renders a form field that holds one or more chosen organization members, and converts between
 * that selection and the field's JSON value. getView builds the layout, then setDefaultValue fills
 * the shared mContactList from the stored value. A six-column grid shows each contact plus an add
 * slot that opens the contacts picker with request code 0. onActivityResult appends the picker's
 * result, delete buttons remove entries, and both refresh the grid and the count label through
 * updateNumberLimit. getFieldValue and getDisplayData read mContactList back out, as checkbox or
 * radio JSON and as a joined name string, with mMultiSwitch choosing between the multi and single
 * forms throughout.
 */
package com.taltevo.android.modual.form.component.editor.switcher.style;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.form.FormLayoutController;
import com.taltevo.android.modual.form.component.BaseComponent;
import com.taltevo.android.modual.form.model.CheckResult;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.oa.contacts.activity.OAContactsSelectActivity;
import com.taltevo.android.oa.contacts.bean.OAContactsSelected;
import com.taltevo.android.oa.contacts.utils.ListUtils;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.NestedRecyclerView;
import com.taltevo.android.sdk.widget.decorator.DividerItemDecoration;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.generalformv2.GeneralFormCheckboxDTO;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.rest.generalformv2.GeneralFormRadioDTO;
import com.taltevo.rest.generalformv2.PostGeneralFormCheckboxValue;
import com.taltevo.rest.generalformv2.PostGeneralFormCheckboxValueItem;
import com.taltevo.rest.generalformv2.PostGeneralFormRadioValue;
import com.taltevo.rest.generalformv2.PostGeneralFormValueUser;
import com.taltevo.rest.neworganization.OrganizationMemberDetailDTO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class UserSwitchStyleView extends BaseStyleView {
    /**
     * Root of whichever stub was inflated; updateNumberLimit does nothing to the label while this
     * is still null, i.e. before getView runs.
     */
    private View mView;
    private TextView mTvNumberLimit;
    private TextView mTvEmptyHint;
    private TextView mTvFieldDesc;

    private NestedRecyclerView mRecyclerView;
    private PersonListAdapter mAdapter;
    /**
     * The one selection list read by the adapter, the picker launcher, validation and
     * serialization; entries are appended or removed in place, never replaced wholesale by the
     * code shown.
     */
    private List<OAContactsSelected> mContactList = new ArrayList<>();
    /**
     * Stays null unless the form controller's config supplies an organization, in which case the
     * picker uses it instead of the workbench default.
     */
    private Long mOrgId;


    public UserSwitchStyleView(Context context, BaseComponent baseComponent, GeneralFormFieldDTO field, List<String> docUrlArrayList, List<String> docThumbUrlArrayList, String itemSeperator) {
        super(context, baseComponent, field, docUrlArrayList, docThumbUrlArrayList, itemSeperator);
    }

    @Override
    public View getView() {
        // The outer layout is returned to the caller, while all child lookups go through mView,
        // the content of the stub chosen by orientation.
        View view = mLayoutInflater.inflate(R.layout.layout_form_switcher_user_style, null, false);
        if (mIsVerticalMode) {
            mView = ((ViewStub) view.findViewById(R.id.viewstub_vertical)).inflate();
        } else {
            mView = ((ViewStub) view.findViewById(R.id.viewstub_horizontal)).inflate();
        }
        mTitleView = (TextView) mView.findViewById(R.id.tv_title);
        mTvNumberLimit = (TextView) mView.findViewById(R.id.tv_count_limit);
        mTvEmptyHint = (TextView) mView.findViewById(R.id.tv_empty_hint);
        // Runs the count-label update once mView and mTvNumberLimit exist, so the label reflects
        // the limit set before the view was built.
        setMaxNumLimit(mMaxNumLimit);
        mTvFieldDesc = (TextView) mView.findViewById(R.id.tv_field_desc);
        // Hidden first so setFieldDesc only has to show it when a non-blank description is found.
        mTvFieldDesc.setVisibility(View.GONE);
        setFieldDesc();
        mRecyclerView = (NestedRecyclerView) mView.findViewById(R.id.recycler_view);

        mAdapter = new PersonListAdapter();

        DividerItemDecoration horizontalDecoration = new DividerItemDecoration(mContext, OrientationHelper.HORIZONTAL, ContextCompat.getDrawable(mContext, R.drawable.shape_transparent));
        horizontalDecoration.setWidth(mContext.getResources().getDimensionPixelOffset(R.dimen.sdk_spacing_small));

        DividerItemDecoration verticalDecoration = new DividerItemDecoration(mContext, OrientationHelper.VERTICAL, ContextCompat.getDrawable(mContext, R.drawable.shape_transparent));
        horizontalDecoration.setHeight(mContext.getResources().getDimensionPixelOffset(R.dimen.sdk_spacing_small));

        mRecyclerView.addItemDecoration(horizontalDecoration);
        mRecyclerView.addItemDecoration(verticalDecoration);
        // Six columns, so the add slot wraps onto a new row after six entries.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 6));
        mRecyclerView.setAdapter(mAdapter);
        // In read-only mode the grid and count are hidden and only the disabled hint is shown, so
        // no add or delete buttons can be reached.
        if (mReadOnly) {
            mTvEmptyHint.setVisibility(View.VISIBLE);
            mTvEmptyHint.setEnabled(false);
            mTvNumberLimit.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mTvEmptyHint.setVisibility(View.GONE);
            mTvNumberLimit.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
        if (null != mBaseComponent && null != mBaseComponent.getFormLayoutController()) {
            FormLayoutController.Config config = mBaseComponent.getFormLayoutController().getConfig();
            if (null != config) {
                mOrgId = config.orgId;
            }
        }
        // Must come after mAdapter is created, since setDefaultValue notifies the adapter after
        // filling the list.
        setDefaultValue();
        return view;
    }

    @Override
    public void setMaxNumLimit(int maxNumLimit) {
        super.setMaxNumLimit(maxNumLimit);
        updateNumberLimit();
    }

    /**
     * Parses the field's extra JSON as checkbox settings for multi-select and as radio settings
     * otherwise; a parse exception or null result falls back to an empty DTO so the description
     * check below never dereferences null.
     */
    private void setFieldDesc() {
        if (mMultiSwitch) {
            GeneralFormCheckboxDTO generalFormCheckboxDTO = new GeneralFormCheckboxDTO();
            try {
                generalFormCheckboxDTO = GsonHelper.fromJson(mFormFieldDTO.getFieldExtra(), GeneralFormCheckboxDTO.class);
            } catch (Exception ignored) {
            } finally {
                if (generalFormCheckboxDTO == null) {
                    generalFormCheckboxDTO = new GeneralFormCheckboxDTO();
                }
            }
            // A description of only whitespace counts as absent, e.g. "  " trims to empty and the
            // label stays hidden.
            if (null != generalFormCheckboxDTO.getDescription() && !TextUtils.isEmpty(generalFormCheckboxDTO.getDescription().trim())) {
                mTvFieldDesc.setText(generalFormCheckboxDTO.getDescription());
                mTvFieldDesc.setVisibility(View.VISIBLE);
            }
        } else {
            GeneralFormRadioDTO generalFormRadioDTO = new GeneralFormRadioDTO();
            try {
                generalFormRadioDTO = GsonHelper.fromJson(mFormFieldDTO.getFieldExtra(), GeneralFormRadioDTO.class);
            } catch (Exception ignored) {
            } finally {
                if (generalFormRadioDTO == null) {
                    generalFormRadioDTO = new GeneralFormRadioDTO();
                }
            }
            if (null != generalFormRadioDTO.getDescription() && !TextUtils.isEmpty(generalFormRadioDTO.getDescription().trim())) {
                mTvFieldDesc.setText(generalFormRadioDTO.getDescription());
                mTvFieldDesc.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Turns the stored field value into contacts: for multi-select each selected item's user
     * becomes one entry, for single-select the one user does; items with no user are skipped, and
     * bad JSON leaves the list unchanged.
     */
    private void setDefaultValue() {
        if (mMultiSwitch) {
            PostGeneralFormCheckboxValue checkboxValue = new PostGeneralFormCheckboxValue();
            try {
                checkboxValue = GsonHelper.fromJson(mFormFieldDTO.getFieldValue(), PostGeneralFormCheckboxValue.class);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (checkboxValue == null) {
                    checkboxValue = new PostGeneralFormCheckboxValue();
                }
            }
            List<PostGeneralFormCheckboxValueItem> items = checkboxValue.getSelected();

            if (items != null) {
                for (PostGeneralFormCheckboxValueItem item : items) {
                    PostGeneralFormValueUser user = item.getUser();
                    if (user != null) {
                        // The stored user carries only avatar, name, detail id and target id, so
                        // only those four are copied into the member DTO wrapped for the list.
                        OrganizationMemberDetailDTO detailDTO = new OrganizationMemberDetailDTO();
                        detailDTO.setAvatar(user.getAvatar());
                        detailDTO.setContactName(user.getContactName());
                        detailDTO.setDetailId(user.getDetailId());
                        detailDTO.setTargetId(user.getTargetId());
                        mContactList.add(new OAContactsSelected(detailDTO));
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        } else {
            PostGeneralFormRadioValue radioValue = new PostGeneralFormRadioValue();
            try {
                radioValue = GsonHelper.fromJson(mFormFieldDTO.getFieldValue(), PostGeneralFormRadioValue.class);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (radioValue == null) {
                    radioValue = new PostGeneralFormRadioValue();
                }
            }
            PostGeneralFormValueUser user = radioValue.getUser();
            if (user != null) {
                OrganizationMemberDetailDTO detailDTO = new OrganizationMemberDetailDTO();
                detailDTO.setAvatar(user.getAvatar());
                detailDTO.setContactName(user.getContactName());
                detailDTO.setDetailId(user.getDetailId());
                detailDTO.setTargetId(user.getTargetId());
                mContactList.add(new OAContactsSelected(detailDTO));
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 matches the one the add button passes to startActivityForResult, so other
        // results pass straight to the base class.
        if (Activity.RESULT_OK == resultCode && 0 == requestCode) {
            // The picker's choice is read from a static list in ListUtils rather than from the
            // result intent, and is appended to the existing selection.
            List<OAContactsSelected> contactsSelectedList = ListUtils.selectedStaticList;
            mContactList.addAll(contactsSelectedList);
            mAdapter.notifyDataSetChanged();
            updateNumberLimit();
        }
        // The base class is called for every result, including handled ones, and its answer is
        // returned.
        return super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public CheckResult checkInput() {
        CheckResult checkResult = new CheckResult();
        // Only required fields can fail; an optional empty field returns a freshly constructed
        // CheckResult with its default values.
        if (mIsRequire) {
            if (isInputEmpty()) {
                checkResult.isEmpty = true;
                checkResult.isValid = false;
                checkResult.errorMsg = mContext.getString(R.string.form_edit_empty_hint, mFormFieldDTO.getFieldName());
            }
        }

        return checkResult;
    }

    @Override
    public boolean isInputEmpty() {
        return CollectionUtils.isEmpty(mContactList);
    }

    /**
     * Returns null when nothing is selected. Multi-select emits every non-null contact as a
     * checkbox item whose text is the contact name; single-select uses only the first entry, and
     * if that entry or its member DTO is null the radio value is serialized without a user.
     */
    @Override
    public String getFieldValue() {
        if (!isInputEmpty()) {
            if (mMultiSwitch) {
                PostGeneralFormCheckboxValue radioValue = new PostGeneralFormCheckboxValue();
                List<PostGeneralFormCheckboxValueItem> items = new ArrayList<>();
                for (OAContactsSelected selected : mContactList) {
                    if (selected == null) {
                        continue;
                    }
                    OrganizationMemberDetailDTO detailDTO = selected.getDetailDTO();
                    if (detailDTO == null) {
                        continue;
                    }
                    PostGeneralFormCheckboxValueItem item = new PostGeneralFormCheckboxValueItem();
                    PostGeneralFormValueUser user = new PostGeneralFormValueUser();
                    user.setAvatar(detailDTO.getAvatar());
                    user.setContactName(detailDTO.getContactName());
                    user.setDetailId(detailDTO.getDetailId());
                    user.setTargetId(detailDTO.getTargetId());
                    item.setUser(user);
                    item.setText(detailDTO.getContactName());
                    items.add(item);
                }
                radioValue.setSelected(items);
                return GsonHelper.toJson(radioValue);
            } else {
                PostGeneralFormRadioValue radioValue = new PostGeneralFormRadioValue();
                if (mContactList.size() >= 1) {
                    OAContactsSelected selected = mContactList.get(0);
                    if (selected != null) {
                        OrganizationMemberDetailDTO detailDTO = selected.getDetailDTO();
                        if (detailDTO != null) {
                            PostGeneralFormValueUser user = new PostGeneralFormValueUser();
                            user.setAvatar(detailDTO.getAvatar());
                            user.setContactName(detailDTO.getContactName());
                            user.setDetailId(detailDTO.getDetailId());
                            user.setTargetId(detailDTO.getTargetId());
                            radioValue.setUser(user);
                            radioValue.setText(detailDTO.getContactName());
                        }
                    }

                }
                return GsonHelper.toJson(radioValue);
            }

        }
        return null;
    }

    @Override
    public String getDisplayData() {
        // Names are joined with mItemSeperator placed only between appended names, e.g. contacts
        // A, null, B with separator ";" give "A;B"; an empty list gives "".
        if (CollectionUtils.isNotEmpty(mContactList)) {
            StringBuilder builder = new StringBuilder();
            for (OAContactsSelected selected : mContactList) {
                if (selected == null) {
                    continue;
                }
                OrganizationMemberDetailDTO detailDTO = selected.getDetailDTO();
                if (detailDTO == null) {
                    continue;
                }
                if (builder.length() > 0) {
                    builder.append(mItemSeperator);
                }
                builder.append(detailDTO.getContactName());
            }
            return builder.toString();
        }
        return "";
    }

    private class PersonListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Type 1 is the add button, type 0 a contact, as decided in getItemViewType.
            if (viewType == 1) {
                View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_form_person_add, parent, false);
                return new AddButtonHolder(root);
            } else {
                View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_form_person_choose, parent, false);
                return new UserViewHolder(root);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof UserViewHolder) {
                // A contact holder can land at or past the list end, e.g. the single-select slot
                // or a list longer than the limit, so binding is skipped there instead of reading
                // out of range.
                if (position < mContactList.size()) {
                    ((UserViewHolder) holder).bindData(mContactList.get(position));
                }
            }
        }

        @Override
        public int getItemCount() {
            // Multi-select shows every contact plus one add slot unless the list size equals the
            // limit, e.g. limit 3 with 2 contacts gives 3 items, with 3 contacts gives 3.
            // Single-select always has exactly one cell.
            if (mMultiSwitch) {

                int listCount = mContactList == null ? 0 : mContactList.size();
                if (listCount != mMaxNumLimit) {
                    listCount++;
                }
                return listCount;
            } else {
                return 1;
            }
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public int getItemViewType(int position) {
            if (mMultiSwitch) {
                int count = mContactList == null ? 0 : mContactList.size();
                // The last cell is the add slot only while there is room, e.g. limit 3 with 2
                // contacts makes position 2 type 1; at 3 contacts every cell is a contact.
                if (count < mMaxNumLimit && position == getItemCount() - 1) {
                    return 1;
                } else {
                    return 0;
                }
            } else {
                // In single-select the one cell is the add button while empty and shows the first
                // contact once one is chosen.
                if (CollectionUtils.isEmpty(mContactList)) {
                    return 1;
                } else {
                    return 0;
                }
            }
        }

        class AddButtonHolder extends RecyclerView.ViewHolder {
            private View mRoot;

            AddButtonHolder(View root) {
                super(root);
                mRoot = root;
                // Each tap builds the picker's bundle from the current state, so the remaining
                // slots and preselection always match mContactList at click time.
                mRoot.setOnClickListener(new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        Intent intent = new Intent(mContext, OAContactsSelectActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putLong("organizationId", mOrgId == null ? WorkbenchHelper.getOrgId() : mOrgId);
                        bundle.putBoolean("can_choose_un_signup", false);
                        // Publishes the current selection through a static list so the picker can
                        // start with these contacts marked.
                        ListUtils.contactsMultipleStaticList = ListUtils.getOAContactsOAContactsMultipleItem(mContactList);
                        if (mMultiSwitch) {
                            if (mContactList == null) {
                                mContactList = new ArrayList<OAContactsSelected>();
                            }
                            // The picker may add only the remaining slots, e.g. limit 5 with 2
                            // chosen passes 3; select type 2 is multi, type 1 below is single with
                            // a cap of 1.
                            bundle.putInt("max_limit_count", (mMaxNumLimit - mContactList.size()));
                            bundle.putInt("oa_contacts_select_type", 2);
                        } else {
                            bundle.putInt("max_limit_count", 1);
                            bundle.putInt("oa_contacts_select_type", 1);
                        }
                        // The picker's title falls back to the on-screen title text when the field
                        // has no usable name.
                        if (mFormFieldDTO == null || Utils.isNullString(mFormFieldDTO.getFieldName())) {
                            bundle.putString("displayName", mTitleView.getText().toString());
                        } else {
                            bundle.putString("displayName", mFormFieldDTO.getFieldName());
                        }
                        intent.putExtras(bundle);
                        // Launched through the owning component with code 0, which
                        // onActivityResult checks for.
                        mBaseComponent.startActivityForResult(intent, 0);
                    }
                });
            }
        }

        public class UserViewHolder extends RecyclerView.ViewHolder {
            private View mRoot;
            private CircleImageView mCivContactChooseListItemIcon;
            private TextView mTvContactListItemName;
            private ImageView mIvContarListItemDelete;

            public UserViewHolder(View root) {
                super(root);
                mRoot = root;
                mCivContactChooseListItemIcon = (CircleImageView) mRoot.findViewById(R.id.civ_contact_choose_list_item_icon);
                mTvContactListItemName = (TextView) mRoot.findViewById(R.id.tv_contact_list_item_name);
                mIvContarListItemDelete = (ImageView) mRoot.findViewById(R.id.iv_contact_list_item_delete);
            }

            public void bindData(OAContactsSelected contact) {
                // A null entry leaves the holder showing whatever it last bound, including its
                // previous delete listener.
                if (contact == null) {
                    return;
                }
                OrganizationMemberDetailDTO detailDTO = contact.getDetailDTO();
                // A missing member DTO loads from an empty URL, so the placeholder avatar is
                // shown.
                RequestManager.applyPortrait(mCivContactChooseListItemIcon, R.drawable.user_avatar_icon, detailDTO == null ? "" : detailDTO.getAvatar());
                mTvContactListItemName.setText(detailDTO != null ? detailDTO.getContactName() : "");
                mIvContarListItemDelete.setOnClickListener(new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        // Removes by object, so the captured contact is dropped even if positions
                        // moved since binding; the whole grid is then redrawn because the add slot
                        // may reappear.
                        mContactList.remove(contact);
                        PersonListAdapter.this.notifyDataSetChanged();
                        updateNumberLimit();
                    }
                });
            }
        }
    }

    /**
     * Defers the label update to the next pre-draw pass of mView, then always calls the base
     * class's notifyDataChanged, even when mView is still null.
     */
    private void updateNumberLimit() {
        if (null != mView) {
            mView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // The listener unregisters itself first so it runs once per call, not on every
                    // later frame.
                    mView.getViewTreeObserver().removeOnPreDrawListener(this);
                    if (null != mTvNumberLimit) {
                        // Integer.MAX_VALUE means no limit, so the label is hidden then and in
                        // read-only mode; otherwise it shows count and limit, e.g. 2 and 5.
                        if (mMaxNumLimit != Integer.MAX_VALUE && !mReadOnly) {
                            mTvNumberLimit.setVisibility(View.VISIBLE);
                            mTvNumberLimit.setText(mContext.getString(R.string.form_count_limit, mContactList == null ? 0 : mContactList.size(), mMaxNumLimit));
                        } else {
                            mTvNumberLimit.setVisibility(View.GONE);
                        }
                    }
                    // Returning true lets the pending draw go ahead.
                    return true;
                }
            });
        }
        notifyDataChanged();
    }
}
