/*
 * Shows a read-only workflow form for a contract case under a loading indicator, after first
 * filling up to two custom fields with data fetched from the server. bindData sets the title and
 * passes the form fields to parseformFields. That method records where the price-rules and
 * charge-settled fields sit, decodes their JSON values and sends a contract lookup, a duration
 * request or both. onRestComplete writes each reply back into its field, and updateLoadSuccess
 * builds the form only once every flagged request has answered; with no such field the form is
 * built at once.
 */
package com.taltevo.android.vendor.modual.workflow.independent.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.modual.form.FormLayoutController;
import com.taltevo.android.modual.form.component.BaseComponent;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.vendor.modual.workflow.model.GeneralFormFieldCustomValueDTO;
import com.taltevo.android.vendor.modual.workflow.rest.FindContractRequest;
import com.taltevo.android.vendor.modual.workflow.rest.GetDurationRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.contract.ContractDetailDTO;
import com.taltevo.rest.contract.DurationParamDTO;
import com.taltevo.rest.contract.FindContractCommand;
import com.taltevo.rest.contract.GetDurationParamCommand;
import com.taltevo.rest.contract.contract.FindContractRestResponse;
import com.taltevo.rest.contract.contract.GetDurationRestResponse;
import com.taltevo.rest.contract.contractFlow.ChargeSettledFormContractDTO;
import com.taltevo.rest.contract.contractFlow.ContractFormV2BusinessDataDTO;
import com.taltevo.rest.contract.contractFlow.PriceRulesFormContractDTO;
import com.taltevo.rest.flow.FlowCaseBriefDTO;
import com.taltevo.rest.flow.FlowCaseDetailDTOV2;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.rest.generalformv2.GeneralFormFieldType;
import com.taltevo.rest.generalformv2.GeneralFormV2FieldCustomType;
import com.taltevo.rest.generalformv2.GeneralFormValueDTO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Acts as its own REST callback and progress callback, so both requests report back to
 * onRestComplete, onRestError and onRestStateChanged below.
 */
public class ContractView extends BaseCaseInfoView implements RestCallback,  UiProgress.Callback{
    private static final String TAG = ContractView.class.getSimpleName();

    /**
     * Request ids set on each outgoing request; onRestComplete switches on restRequest.getId() to
     * tell the contract reply from the duration reply.
     */
    private static final int FIND_CONTRACT = 1002;
    private static final int GET_DURATION = 1003;

    private FrameLayout mFlRoot;
    private LinearLayout mLayoutForm;
    private TextView mTvTitle;

    private FormLayoutController layoutController;
    private List<BaseComponent> mComponentViews =  new ArrayList<>();
    /**
     * Holds the very list passed to parseformFields, not a copy, so the field values rewritten in
     * onRestComplete are what updateFormView later renders.
     */
    private List<GeneralFormFieldDTO> mComponents = new ArrayList<>();

    private UiProgress mProgress;

    private ChargeSettledFormContractDTO mChargeSettledDTO;
    private ContractFormV2BusinessDataDTO mPriceRulesDTO;
    private FindContractRestResponse mFindContractResponse;
    private GetDurationRestResponse mDurationResponse;
    /**
     * Set only when a matching custom field has a non-empty value; updateLoadSuccess waits for the
     * matching response only while its flag is true.
     */
    private boolean isPriceRules;
    private boolean isChargeSettled;
    /**
     * Index in mComponents of the last matching custom field found; onRestComplete writes the
     * fetched data back at this index.
     */
    private int mPriceRulesPosition;
    private int mChargeSettledPosition;

    public ContractView(Context context, Bundle arguments) {
        super(context, arguments);
        // The form controller needs an Activity; with any other context it stays null and
        // updateFormView never builds the form.
        if (context instanceof Activity) {
            layoutController = new FormLayoutController((Activity) context);
        }
    }

    @Override
    public View getView() {
        // Inflates only once; later calls return the cached container, and loading starts only on
        // this first call.
        if (mContainer == null) {
            mContainer = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.view_flow_contract, null, false);
            mFlRoot = (FrameLayout) mContainer.findViewById(R.id.layout_root);
            mLayoutForm = (LinearLayout) mContainer.findViewById(R.id.layout_form);
            mTvTitle = (TextView) mContainer.findViewById(R.id.tv_title);
            // add Progress
            mProgress = new UiProgress(mContext, this);
            mProgress.attach(mFlRoot, null);
            // Gives the progress view a fixed height of 426 dp, converted to pixels for the
            // current screen density.
            mProgress.getView().getLayoutParams().height = DensityUtils.dp2px(mContext, 426);
            // begin loading
            mProgress.loading();
        }
        return mContainer;
    }

    @Override
    public void bindData(Object o, GeneralFormValueDTO valueDTO) {
        // getView must run first, since the title view and the progress view are looked up there.
        if (mContainer == null)
            getView();

        if (o == null)
            return;

        String titleContent = null;
        if (o instanceof FlowCaseBriefDTO) {
            FlowCaseBriefDTO briefDTO = (FlowCaseBriefDTO) o;
            titleContent = briefDTO.getTitle();
        } else {
            // Any non-null object that is not a brief DTO is cast to FlowCaseDetailDTOV2.
            FlowCaseDetailDTOV2 FlowCaseDetailDTOV2 = (FlowCaseDetailDTOV2) o;
            titleContent = FlowCaseDetailDTOV2.getTitle();
        }
        // Flags and positions are reset on each bind, so a field found in an earlier bind does not
        // make updateLoadSuccess wait for it.
        isPriceRules = false;
        isChargeSettled = false;
        mPriceRulesPosition = 0;  //位置标识
        mChargeSettledPosition = 0; //位置标识
        if (TextUtils.isEmpty(titleContent)) {
            titleContent = "";
        }
        mTvTitle.setText(titleContent);
        // Without form values only the title is shown and the progress view keeps its current
        // state.
        if (null == valueDTO){
            return;
        }
        List<GeneralFormFieldDTO> fieldList = valueDTO.getFormFields();
        parseformFields(fieldList);
    }

    private void updateFormView() {

        if (layoutController == null) {
            return;
        }

        if (CollectionUtils.isEmpty(mComponents)) {
            return;
        }

        // Clears any earlier form so that a second build does not stack two forms.
        mLayoutForm.removeAllViews();

        FormLayoutController.Config config = new FormLayoutController.Config();
        // Read-only, non-vertical layout, since this view only displays the case.
        config.isEditMode = false;
        config.isVerticalViewer = false;

        View view = layoutController.inflateLayout(mComponents, config);
        mLayoutForm.addView(view);

         // Hides the loading indicator only once the form is in place.
         mProgress.loadingSuccess();
    }

    /**
     * Wraps the field's stored value and the fetched JSON in one GeneralFormFieldCustomValueDTO
     * and serialises it. For example, a stored value plus a contract JSON become one JSON object
     * holding both, which then replaces the field value.
     */
    private String getCustomValue(String oldValue, String customObject){
        GeneralFormFieldCustomValueDTO dto = new GeneralFormFieldCustomValueDTO();
        dto.setCustomObject(customObject);
        dto.setFieldValue(oldValue);
        return GsonHelper.toJson(dto);
    }

    @Override
    public boolean onRestComplete(RestRequestBase restRequest, RestResponseBase restResponseBase) {
        // Both requests use this callback, so the id set in findContractRequest or
        // getDurationRequest picks the branch.
        int requestId = restRequest.getId();
        switch (requestId) {
            case FIND_CONTRACT:
                // The response is kept even when its payload is null, so updateLoadSuccess stops
                // waiting and the form shows the field's original value.
                mFindContractResponse = (FindContractRestResponse) restResponseBase;
                ContractDetailDTO contractDetailDTO = mFindContractResponse.getResponse();
                if (contractDetailDTO != null) {
                    // mPriceRulesPosition was recorded by parseformFields against this same
                    // mComponents list.
                    GeneralFormFieldDTO fieldDTO = mComponents.get(mPriceRulesPosition);
                    fieldDTO.setFieldValue(getCustomValue(fieldDTO.getFieldValue(), GsonHelper.toJson(contractDetailDTO)));
                }
                updateLoadSuccess();
                break;

            case GET_DURATION:
                mDurationResponse = (GetDurationRestResponse) restResponseBase;
                DurationParamDTO durationParamDTO = mDurationResponse.getResponse();
                if (durationParamDTO != null) {
                    GeneralFormFieldDTO fieldDTO = mComponents.get(mChargeSettledPosition);
                    fieldDTO.setFieldValue(getCustomValue(fieldDTO.getFieldValue(), GsonHelper.toJson(durationParamDTO)));
                }
                updateLoadSuccess();
                break;
        }
        return true;
    }

    /**
     * Proceeds only when every flagged request has a stored response. With both flags set, the
     * first reply returns here and the second builds the form. With price rules only,
     * isChargeSettled is false, so the contract reply alone reaches updateFormView.
     */
    private void updateLoadSuccess(){
        if (isChargeSettled){
            if (mDurationResponse == null)
                return;
        }
        if (isPriceRules){
            if (mFindContractResponse == null)
                return;
        }
        updateFormView();
    }
    /**
     * Scans every field for type CUSTOM with custom type PRICE_RULES or CHARGE_SETTLED. If a
     * custom type appears twice, the later field's position and value win.
     */
    private void parseformFields(List<GeneralFormFieldDTO> fieldDTOS){
        if(CollectionUtils.isEmpty(fieldDTOS)){
            return;
        }
        // Keeps the caller's list itself; later setFieldValue calls change it in place.
        mComponents = fieldDTOS;
        String priceRulesValue = "";
        String chargeSettledValue = "";
        for (int i = 0; i < fieldDTOS.size(); i++) {
            GeneralFormFieldDTO fieldDTO = fieldDTOS.get(i);
            String fieldType = fieldDTO.getFieldType();
            String fieldName = fieldDTO.getFieldCustomType();
            String fieldValue = fieldDTO.getFieldValue();
            GeneralFormFieldType type = GeneralFormFieldType.fromCode(fieldType);
            if (GeneralFormFieldType.CUSTOM.equals(type)) {
                if (GeneralFormV2FieldCustomType.PRICE_RULES.getCode().equals(fieldName)) { //收费规则
                    isPriceRules = !TextUtils.isEmpty(fieldValue);
                    mPriceRulesPosition = i;
                    priceRulesValue = fieldValue;
                }else if (GeneralFormV2FieldCustomType.CHARGE_SETTLED.getCode().equals(fieldName)) { //结算范围（退租）
                    isChargeSettled = !TextUtils.isEmpty(fieldValue);
                    mChargeSettledPosition = i;
                    chargeSettledValue = fieldValue;

                }
            }
        }
        // A custom field with an empty value leaves its flag unset and sends no request, so
        // updateLoadSuccess does not wait for it.
        if(isPriceRules && !TextUtils.isEmpty(priceRulesValue)) {
            // The stored value is JSON; its business data carries the ids the contract lookup
            // needs.
            PriceRulesFormContractDTO priceRulesDTO = GsonHelper.fromJson(priceRulesValue, PriceRulesFormContractDTO.class);
            mPriceRulesDTO = priceRulesDTO.getBusinessData();
            findContractRequest();
        }
        if(isChargeSettled && !TextUtils.isEmpty(chargeSettledValue)) {
            mChargeSettledDTO = GsonHelper.fromJson(chargeSettledValue, ChargeSettledFormContractDTO.class);
            getDurationRequest();
        }
        // With neither field needing data the form is built straight away, because no callback
        // will arrive.
        if (!isPriceRules && !isChargeSettled){
            updateFormView();
        }
    }

    private void findContractRequest() {
        if (null == mPriceRulesDTO){
            return;
        }
        FindContractCommand cmd = new FindContractCommand();
        // The same organization id fills partyAId, organizationId and orgId.
        cmd.setId(mPriceRulesDTO.getContractId());
        cmd.setCommunityId(mPriceRulesDTO.getCommunityId());
        cmd.setContractNumber(mPriceRulesDTO.getContractNumber());
        cmd.setCategoryId(mPriceRulesDTO.getCategoryId());
        cmd.setPartyAId(mPriceRulesDTO.getOrganizationId());
        cmd.setOrganizationId(mPriceRulesDTO.getOrganizationId());
        cmd.setOrgId(mPriceRulesDTO.getOrganizationId());
        cmd.setNamespaceId(mPriceRulesDTO.getNamespaceId());

        FindContractRequest request = new FindContractRequest(mContext, cmd);
        request.setId(FIND_CONTRACT);
        request.setRestCallback(this);
        // The id and callback are set before queueing, so the reply reaches the FIND_CONTRACT
        // branch of onRestComplete.
        RestRequestManager.addRequest(request.call(), this);
    }

    private void getDurationRequest() {
        // Needs both the decoded value and its business data: the ids come from the business data,
        // while the end time comes from the outer DTO.
        if (null == mChargeSettledDTO || mChargeSettledDTO.getBusinessData() == null){
            return;
        }
        ContractFormV2BusinessDataDTO businessDataDTO = mChargeSettledDTO.getBusinessData();
        GetDurationParamCommand cmd = new GetDurationParamCommand();
        // End time is passed as the epoch milliseconds of the denunciation time.
        cmd.setEndTimeByDay(mChargeSettledDTO.getDenunciationTime().getTime());
        cmd.setCategoryId(businessDataDTO.getCategoryId());
        cmd.setCommunityId(businessDataDTO.getCommunityId());
        cmd.setContractId(businessDataDTO.getContractId());
        cmd.setNamespaceId(businessDataDTO.getNamespaceId());

        GetDurationRequest request = new GetDurationRequest(mContext, cmd);
        request.setId(GET_DURATION);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), this);

    }

    @Override
    public boolean onRestError(RestRequestBase restRequestBase, int i, String s) {
        // A failure from either request shows the error state, and the form is not built.
        mProgress.error();
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase restRequestBase, RestRequestBase.RestState restState) {
        // Only QUIT changes the screen, to the network-blocked state; all other states are
        // ignored.
        switch (restState) {
            case QUIT:
                mProgress.networkblocked();
                break;
            default:
                break;
        }
    }

    /**
     * The retry hooks from the progress view are left empty, so its error, empty and blocked
     * states trigger no reload here.
     */
    @Override
    public void todoAfterNetworkBlocked() {

    }

    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoAfterError() {

    }
}
