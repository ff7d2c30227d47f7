/*
 * A test screen for the contact pickers. The user chooses one of seven picker kinds from a bottom
 * dialog, single or multi selection, add or set mode, a maximum count and a number of locked
 * items. Pressing sure builds a parameter object from the list currently shown and opens the
 * department, label or contact picker, or the combined result activity, for a result. Picked items
 * come back through the static ListUtils.selectedStaticList and are merged into the adapter behind
 * the RecyclerView. The listeners set style, selectModel, mode and unEditNum, which are read when
 * sure is pressed and when the result returns.
 */
package com.taltevo.android.oa.contacts.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.oa.contacts.OAContactsConstants;
import com.taltevo.android.oa.contacts.adapter.OAContactsMultiSelectedAdapter;
import com.taltevo.android.oa.contacts.bean.OAContactsSelectParamenter;
import com.taltevo.android.oa.contacts.bean.OAContactsSelectResultParamenter;
import com.taltevo.android.oa.contacts.bean.OAContactsSelected;
import com.taltevo.android.oa.contacts.utils.ListUtils;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.google.android.material.radiobutton.MaterialRadioButton;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class OAContactsDemoActivity extends BaseFragmentActivity {

    private long mOrganizationId = WorkbenchHelper.getOrgId();
    private long mAppId;

    private TextView mTvSelectStyle;
    private MaterialRadioButton mMrbSingle;
    private MaterialRadioButton mMrbMutile;
    private TextView mTvSure;
    private RecyclerView mRvList;
    /**
     * A 1-based picker kind, where 1 is department. Dialog item ids are i + 1, so the label is
     * styles[style - 1].
     */
    private int style = 1;
    private String[] styles;
    private BottomDialog bottomDialog;
    private OAContactsMultiSelectedAdapter selectedAdapter;
    private int selectModel = 1;//单选
    private RadioButton mMrbadd;
    private RadioButton mMrbSet;
    private EditText mEdtMaxNum;
    private EditText mEdtUnEdit;
    /**
     * Parsed from the text field on each sure press and read by createPreProcessList to decide how
     * many leading items are locked.
     */
    private int unEditNum;
    /**
     * 0 means add and 1 means set. It stays 0 until one of the two radio buttons is checked.
     */
    private int mode;


    /**
     * Uses the same "organizationId" and "appId" extra keys that parseArgument reads back.
     */
    public static void actionActivity(Context context, long organizationId,
                                      long appId) {
        Intent intent = new Intent(context, OAContactsDemoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("organizationId", organizationId);
        bundle.putLong("appId", appId);
        intent.putExtras(bundle);
        context.startActivity(intent);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oa_contacts_demo);
        initialize();
    }

    private void initialize() {
        parseArgument();
        initView();
        initListener();
        initData();
    }

    private void initListener() {
        mTvSelectStyle.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // The dialog is built once on first click and reused. styles is filled in
                // parseArgument, so it is ready by then.
                if (bottomDialog == null) {
                    ArrayList<BottomDialogItem> items = new ArrayList<>();
                    for (int i = 0; i < styles.length; i++) {
                        items.add(new BottomDialogItem(i + 1, styles[i]));
                    }
                    bottomDialog = new BottomDialog(OAContactsDemoActivity.this, items);
                    bottomDialog.setOnBottomDialogClickListener(item -> {
                        style = item.getId();
                        mTvSelectStyle.setText(styles[style - 1]);
                    });
                    bottomDialog.setMessage("请选择添加种类");
                }
                bottomDialog.show();

            }
        });


        mTvSure.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                List<OAContactsSelected> list = selectedAdapter.getList();
                String maxNumStr = mEdtMaxNum.getText().toString().trim();
                String unEdit = mEdtUnEdit.getText().toString().trim();
                // Empty or non-numeric input leaves 0. Any value of 0 or below is later sent as
                // Integer.MAX_VALUE; for example "" and "-3" both become MAX_VALUE.
                int  maxNumInt = 0;
                try {
                    maxNumInt = Integer.valueOf(maxNumStr);
                } catch (Exception e) {

                }
                try {
                    // Bad input resets the count to 0, so no item is locked.
                    unEditNum = Integer.valueOf(unEdit);
                } catch (Exception e) {
                    unEditNum = 0;
                }

                OAContactsSelectParamenter oaContactsSelectParamenter = new OAContactsSelectParamenter();
                oaContactsSelectParamenter.setOrganizationId(mOrganizationId);
                oaContactsSelectParamenter.setAppId(mAppId);
                oaContactsSelectParamenter.setSelectType(selectModel);
                // createPreProcessList sets statuses on the adapter's own item objects and returns
                // that same list, so the items shown on screen are changed too.
                List<OAContactsSelected> preProcessList = createPreProcessList(list);
                oaContactsSelectParamenter.setPreprocessList(preProcessList);
                oaContactsSelectParamenter.setMaxSelectNum(maxNumInt <= 0  ? Integer.MAX_VALUE : maxNumInt);
                oaContactsSelectParamenter.setCanChooseUnSignup(false);
                oaContactsSelectParamenter.setMode(mode);
                oaContactsSelectParamenter.setRequestCode(OAContactsConstants.REQUEST_CODE_OA_CONTACTS_SELECTED);
                // Kinds 1 to 3 open a single-purpose picker with the shared parameters. Every
                // other value goes to the combined result activity.
                switch (style) {
                    case 1://部门
                        OAContactsDepartmentSelectActivity.actionActivityForResult(OAContactsDemoActivity.this, oaContactsSelectParamenter);
                        break;
                    case 2://标签
                        OAContactsLabelSelectActivity.actionActivityForResult(OAContactsDemoActivity.this, oaContactsSelectParamenter);
                        break;
                    case 3:///联系人
                        OAContactsSelectActivity.actionActivityForResult(OAContactsDemoActivity.this, oaContactsSelectParamenter);
                        break;
                    case 4://按照部门和标签
                    case 5://部门加联系人
                    case 6://标签加联系人
                    case 7://全部
                    default:
                        OAContactsSelectResultParamenter paramenter = new OAContactsSelectResultParamenter();
                        paramenter.setOrganizationId(mOrganizationId);
                        paramenter.setAppId(mAppId);
                        paramenter.setTitle(styles[style - 1]);
                        // The chosen kind number (4 to 7, or any other value) is passed as the
                        // drink type, and its label becomes the title.
                        paramenter.setDrinkType(style);
                        paramenter.setMode(mode);
                        paramenter.setPreprocessList(createPreProcessList(list));
                        paramenter.setRequestCode(OAContactsConstants.REQUEST_CODE_OA_CONTACTS_SELECTED);
                        OAContactsSelectResultActivity.actionActivityForResult(OAContactsDemoActivity.this, paramenter);
                        break;
                }
            }
        });

        mMrbSingle.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                selectModel = 1;
            }
        });
        mMrbMutile.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                selectModel = 2;
            }
        });
        mMrbadd.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mode = 0;//添加
            }
        });
        mMrbSet.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mode = 1;//设置
            }
        });
        selectedAdapter.setOnDeleteClickListener((oaContactsSelected, position) -> {
            List<OAContactsSelected> list = selectedAdapter.getList();
            if (list == null || list.isEmpty()) {
                return;
            }
            // The item's current index is looked up rather than trusting the callback's position
            // before removing it.
            int indexOf = list.indexOf(oaContactsSelected);
            if (indexOf > -1) {
                selectedAdapter.itemRemoved(indexOf);
            }
        });


    }

    /**
     * Returns null unchanged. In set mode the first unEditNum items get status 3 and the rest get
     * 1; for example, 4 items with unEditNum 2 become 3, 3, 1, 1. In add mode every item gets
     * status 3.
     */
    private List<OAContactsSelected> createPreProcessList(List<OAContactsSelected> list) {
        if (list == null) {
            return list;
        }
        int index = 0;
        for (OAContactsSelected oaContactsSelected : list) {
            if (mode == 1) {
                //前unEditNum个条目不可编辑
                oaContactsSelected.setSelectStatus(index < unEditNum ? OAContactsConstants.ITEM_STATUS_SELECTED_NOT_EDIT : OAContactsConstants.ITEM_STATUS_SELECTED_CAN_EDIT);
            } else {
                oaContactsSelected.setSelectStatus(OAContactsConstants.ITEM_STATUS_SELECTED_NOT_EDIT);
            }
            index++;
        }
        return list;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for request code 10001 is handled here; anything else goes to
        // super.
        if (resultCode == Activity.RESULT_OK && requestCode == OAContactsConstants.REQUEST_CODE_OA_CONTACTS_SELECTED) {//选择结果的回调
            List<OAContactsSelected> selectedStaticList = ListUtils.selectedStaticList;
            List<OAContactsSelected> list = selectedAdapter.getList();
            if (list != null) {
                // Set mode replaces the shown list, while add mode keeps it and inserts the picked
                // items at the front; for example, [A, B] plus a returned [C] becomes [C, A, B].
                if (mode == 1) {
                    list.clear();
                }
            } else {
                list = new ArrayList<>();
            }
            if (CollectionUtils.isNotEmpty(selectedStaticList)) {
                list.addAll(0, selectedStaticList);
            }
            if (CollectionUtils.isNotEmpty(list)) {
                // The merged list is passed with status 1 (selected, editable) to
                // ListUtils.setListByItemStatus before being shown.
                ListUtils.setListByItemStatus(OAContactsConstants.ITEM_STATUS_SELECTED_CAN_EDIT, list);
            }
            selectedAdapter.setList(list);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void parseArgument() {
        // The labels are indexed by style - 1, so their order must match switch cases 1 to 7.
        styles = new String[]{"部门", "标签", "人员", "部门" + " + " + "标签",
                " 部门" + " + " + "人员",
                "标签" + " + " + "人员",
                "全部"};
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mOrganizationId = bundle.getLong("organizationId", mOrganizationId);
            // mAppId keeps its default of 0 when the extra is absent.
            mAppId = bundle.getLong("appId", mAppId);

        }
    }

    private void initView() {

        mTvSelectStyle = (TextView) findViewById(R.id.tv_selecte_style);
        mMrbSingle = (MaterialRadioButton) findViewById(R.id.mrb_single);
        mMrbMutile = (MaterialRadioButton) findViewById(R.id.mrb_mutile);
        mTvSure = (TextView) findViewById(R.id.tv_sure);
        mRvList = (RecyclerView) findViewById(R.id.rv_list);
        mMrbadd = (RadioButton) findViewById(R.id.mrb_add);
        mMrbSet = (RadioButton) findViewById(R.id.mrb_set);
        mEdtMaxNum = (EditText) findViewById(R.id.edt_max_num);
        mEdtUnEdit = (EditText) findViewById(R.id.edt_unedit);
        selectedAdapter = new OAContactsMultiSelectedAdapter();
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.setAdapter(selectedAdapter);
    }


    private void initData() {
    }
}
