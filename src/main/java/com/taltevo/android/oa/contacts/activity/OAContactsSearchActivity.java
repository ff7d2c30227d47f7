/*
 * Runs a search screen over cached organization departments and members. In search type 1 it opens
 * a matched department or contact; in the other types the user picks departments or members. A
 * caller starts it through actionActivityForResult, which passes the preselected and locked items
 * through static fields. onCreate reads those, the text watcher reruns search on every edit
 * against OAOrganizationCache and OAContactsCache, and item clicks update mSelectedList, the
 * working selection. In multi-select mode a bottom bar mirrors that list and can open a
 * selected-items screen whose result returns through ListUtils.selectedStaticList. The final
 * selection goes back through ListUtils.contactsSearchStaticList, with RESULT_OK set in finish or
 * an EventBus event posted on confirm.
 */
package com.taltevo.android.oa.contacts.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.OAContactsCache;
import com.taltevo.android.cache.OAOrganizationCache;
import com.taltevo.android.contacts.ContactHelper;
import com.taltevo.android.contacts.fragment.ContactInfoFragment;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.oa.base.utils.SoftInputUtils;
import com.taltevo.android.oa.contacts.OAContactsConstants;
import com.taltevo.android.oa.contacts.adapter.OAContactSearchAdapter;
import com.taltevo.android.oa.contacts.bean.OAContactAdminEvent;
import com.taltevo.android.oa.contacts.bean.OAContactSearchSelectFinishEvent;
import com.taltevo.android.oa.contacts.bean.OAContactsDepartmentSelectItem;
import com.taltevo.android.oa.contacts.bean.OAContactsMultipleItem;
import com.taltevo.android.oa.contacts.bean.OAContactsSearchItem;
import com.taltevo.android.oa.contacts.bean.OAContactsSearchParamenter;
import com.taltevo.android.oa.contacts.bean.OAContactsSelected;
import com.taltevo.android.oa.contacts.bean.OAWaterMarkText;
import com.taltevo.android.oa.contacts.fragment.OAContactsFragment;
import com.taltevo.android.oa.contacts.utils.ListUtils;
import com.taltevo.android.oa.contacts.view.OAContactsMultiSelectBottom;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.rest.neworganization.OrganizationMemberDetailDTO;
import com.taltevo.rest.organization.OrganizationDTO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Holds the selection state for one search session; mSelectedList is the editable selection, while
 * the static mUnEditStaticList and the derived mSelectedUnEditList hold items the user cannot
 * change.
 */
public class OAContactsSearchActivity extends BaseFragmentActivity {

    /**
     * Watermark colors resolved in parseArgument; setWaterMark uses 001 alone when there are no
     * results and pairs it with 003 when there are.
     */
    private int mColor001;
    private int mColor003;

    private LinearLayout mllContainer;
    private RecyclerView mRvList;
    private TextView mTvCancel;

    /*默认自身单位或公司id*/
    private long mOrganizationId = WorkbenchHelper.getOrgId();
    /**
     * Only forwarded to OAContactsFragment when a department result is opened in search type 1.
     */
    private long mAppId;
    /*1 部门与员工 2 部门 3 员工*/
    private int mSearchType = 1;

    /**
     * Set only by selection clicks in search types other than 1; finish reads it to decide whether
     * to publish mSelectedList and report RESULT_OK, so plain browsing or cancelling returns no
     * result.
     */
    private boolean isUpdate = false;
    private int mSelectType;//1 单选 2 多选
    /**
     * Integer.MAX_VALUE means no practical cap; the click handler and the confirm button both
     * compare mSelectedList.size() against it, and locked items are not counted.
     */
    private int mMaxCount = Integer.MAX_VALUE;
    private boolean allowIsEmpty;//是否允许为空
    /**
     * When false, members whose targetId is null or not positive are shown with select status 2 in
     * search type 3 and are refused in single-select clicks.
     */
    private boolean mCanChooseUnSignup;

    private OAContactSearchAdapter mAdapter;
    private OAContactsMultiSelectBottom mMultiSelectBottom;
    private EditText mEdtSearch;
    private ImageView mIvClear;
    private byte mIsAdmin;// 1表示管理员
    //当前搜索数据源未编辑也未选择人员数据
    private static List<OAContactsSearchItem> mUnEditStaticList;

    //当前搜索数据源正在编辑状态选择的人员数据
    private List<OAContactsSearchItem> mSelectedList;

    //当前搜索数据源为不可编辑状态数据，只做业务使用
    private List<OAContactsSearchItem> mSelectedUnEditList = new ArrayList<OAContactsSearchItem>();

    /**
     * The preselected list and the locked list are too rich for the Bundle, so they go through
     * static fields that parseArgument and search read back; they must be set before
     * startActivityForResult, and a later launch overwrites them. The request code is sent twice:
     * once to startActivityForResult and once in the bundle, which this activity echoes in the
     * finish event it posts on confirm.
     */
    public static void actionActivityForResult(final Activity activity, final OAContactsSearchParamenter paramenter) {
        Intent intent = new Intent(activity, OAContactsSearchActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("organizationId", paramenter.getOrganizationId());
        bundle.putLong("appId",paramenter.getAppId());
        bundle.putInt("oa_contacts_select_type", paramenter.getSelectType());
        bundle.putInt("oa_contacts_serch_type", paramenter.getSearchType());
        bundle.putInt("max_limit_count", paramenter.getMaxSelectNum());
        bundle.putBoolean("can_choose_un_signup", paramenter.isCanChooseUnSignup());
        bundle.putByte("is_admin", paramenter.getIsAdmin());
        bundle.putBoolean("allow_is_empty", paramenter.isAllowIsEmpty());
        bundle.putInt("requestCode", paramenter.getRequestCode());
        ListUtils.contactsSearchStaticList = paramenter.getPreprocessList();
        mUnEditStaticList = paramenter.getUnEditList();
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, paramenter.getRequestCode());
    }

    /**
     * Copied from the bundle and passed to OAContactSearchSelectFinishEvent in onSureClick, so the
     * listener can tell which caller's search finished.
     */
    private int mRequestCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oa_contacts_search);
        initialize();
    }

    /**
     * The order matters: parseArgument must fill mSelectType and the lists before initView decides
     * whether to add the bottom bar, and initListener must run before initData so the bar's
     * listeners exist when it is first filled.
     */
    private void initialize() {
        parseArgument();
        initView();
        initListener();
        initData();
    }

    /**
     * Every bundle value falls back to the field's current default. For example, a missing
     * "oa_contacts_serch_type" keeps search type 1. mSelectedList takes the same list object the
     * caller left in ListUtils.contactsSearchStaticList, so in-place edits to it act on that
     * shared list until a selected-screen result or the confirm button replaces the reference.
     */
    private void parseArgument() {
        mColor001 = ContextCompat.getColor(this, R.color.sdk_color_001);
        mColor003 = ContextCompat.getColor(this, R.color.sdk_color_003);
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            mOrganizationId = bundle.getLong("organizationId", mOrganizationId);
            mAppId = bundle.getLong("appId", mAppId);
            mSearchType = bundle.getInt("oa_contacts_serch_type", mSearchType);
            mSelectType = bundle.getInt("oa_contacts_select_type", mSelectType);
            mMaxCount = bundle.getInt("max_limit_count", Integer.MAX_VALUE);
            mCanChooseUnSignup = bundle.getBoolean("can_choose_un_signup", false);
            mIsAdmin = bundle.getByte("is_admin");
            allowIsEmpty = bundle.getBoolean("allow_is_empty", false);
            mRequestCode = bundle.getInt("requestCode", 0);
            mSelectedList = ListUtils.contactsSearchStaticList;
            initPreprocessList(mSelectedList);
        }


    }

    /**
     * 保存处于不可修改状态的人员数据
     * @param selectedList 所有预选人员数据
     */
    private void initPreprocessList(List<OAContactsSearchItem> selectedList) {
        // Clears first so that a repeated call rebuilds the locked list from scratch instead of
        // appending duplicates; an empty or null input therefore leaves it empty.
        mSelectedUnEditList.clear();
        if (CollectionUtils.isEmpty(selectedList)) {
            return;
        }
        for (OAContactsSearchItem oaContactsSearchItem : selectedList) {
            // Select status 3 marks a preselected item as fixed; these items are kept apart so the
            // bottom bar and the selected screen can show them as not removable.
            if (oaContactsSearchItem != null && (oaContactsSearchItem.getSelectStatus() == 3)) {
                mSelectedUnEditList.add(oaContactsSearchItem);
            }
        }

    }


    /**
     * The multi-select bottom bar exists only for OA_CONTACTS_TYPE_MULTI_SELECT; every later use
     * checks mMultiSelectBottom for null, so single-select screens simply have no bar.
     */
    private void initView() {
        mllContainer = (LinearLayout) findViewById(R.id.ll_container);
        mRvList = (RecyclerView) findViewById(R.id.rv_list);
        mTvCancel = (TextView) findViewById(R.id.tv_cancel);
        mEdtSearch = (EditText) findViewById(R.id.edt_search);
        mIvClear = (ImageView) findViewById(R.id.iv_clear);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new OAContactSearchAdapter();
        mRvList.setAdapter(mAdapter);
        if (mSelectType == OAContactsConstants.OA_CONTACTS_TYPE_MULTI_SELECT) {
            mMultiSelectBottom = new OAContactsMultiSelectBottom(this, allowIsEmpty);
            View view = mMultiSelectBottom.getView(mllContainer);
            mllContainer.addView(view);
        }
        mWaterMark = ContactHelper.getWaterMarkText(OAContactsSearchActivity.this);
        // A null watermark becomes an empty string so setWaterMark never receives null.
        mWaterMark = (mWaterMark == null ? "" : mWaterMark);
    }

    private void initListener() {
        mAdapter.setOnItemClickListener((item, position) -> {
            int selecttype = item.getSelectType();
            // Search type 1 is navigation rather than selection: isUpdate is cleared so that the
            // finish calls below close the screen without setting a result.
            if (mSearchType == 1) {
                isUpdate = false;
                int itemType = item.getItemType();
                OrganizationDTO mOrganizationDTO;
                OrganizationMemberDetailDTO mContactDTO;
                switch (itemType) {
                    case 2:
                        mOrganizationDTO = item.getOrganizationDTO();
                        // A department with no id falls back to the current organization. For
                        // example, a DTO id of null with mOrganizationId 42 opens the tree at 42.
                        long organizationId = (mOrganizationDTO.getId() == null ? mOrganizationId : mOrganizationDTO.getId());
                        OAContactsFragment.actionActivity(OAContactsSearchActivity.this, mOrganizationId, mAppId, mIsAdmin,
                                organizationId, false);
                        this.finish();
                        break;
                    case 3:
                        mContactDTO = item.getContactDTO();
                        if (mContactDTO != null) {
                            Long targetId = mContactDTO.getTargetId();
                            Long detailId = mContactDTO.getDetailId();
                            // A positive detailId is enough to open the profile. A member with no
                            // usable detailId and no positive targetId is treated as unregistered
                            // and only gets an explanatory dialog.
                            if ((detailId != null && detailId > 0)) {
                                ContactInfoFragment.newInstance(OAContactsSearchActivity.this, targetId, detailId,
                                        null, true, mOrganizationId);
                                this.finish();
                            } else if (targetId != null && targetId > 0) {

                            } else {
                                new AlertDialog.Builder(OAContactsSearchActivity.this).
                                        setMessage(R.string.contacts_unregister_hint)
                                        .setPositiveButton(R.string.contacts_i_know, null).create().show();
                            }
                        }
                        break;
                    default:
                        break;
                }
            } else {
                // Select type 1 is single choice: one click adds the item and closes the screen,
                // and finish then publishes mSelectedList because isUpdate is true.
                if (selecttype == 1) {
                    if (item.getItemType() == 3) {
                        OrganizationMemberDetailDTO mContactDTO = item.getContactDTO();
                        if (!mCanChooseUnSignup) {
                            //需要去掉未认证的人
                            if (mContactDTO == null || mContactDTO.getTargetId() == null || mContactDTO.getTargetId() <= 0) {
                                new AlertDialog.Builder(OAContactsSearchActivity.this).
                                        setMessage(R.string.contacts_unregister_hint).
                                        setPositiveButton(R.string.contacts_i_know, null).
                                        create().show();
                                return;
                            }
                        }
                    }
                    isUpdate = true;
                    this.updateSelectedList(item, true);

                    this.finish();
                } else if (selecttype == 2) {
                    isUpdate = true;
                    //切换选中状态 0 非选中 1 选中
                    boolean isSelect = (item.getSelectStatus() != 1);
                    if (isSelect) {
                        // The cap is checked only when adding. With mMaxCount 5 and five items
                        // already selected, a sixth click shows the toast and leaves the item
                        // unselected, while deselecting still works at the limit.
                        if (mSelectedList.size() >= mMaxCount) {
                            ToastManager.show(OAContactsSearchActivity.this, String.format("最多可选%1$d人", mMaxCount));
                            return;
                        }
                    }
                    item.setSelectStatus(isSelect ? 1 : 0);
                    // The adapter item's status changes before updateSelectedList, which copies
                    // department items, so the copy receives the new status.
                    mAdapter.notifyItemChanged(position);
                    this.updateSelectedList(item, isSelect);
                }
            }

        });
        mEdtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Every edit, including clearing, reruns search synchronously against the caches;
                // there is no debounce.
                String contacts = (s == null ? "" : s.toString());
                OAContactsSearchActivity.this.search(contacts);
            }
        });

        mTvCancel.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                OAContactsSearchActivity.this.finish();
            }
        });
        mIvClear.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View view) {
                // Setting empty text fires afterTextChanged, so search("") clears the results and
                // hides this icon.
                mEdtSearch.setText("");
            }
        });

        if (mMultiSelectBottom != null) {
            mMultiSelectBottom.setOnMoreClickListener(new OAContactsMultiSelectBottom.OnMoreClickListener() {
                @Override
                public void onMoreClick() {
                    // Builds the full list for the selected-items screen and hands it over in
                    // ListUtils.selectedStaticList. Locked items are included only when
                    // allowIsEmpty is true, and they come before the editable ones.
                    int searchType = mSearchType;
                    switch (searchType) {
                        case 2:
                            List<OAContactsDepartmentSelectItem> list = new ArrayList<>();
                            if (allowIsEmpty) {
                                List<OAContactsDepartmentSelectItem> departmentSelectItemBySearchList = ListUtils.getDepartmentSelectItemBySearchList(mSelectedUnEditList);
                                list.addAll(departmentSelectItemBySearchList);
                            }
                            List<OAContactsDepartmentSelectItem> departmentSelectItemBySearchList = ListUtils.getDepartmentSelectItemBySearchList(mSelectedList);
                            list.addAll(departmentSelectItemBySearchList);
                            ListUtils.selectedStaticList = ListUtils.getSelectedListByDepartment(list);
                            // The department and staff request codes must match the ones handled
                            // in onActivityResult.
                            OAContactsSelectedActivity.actionActivityForResult(OAContactsSearchActivity.this,mOrganizationId, OAContactsConstants.REQUEST_CODE_OA_SEARCH_DEPARTMENT_SELECTED);
                            break;
                        case 3:
                            List<OAContactsMultipleItem> listMultiple = new ArrayList<>();
                            if (allowIsEmpty && CollectionUtils.isNotEmpty(mSelectedUnEditList)) {
                                listMultiple.addAll(ListUtils.getMultipleItemSelectItemBySearchList(mSelectedUnEditList));
                            }
                            listMultiple.addAll(ListUtils.getMultipleItemSelectItemBySearchList(mSelectedList));
                            ListUtils.selectedStaticList = ListUtils.getSelectedListByOAContactsMultipleItem(listMultiple);
                            OAContactsSelectedActivity.actionActivityForResult(OAContactsSearchActivity.this,mOrganizationId,
                                    OAContactsConstants.REQUEST_CODE_OA_SEARCH_CONTACT_SELECTED);
                            break;
                        default:
                            break;
                    }

                }

                @Override
                public void onSureClick() {
                    SoftInputUtils.hideSoftInputFromWindow(mRvList);
                    // This uses a strict greater-than, so a list at exactly mMaxCount is accepted.
                    // It can only be exceeded if the preselected list already held more than the
                    // cap, because clicks stop at the limit.
                    if (mSelectedList.size() > mMaxCount) {
                        ToastManager.show(OAContactsSearchActivity.this, String.format("最多可选%1$d人", mMaxCount));
                        return;
                    }
                    // Only selection searches confirm here. In search type 1 the button only hides
                    // the keyboard.
                    if (mSearchType == 2
                            || mSearchType == 3) {
                        // The list is published before the event is posted, so a subscriber
                        // reading ListUtils.contactsSearchStaticList sees this selection.
                        ListUtils.contactsSearchStaticList = mSelectedList;
                        EventBus.getDefault().post(new OAContactSearchSelectFinishEvent(mRequestCode));
                        OAContactsSearchActivity.this.finish();
                    }
                }

                @Override
                public void onDeleteClick(int position) {
                    // position is used directly as an index into mSelectedList, so it must refer
                    // to the bar's editable list, which updateMultiSelectBottonData builds from
                    // mSelectedList in the same order. notifyData then rebuilds the bar and reruns
                    // the search so the removed item shows as unselected.
                    mSelectedList.remove(position);
                    notifyData();
                }
            });
        }

        mRvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //手指移动
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    SoftInputUtils.hideSoftInputFromWindow(OAContactsSearchActivity.this);
                }
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the initial touch is checked. Taps on the clear icon are excluded so clearing the
        // text keeps the keyboard open, and super is always called so the touch still reaches its
        // view.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (SoftInputUtils.isShouldHideInput(v, ev) && !SoftInputUtils.isMotionEventView(mIvClear, ev)) {
                SoftInputUtils.hideSoftInputFromWindow(v);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 更新当前搜索数据的选择状态
     * @param oaContactsSearchItem 当前被选择或者取消选择的item
     * @param isSelect 是否被选中 true 选中 其他 未选中
     */
    private void updateSelectedList(OAContactsSearchItem oaContactsSearchItem, boolean isSelect) {
        // indexOf relies on OAContactsSearchItem equality, which is why department copies made by
        // createContactsSearchItem can still be found later. Selecting an item that is already
        // present, or deselecting one that is absent, changes nothing, but the bottom bar is
        // refreshed in every case.
        int index = -1;
        if (mSelectedList != null && !mSelectedList.isEmpty()) {
            index = mSelectedList.indexOf(oaContactsSearchItem);
        }
        //说明状态 由选中变为非选中
        if (!isSelect && index > -1) {
            mSelectedList.remove(index);
        } else if (isSelect && index == -1) {
            //说明状态由非选中变为选中状态，加入列表前重新创建对象
            oaContactsSearchItem = createContactsSearchItem(oaContactsSearchItem);
            mSelectedList.add(oaContactsSearchItem);
        }
        updateMultiSelectBottonData();
    }

    /**
     * 创建新的OAContactsSearchItem 对象
     * @param oaContactsSearchItem 现有的OAContactsSearchItem 对象
     * @return 部门时为新创建的对象，其他情况为原对象
     */
    private OAContactsSearchItem createContactsSearchItem(OAContactsSearchItem oaContactsSearchItem) {
        // Contacts are stored as the same object the adapter shows. Only departments (item type 2)
        // get a new item and a new OrganizationDTO carrying id, name and full path, so later
        // changes to the adapter's object do not reach the stored one.
        int itemType = oaContactsSearchItem.getItemType();
        if (itemType == 3) {
            return oaContactsSearchItem;
        }
        if (itemType == 2) {
            OrganizationDTO organizationDTO = oaContactsSearchItem.getOrganizationDTO();
            OrganizationDTO newOrganizationDTO = new OrganizationDTO();
            newOrganizationDTO.setId(organizationDTO.getId());
            newOrganizationDTO.setName(organizationDTO.getName());
            newOrganizationDTO.setFullPathName(organizationDTO.getFullPathName());
            // The constructor receives the original DTO, and the next line replaces it with the
            // copy, so the stored item points only at the new DTO.
            OAContactsSearchItem oaContactsSearchItem1 = new OAContactsSearchItem(organizationDTO);
            oaContactsSearchItem1.setOrganizationDTO(newOrganizationDTO);
            oaContactsSearchItem1.setSelectStatus(oaContactsSearchItem.getSelectStatus());
            oaContactsSearchItem1.setSelectType(oaContactsSearchItem.getSelectType());
            return oaContactsSearchItem1;
        }
        return oaContactsSearchItem;
    }

    private void search(String keywords) {
        // Empty text shows no list at all rather than the not-found view, and it uses the
        // no-results watermark colors.
        if (TextUtils.isEmpty(keywords)) {
            mAdapter.setData(null);
            if (mIvClear.getVisibility() == View.VISIBLE) {
                mIvClear.setVisibility(View.GONE);
            }
            setWaterMark(false);
        } else {
            if (mIvClear.getVisibility() == View.GONE) {
                mIvClear.setVisibility(View.VISIBLE);
            }
            // Merges the locked items and the current selection into one lookup list so that fresh
            // search results in types 2 and 3 can take their earlier select status; search type 1
            // builds its items without this lookup.
            List<OAContactsSearchItem> list = new ArrayList<>();
            List<OAContactsSearchItem> unEditStaticList = OAContactsSearchActivity.mUnEditStaticList;
            if (unEditStaticList != null && !unEditStaticList.isEmpty()) {
                list.addAll(unEditStaticList);
            }
            if (mSelectedList != null && !mSelectedList.isEmpty()) {
                list.addAll(mSelectedList);
            }
            ArrayList<OAContactsSearchItem> departmentList = new ArrayList<>();
            // Search type 1 shows departments and then members, each under a header item. If both
            // match, the list is header, departments, header, members; the last department hides
            // its divider before the members header, and the first entry, a header, always hides
            // its divider.
            if (mSearchType == 1) {
                List<OrganizationDTO> organizationDTOList = OAOrganizationCache.searchOrganizationDTO(OAContactsSearchActivity.this,
                        mOrganizationId, keywords);
                List<OrganizationMemberDetailDTO> contactDTOList = OAContactsCache.searchContactsDTO(OAContactsSearchActivity.this,
                        mOrganizationId, keywords);
                if (organizationDTOList != null && !organizationDTOList.isEmpty()) {
                    departmentList.add(new OAContactsSearchItem("部门"));//部门
                    for (int i = 0; i < organizationDTOList.size(); i++) {
                        OrganizationDTO organizationDTO = organizationDTOList.get(i);
                        OAContactsSearchItem oaContactsSearchItem = new OAContactsSearchItem(organizationDTO);
                        oaContactsSearchItem.setSelectType(mSelectType);
                        departmentList.add(oaContactsSearchItem);
                    }
                }
                if (contactDTOList != null && !contactDTOList.isEmpty()) {
                    if (!departmentList.isEmpty()) {
                        departmentList.get(departmentList.size() - 1).setHideDivide(true);
                    }
                    departmentList.add(new OAContactsSearchItem("员工"));
                    for (int i = 0; i < contactDTOList.size(); i++) {
                        OrganizationMemberDetailDTO organizationDTO = contactDTOList.get(i);
                        OAContactsSearchItem oaContactsSearchItem = new OAContactsSearchItem(organizationDTO);
                        oaContactsSearchItem.setSelectType(mSelectType);
                        departmentList.add(oaContactsSearchItem);
                    }
                }
                if (!departmentList.isEmpty()) {
                    departmentList.get(0).setHideDivide(true);
                }
            } else if (mSearchType == 2) {
                List<OrganizationDTO> organizationDTOList = OAOrganizationCache.searchOrganizationDTO(OAContactsSearchActivity.this,
                        mOrganizationId, keywords);
                if (organizationDTOList != null && !organizationDTOList.isEmpty()) {
                    for (int i = 0; i < organizationDTOList.size(); i++) {
                        OrganizationDTO organizationDTO = organizationDTOList.get(i);
                        // A department that was already chosen or locked keeps its stored status,
                        // including 3, so it shows as it was; one with no match keeps the status
                        // the constructor gives it.
                        int index = ListUtils.indexOf(organizationDTO, list);
                        OAContactsSearchItem oaContactsSearchItem = new OAContactsSearchItem(organizationDTO);
                        if (index > -1) {
                            oaContactsSearchItem.setSelectStatus(list.get(index).getSelectStatus());
                        }
                        // Item type is set to the search type, so in type 2 every row is a
                        // department (2) and in type 3 every row is a member (3). The click
                        // handler and createContactsSearchItem depend on those values.
                        oaContactsSearchItem.setItemType(mSearchType);
                        oaContactsSearchItem.setSelectType(mSelectType);
                        departmentList.add(oaContactsSearchItem);
                    }
                }
            } else if (mSearchType == 3) {
                List<OrganizationMemberDetailDTO> contactDTOList = OAContactsCache.searchContactsDTO(OAContactsSearchActivity.this,
                        mOrganizationId, keywords);
                if (contactDTOList != null && !contactDTOList.isEmpty()) {
                    for (int i = 0; i < contactDTOList.size(); i++) {
                        OrganizationMemberDetailDTO contactDTO = contactDTOList.get(i);
                        OAContactsSearchItem oaContactsSearchItem = new OAContactsSearchItem(contactDTO);
                        int indexOfSearchItem = ListUtils.indexOfSearchItem(contactDTO, list);
                        // A stored status always wins. The unregistered check only applies to
                        // members that were not already chosen or locked; those get status 2 when
                        // their targetId is null or not positive.
                        if (indexOfSearchItem > -1) {
                            OAContactsSearchItem oaContactsSearchItem2 = list.get(indexOfSearchItem);
                            oaContactsSearchItem.setSelectStatus(oaContactsSearchItem2.getSelectStatus());
                        } else {
                            if (!mCanChooseUnSignup) {//需要去掉未认证的人
                                if (contactDTO.getTargetId() == null || contactDTO.getTargetId() <= 0) {
                                    //未开户
                                    oaContactsSearchItem.setSelectStatus(2);
                                }
                            }
                        }
                        oaContactsSearchItem.setItemType(mSearchType);
                        oaContactsSearchItem.setSelectType(mSelectType);
                        departmentList.add(oaContactsSearchItem);
                    }
                }
            }

            // Results use the results watermark colors; no match shows the adapter's not-found
            // view with the no-results colors.
            if (!departmentList.isEmpty()) {
                mAdapter.setData(departmentList);
                setWaterMark(true);
            } else {
                mAdapter.showNotFindView();
                setWaterMark(false);
            }
        }

    }

    //有搜索结果与无搜索结果时使用不同的水印颜色
    private void setWaterMark(boolean haveSearchItem) {
        if (!haveSearchItem) {
            ContactHelper.setWaterMarkTextByMatch(mWaterMark,
                    mRvList, mColor001, mColor001);
        } else {
            ContactHelper.setWaterMarkTextByMatch(mWaterMark,
                    mRvList, mColor001, mColor003);
        }

    }

    /**
     * Starts empty, is set from ContactHelper in initView and can be replaced later by an
     * OAWaterMarkText event; setWaterMark reads the current value each time.
     */
    private String mWaterMark = "";

    private void initData() {
        // Opens the keyboard on the search box and shows the preselected items in the bottom bar
        // before any text is typed.
        SoftInputUtils.showSoftInputFromWindow(this, mEdtSearch);
        updateMultiSelectBottonData();
    }

    /**
     * 更新底部滑动条数据
     */
    private void updateMultiSelectBottonData() {
        // Only search types 2 and 3 feed the bar, passing the editable and the locked items as
        // separate lists; with no bar nothing happens.
        if (mMultiSelectBottom != null) {
            if (mSearchType == 3) {
                List<OAContactsMultipleItem> listMultile = ListUtils.getMultipleItemSelectItemBySearchList(mSelectedList);
                List<OAContactsMultipleItem> listMultileUnEdit = ListUtils.getMultipleItemSelectItemBySearchList(mSelectedUnEditList);
                mMultiSelectBottom.setListContact(listMultile, listMultileUnEdit);
            } else if (mSearchType == 2) {
                List<OAContactsDepartmentSelectItem> listDepartmen = ListUtils.getDepartmentSelectItemBySearchList(mSelectedList);
                List<OAContactsDepartmentSelectItem> departmentSelectItemBySearchList = ListUtils.getDepartmentSelectItemBySearchList(mSelectedUnEditList);
                mMultiSelectBottom.setListDepartment(listDepartmen, departmentSelectItemBySearchList);
            }
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Results come back through ListUtils.selectedStaticList rather than the Intent. An empty
        // list replaces mSelectedList with a new empty list, so a selected screen that removed
        // everything clears the selection here too.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == OAContactsConstants.REQUEST_CODE_OA_SEARCH_CONTACT_SELECTED) {
                List<OAContactsSelected> selectedStaticList = ListUtils.selectedStaticList;
                if (CollectionUtils.isNotEmpty(selectedStaticList)) {
                    List<OAContactsMultipleItem> listMultipleItems = ListUtils.getOAContactsOAContactsMultipleItem(selectedStaticList,
                            1);

                    // This replaces the reference, so mSelectedList no longer points at the list
                    // the caller passed in; finish or the confirm button writes the new list back
                    // to ListUtils.contactsSearchStaticList.
                    mSelectedList = ListUtils.getSearchListByOAContactsMultipleItem(listMultipleItems,mSelectType);
                } else {
                    mSelectedList = new ArrayList<OAContactsSearchItem>();
                }
                // Refreshes the bar and reruns the current query so visible rows match the edited
                // selection. The contact branch returns here without reaching
                // super.onActivityResult.
                notifyData();
                return;
            } else if (requestCode == OAContactsConstants.REQUEST_CODE_OA_SEARCH_DEPARTMENT_SELECTED) {
                List<OAContactsSelected> selectedStaticList = ListUtils.selectedStaticList;
                if (CollectionUtils.isNotEmpty(selectedStaticList)) {
                    List<OAContactsDepartmentSelectItem> listDepartmentSelectItems = ListUtils.getOAContactsDepartmentSelectItem(selectedStaticList,
                            1);
                    mSelectedList = ListUtils.getSearchListByDepartmentSelectItem(listDepartmentSelectItems,
                            1);
                } else {
                    mSelectedList = new ArrayList<OAContactsSearchItem>();
                }
                notifyData();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void notifyData() {
        updateMultiSelectBottonData();
        // The text is trimmed here, unlike the text watcher path, so a query of spaces only is
        // treated as empty and clears the results.
        String etext = mEdtSearch.getText().toString().trim();
        search(etext);
    }

    @Override
    public void finish() {
        // A null selection becomes an empty list before it is published, so a caller that sees
        // RESULT_OK can read ListUtils.contactsSearchStaticList without a null check.
        if (isUpdate) {
            mSelectedList = mSelectedList == null ? new ArrayList<OAContactsSearchItem>() : mSelectedList;
            ListUtils.contactsSearchStaticList = mSelectedList;
            setResult(RESULT_OK);
        }
        super.finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getWaterMarkText(OAWaterMarkText eWaterMarkText) {
        this.mWaterMark = eWaterMarkText.getWaterMark();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getOAContactAdminEvent(OAContactAdminEvent oAContactAdminEvent) {
        // A null admin value is stored as 0, so mIsAdmin always holds a defined byte when it is
        // passed to OAContactsFragment.
        this.mIsAdmin = oAContactAdminEvent.getIsAdmin() == null ? 0 : oAContactAdminEvent.getIsAdmin();
    }
}
