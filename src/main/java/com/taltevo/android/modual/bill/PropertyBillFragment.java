/*
 * Shows the current community's property bills for this month and lets the user step between them,
 * pay the selected one, phone contacts, or open a web detail page. Two REST commands, the bill
 * list and the family statistic, share one callback that tells them apart by request id. The bill
 * response fills the contact buttons, picks an empty-state message or stores the list, and sets
 * index to the last bill before updateUi draws it. Both responses are also written into
 * webLaunchData, which the menu option hands to EngineActivity. A RESULT_OK from the pay screen
 * re-runs both requests.
 */
package com.taltevo.android.modual.bill;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.browser.EngineActivity;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.bill.adapter.PropertyBillItemAdapter;
import com.taltevo.android.modual.bill.modual.PmBillItem;
import com.taltevo.android.pay.PayConstant;
import com.taltevo.android.rest.RestConfigs;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.support.json.JSONArray;
import com.taltevo.android.support.json.JSONException;
import com.taltevo.android.support.json.JSONObject;
import com.taltevo.android.utils.DeviceUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.family.FamilyBillingTransactionDTO;
import com.taltevo.rest.organization.pm.GetFamilyStatisticCommand;
import com.taltevo.rest.organization.pm.GetFamilyStatisticCommandResponse;
import com.taltevo.rest.organization.pm.GetFamilyStatisticRestResponse;
import com.taltevo.rest.organization.pm.ListFamilyBillsAndPaysByFamilyIdCommand;
import com.taltevo.rest.organization.pm.ListFamilyBillsAndPaysByFamilyIdCommandResponse;
import com.taltevo.rest.organization.pm.ListFamilyBillsAndPaysByFamilyIdRestResponse;
import com.taltevo.rest.organization.pm.PmBillsDTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class PropertyBillFragment extends BaseFragment {

    private static final String TAG=PropertyBillFragment.class.getSimpleName();

    /**
     * Request ids passed to executeCommand and matched in restCallback to route each response or
     * error to the right branch.
     */
    private static final int REST_ID_BILL = 1;
    private static final int REST_ID_STATISTIC = 2;

    /**
     * Gates the bill-detail menu item; onPrepareOptionsMenu reads it whenever the menu is
     * invalidated.
     */
    private boolean propertyEnable = false;
    /**
     * The same list instance is handed to the adapter in initViews, so wrapData refills it in
     * place and notifyDataSetChanged redraws it.
     */
    private List<PmBillItem> pmBillItemDTOList = new ArrayList<>();

    /**
     * Opens this fragment through FragmentLaunch, which receives the class name in the
     * fragmentName extra.
     */
    public static void actionActivity(final Context context) {
        Intent intent = new Intent(context, FragmentLaunch.class);
        intent.putExtra("fragmentName", PropertyBillFragment.class.getName());
        context.startActivity(intent);
    }

    /**
     * Same as above but also passes displayName.
     */
    public static void actionActivity(final Context context, String displayName) {
        Intent intent = new Intent(context, FragmentLaunch.class);
        intent.putExtra("fragmentName", PropertyBillFragment.class.getName());
        intent.putExtra("displayName", displayName);
        context.startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Falls back to the default title when mActionBarTitle is empty.
        if (Utils.isNullString(mActionBarTitle)) {
            setTitle(R.string.title_property_bill);
        } else {
            setTitle(mActionBarTitle);
        }

        return inflater.inflate(R.layout.fragment_property_bill, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be looked up before the requests start, because the callbacks write to them.
        initViews();
        // Created before the requests so both callback branches have a JSON object to put their
        // results into.
        webLaunchData = new JSONObject();

        loadData();
        loadFamilyStatistic();
    }

    /**
     * Any RESULT_OK reloads both requests, whatever the request code; pay() starts its screen with
     * code 0. webLaunchData is kept, and the new responses overwrite its keys.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            loadData();
            loadFamilyStatistic();
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Calendar.MONTH counts from 0, hence the increment; "%d-%d" does not zero-pad, so the ninth
     * month of a year gives year-9, not year-09.
     */
    private String getBillDate() {
        String dateStr;
        Calendar calendar = Calendar.getInstance();

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        month++;

        dateStr = String.format("%d-%d", year, month);
        return dateStr;
    }

    private ListView mListView;
    private PropertyBillItemAdapter mAdapter;
    /**
     * Only the first page is requested (offset 0, up to 20 bills) for the current community and
     * month, with no family id.
     */
    private void loadData() {
        ListFamilyBillsAndPaysByFamilyIdCommand cmd = new ListFamilyBillsAndPaysByFamilyIdCommand();
        cmd.setFamilyId(null);
        cmd.setCommunityId(CommunityHelper.getCommunityId());
        cmd.setBillDate(getBillDate());
        cmd.setPageSize(20);
        cmd.setPageOffset(0l);

        RestConfigs.executeCommand(getActivity(), cmd, this.restCallback, REST_ID_BILL, getActivity());
    }

    private ListFamilyBillsAndPaysByFamilyIdCommandResponse commandResponse;
    /**
     * JSON payload for the web detail page: "billsDTOList" from the bill response and "statistic"
     * from the statistic response.
     */
    private JSONObject webLaunchData;
    private void loadFamilyStatistic() {
        GetFamilyStatisticCommand cmd = new GetFamilyStatisticCommand();

        RestConfigs.executeCommand(getActivity(), cmd, this.restCallback, REST_ID_STATISTIC, getActivity());
    }
    /**
     * Bills in server order; index points into this list, and updateUi and pay() both check index
     * against its size.
     */
    private List<PmBillsDTO> billsDTOList;
    /**
     * Shared by both requests; every path returns true.
     */
    private RestCallback restCallback = new RestCallback() {
        @Override
        public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
            if (request.getId() == REST_ID_BILL ) {
                commandResponse = ((ListFamilyBillsAndPaysByFamilyIdRestResponse) response).getResponse();
                billsDTOList = commandResponse.getRequests();
                // The phone number is kept in the button's tag, which the click listener reads to
                // dial it; with no number, text and tag stay as they were.
                String phone = commandResponse.getZlTelephone();
                if (!Utils.isNullString(phone))  {
                    callTaltevo.setText(getString(R.string.property_contact_zuolin) + phone);
                    callTaltevo.setTag(phone);
                }

                // Set before the organisation check, which can clear it again.
                propertyEnable = true;

                String orgPhone = commandResponse.getOrgTelephone();
                // Without an org number the button is hidden and its tag emptied, so a click
                // cannot dial.
                if (Utils.isNullString(orgPhone))  {
                    callPm.setVisibility(View.INVISIBLE);
                    callPm.setTag("");
                } else {
                    callPm.setVisibility(View.VISIBLE);
                    callPm.setText(getString(R.string.property_contact_org) + orgPhone);
                    callPm.setTag(orgPhone);
                }


                // An organisation flag of 0 means no property cooperation: show that hint, clear
                // propertyEnable and invalidate the menu so the detail item is removed. A null
                // flag skips this check.
                if (null != commandResponse.getOrgIsExist() && commandResponse.getOrgIsExist() == 0) {
                    showEmptyHint(R.string.blank_property_bill_no_property_cooperation);
                    propertyEnable = false;
                    getActivity().invalidateOptionsMenu();
                    return true;
                }

                // An empty or missing list shows the no-bill hint and returns before the menu is
                // invalidated or any JSON is written.
                if (billsDTOList == null || billsDTOList.size() == 0){
                    showEmptyHint(R.string.blank_property_bill_no_bill_this_month);
                    return true;
                }

                getActivity().invalidateOptionsMenu();
                try {
                    // The list is copied before reversing so billsDTOList keeps server order for
                    // index; only the web page gets reversed order.
                    List<PmBillsDTO> dtos = new ArrayList<>(billsDTOList);
                    Collections.reverse(dtos);
                    webLaunchData.put("billsDTOList",new JSONArray(GsonHelper.toJson(dtos)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                //默认显示最后一个账单
                index = billsDTOList.size()-1;
                // index was just set to size - 1, so this shows the last bill with its payment
                // layout.
                updateUi();
            } else if (request.getId() == REST_ID_STATISTIC) {
                // The statistic response is serialised as it stands under "statistic"; its errors
                // are not handled in onRestError.
                GetFamilyStatisticCommandResponse getFamilyStatisticCommandResponse = ((GetFamilyStatisticRestResponse)response).getResponse();
                try {
                    webLaunchData.put("statistic",new JSONObject(GsonHelper.toJson(getFamilyStatisticCommandResponse)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return true;
        }

        @Override
        public boolean onRestError(RestRequestBase request, int errCode, String errDescription) {
            if (request.getId() == REST_ID_BILL ) {
                // Error 506 shows the need-valid-address hint and returns early, so the org call
                // button keeps its visibility; any other bill error shows a generic hint and hides
                // it.
                if(errCode == 506){
                    showEmptyHint(R.string.blank_property_bill_need_valid_address);
                    return true;
                }else {
                    showEmptyHint(R.string.load_data_error_2);
                }
                callPm.setVisibility(View.INVISIBLE);
            }
            return true;
        }

        @Override
        public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            // The loading layout is hidden only when the bill request finishes or quits, whether
            // it succeeded or failed.
            switch (state) {
                case DONE:
                case QUIT:
                    if (request.getId() == REST_ID_BILL) {
                        loadingLayout.setVisibility(View.GONE);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onDestroy() {
        // Cancels pending requests for the host activity, the same object passed to
        // executeCommand, so no callback touches views after destruction.
        RestRequestManager.cancelAll(getActivity());
        super.onDestroy();
    }

    /**
     * Swaps the bill area for the empty layout and hides the bill name.
     */
    private void showEmptyHint(int msg) {
        billEmptyLayout.setVisibility(View.VISIBLE);
        billLayout.setVisibility(View.GONE);
        tvBillName.setVisibility(View.INVISIBLE);

        // Resource ids are positive, so 0 leaves the earlier message in place.
        if (msg > 0) {
            tvEmpthMsg.setText(msg);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Rebuilt on every invalidation, so the detail item appears only while propertyEnable is
        // true.
        menu.clear();
        if (propertyEnable) {
            getActivity().getMenuInflater().inflate(R.menu.menu_bill_detail,menu);
        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item){
        int id = item.getItemId();
        if (id == R.id.menu_option_bill_detail) {
            JSONObject jsonObject = new JSONObject();
            // Opens a bundled HTML page in EngineActivity, with webLaunchData under "object"; if a
            // response has not arrived yet, its key is missing.
            jsonObject.put("url","file:///android_asset/www/html/billDetail.html");
            jsonObject.put("object",webLaunchData);
            Intent intent = new Intent(getActivity(), EngineActivity.class);
            intent.putExtra("start_mode", 0);
            intent.putExtra("content", jsonObject.toString());
            getActivity().startActivity(intent);
            return true;
        }
        return super.onOptionsItemMildSelected(item);
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.tv_pay) {
                pay();
            }else if (v.getId() == R.id.previous) {
                // Stepping only changes index; updateUi decides whether the new value is shown or
                // clamped.
                index--;
                updateUi();
            }else if (v.getId() == R.id.next) {
                index++;
                updateUi();
            } else if (v.getId() == R.id.btn_call_taltevo) {
                // Dials only when the tag holds a non-empty number set by the bill response.
                if (callTaltevo.getTag() != null && !Utils.isNullString(callTaltevo.getTag().toString())) {
                    DeviceUtils.call(getActivity(), callTaltevo.getTag().toString());
                }
            } else if (v.getId() == R.id.btn_call_pm) {
                if (callPm.getTag() != null && !Utils.isNullString(callPm.getTag().toString())) {
                    DeviceUtils.call(getActivity(), callPm.getTag().toString());
                }
            }
        }
    };

    /**
     * Valid index values run from 0 to size inclusive; index == size is a slot past the last bill
     * that shows the no-bill hint. Example with 3 bills: index starts at 2, next gives 3 (hint,
     * next hidden), and previous from 0 is hidden.
     */
    private void updateUi() {
        // Out-of-range values are clamped back without redrawing; with a null list only the lower
        // bound is applied.
        if (billsDTOList == null || index < 0 || index > billsDTOList.size()) {
            if (index < 0) {
                index = 0;
            }
            if (billsDTOList != null && index > billsDTOList.size()) {
                index = billsDTOList.size();
            }
        } else {
            if (index == billsDTOList.size()) {
                showEmptyHint(R.string.blank_property_bill_no_bill_this_month);
            } else {
                billEmptyLayout.setVisibility(View.GONE);
                billLayout.setVisibility(View.VISIBLE);
                tvBillName.setVisibility(View.VISIBLE);

                // The payment layout shows only for the last bill in server order; earlier bills
                // are view-only.
                paymentLayout.setVisibility(index == billsDTOList.size()-1 ? View.VISIBLE : View.GONE);
                bindData(billsDTOList.get(index));
            }

            // Buttons hide at the ends of the range: previous at 0, next at size.
            enabledButton(previous, !(index == 0));
            enabledButton(next, !(index == billsDTOList.size()));
        }
    }
    /**
     * INVISIBLE rather than GONE keeps the arrows' space in the layout.
     */
    private void enabledButton(View view, boolean enable) {
        view.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
        view.setEnabled(enable);
    }

    private void bindData(PmBillsDTO pmBillsDTO) {
        tvBillName.setText(pmBillsDTO.getName());
        tvTotal.setText("￥" + pmBillsDTO.getWaitPayAmount());
        // Pay is enabled only when the outstanding amount is above zero.
        if (pmBillsDTO.getWaitPayAmount().compareTo(BigDecimal.ZERO) > 0) {
            tvPay.setEnabled(true);
        } else {
            tvPay.setEnabled(false);
        }

        // One Calendar is reused for the pay, start and end dates; when the pay date is null, the
        // earlier text stays.
        Calendar calendar = Calendar.getInstance();
        if (pmBillsDTO.getPayDate() != null) {
            calendar.setTimeInMillis(pmBillsDTO.getPayDate());
            int month = calendar.get(Calendar.MONTH);
            month++;
            int date = calendar.get(Calendar.DATE);
            // Month and day are zero-padded, so month 3 and day 7 become "03-07".
            tvPayDate.setText(getActivity().getString(R.string.property_repay_date) + String.format("%s-%s", (month < 10 ? "0" : "") + month, (date < 10 ? "0" : "") + date));
        }
        // The period text is built only when both start and end are present.
        if (pmBillsDTO.getStartDate() != null && pmBillsDTO.getEndDate() != null) {
            calendar.setTimeInMillis(pmBillsDTO.getStartDate());
            int month = calendar.get(Calendar.MONTH);
            month++;
            int date = calendar.get(Calendar.DATE);
            String start = getActivity().getString(R.string.property_bill_date) + String.format("%s-%s", (month < 10 ? "0" : "") + month, (date < 10 ? "0" : "") + date);
            calendar.setTimeInMillis(pmBillsDTO.getEndDate());
            month = calendar.get(Calendar.MONTH);
            month++;
            date = calendar.get(Calendar.DATE);
            String end = start + getActivity().getString(R.string.property_date_to) + String.format("%s-%s", (month < 10 ? "0" : "") + month, (date < 10 ? "0" : "") + date);
            tvBillDate.setText(end);
        }

        // wrapData rebuilds the shared list, then the adapter is told to redraw.
        wrapData(pmBillsDTO);
        mAdapter.notifyDataSetChanged();
    }

    private TextView tvBillName;
    private TextView tvBillDate;
    private TextView tvTotal;
    private TextView tvPay;
    private TextView tvEmpthMsg;
    private Button callPm;
    private Button callTaltevo;
    private TextView tvPayDate;
    private View loadingLayout;
    private View billEmptyLayout;
    private View billLayout;
    private View paymentLayout;
    private View previous;
    private View next;
    private void initViews() {
        billEmptyLayout = findViewById(R.id.bill_empty);
        billLayout = findViewById(R.id.layout_bill);
        paymentLayout = findViewById(R.id.layout_payment);
        tvBillName = (TextView) findViewById(R.id.tv_bill_name);
        tvBillDate = (TextView) findViewById(R.id.tv_bill_date);
        tvPayDate = (TextView) findViewById(R.id.tv_pay_date);
        tvTotal = (TextView) findViewById(R.id.tv_total);
        tvPay = (TextView) findViewById(R.id.tv_pay);
        tvEmpthMsg = (TextView) findViewById(R.id.tv_empth_msg);
        previous = findViewById(R.id.previous);
        next = findViewById(R.id.next);
        callPm = (Button) findViewById(R.id.btn_call_pm);
        callTaltevo = (Button) findViewById(R.id.btn_call_taltevo);
        loadingLayout = findViewById(R.id.layout_loading);
        mListView = (ListView) findViewById(R.id.list_bills);
        // The adapter holds pmBillItemDTOList itself, so the list must never be replaced, only
        // cleared and refilled.
        mAdapter = new PropertyBillItemAdapter(getActivity(), pmBillItemDTOList);
        mListView.setAdapter(mAdapter);

        tvPay.setOnClickListener(mMildClickListener);
        previous.setOnClickListener(mMildClickListener);
        next.setOnClickListener(mMildClickListener);
        callTaltevo.setOnClickListener(mMildClickListener);
        callPm.setOnClickListener(mMildClickListener);
        // These two layouts get the listener too, but their ids match no branch, so clicks on them
        // do nothing.
        loadingLayout.setOnClickListener(mMildClickListener);
        billEmptyLayout.setOnClickListener(mMildClickListener);

        // Both arrows start hidden and disabled until updateUi runs with data.
        enabledButton(previous, false);
        enabledButton(next, false);
    }

    /**
     * Position of the displayed bill in billsDTOList; it defaults to 0 until the bill response
     * sets it to the last bill.
     */
    private int index;
    private void pay() {
        // Stricter than updateUi: index == size (the hint slot) is not payable, so it is clamped
        // to size - 1 and nothing opens.
        if (billsDTOList == null || index < 0 || index >= billsDTOList.size()) {
            if (index < 0) {
                index = 0;
            }
            if (billsDTOList != null && index >= billsDTOList.size()) {
                index = billsDTOList.size() - 1;
            }
            return;
        }

        // Starts the amount-entry screen for result with request code 0, the order type code, and
        // the bill's name, description, outstanding amount as text, and id.
        PmBillsDTO dto = billsDTOList.get(index);
        if (dto != null) {
            EnterPayAmountFragment.actionActivityForResult(this, 0, PayConstant.OrderType.WUYE.getCode()
                    , dto.getName(), dto.getDescription(), String.valueOf(dto.getWaitPayAmount()), dto.getId());
        }
    }

    /**
     * Rows are the due amount, then the owed amount, then one row for each non-null payment
     * transaction.
     */
    private void wrapData(PmBillsDTO pmBillsDTO) {
        pmBillItemDTOList.clear();
        pmBillItemDTOList.add(new PmBillItem(getString(R.string.property_bill_due_amount), null, "￥" + pmBillsDTO.getDueAmount()));
        pmBillItemDTOList.add(new PmBillItem(getString(R.string.property_bill_owe_amount), null, "￥" + pmBillsDTO.getOweAmount()));
        if (pmBillsDTO.getPayList() != null) {
            for (FamilyBillingTransactionDTO dto : pmBillsDTO.getPayList()) {
                if (dto != null) {
                    pmBillItemDTOList.add(PmBillItem.wrap(dto));
                }
            }
        }
    }
}
