/*
 * Shows an express-delivery workflow case. bindData takes a brief or detailed flow case, parses
 * its custom-object JSON into an ExpressOrderDTO and copies the sender, delivery and order fields
 * into the text views. getView inflates the layout once and caches the child views, and bindData
 * calls it when the container is missing, so the two can be called in either order. Byte codes for
 * type, way and target become enum descriptions, and unmatched constants get a placeholder string.
 * Most fields are written only when present, so a view bound a second time keeps its earlier text
 * wherever the new order has no value.
 */
package com.taltevo.android.vendor.modual.workflow.independent.view;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.express.ExpressOrderDTO;
import com.taltevo.rest.express.ExpressTargetType;
import com.taltevo.rest.express.ExpressTypeType;
import com.taltevo.rest.express.ExpressWayType;
import com.taltevo.rest.flow.FlowCaseBriefDTO;
import com.taltevo.rest.flow.FlowCaseDetailDTOV2;
import com.taltevo.rest.generalformv2.GeneralFormValueDTO;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class ExpressView extends BaseCaseInfoView {
    private static final String TAG = ExpressView.class.getSimpleName();


    private TextView mTvTitle;
    private TextView mTvSendName;
    private TextView mTvSendPhone;
    private TextView mTvSendCompany;
    private TextView mTvSendAddress;
    private TextView mTvExpressType;
    private TextView mTvExpressWay;
    private TextView mTvExpressTarget;
    private TableRow mExpressRemarkContainer;
    private TextView mTvExpressRemark;
    private TextView mTvOrderNo;
    private TextView mTvCreateTime;
    /**
     * Formats the creation time as year-month-day and 24-hour time to the second. SimpleDateFormat
     * keeps internal state, and this instance is used only from bindData.
     */
    private SimpleDateFormat FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);


    /**
     * This class's own context field, set in the constructor. getView and bindData read it for
     * inflation and for color lookup.
     */
    private Context mContext;
    public ExpressView(Context context,Bundle param) {
        super(context,param);
        mContext=context;
    }

    @Override
    public View getView() {
        // Inflates only once. Later calls return the same container and child views, so rebinding
        // updates the existing views and does not replace them.
        if (null == mContainer) {
            mContainer = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.view_express, null);
            mTvTitle = (TextView) mContainer.findViewById(R.id.tv_title);
            mTvSendName = (TextView) mContainer.findViewById(R.id.tv_send_name);
            mTvSendPhone = (TextView) mContainer.findViewById(R.id.tv_send_phone);
            mTvSendCompany=(TextView)mContainer.findViewById(R.id.tv_send_company);
            mTvSendAddress=(TextView)mContainer.findViewById(R.id.tv_send_address);
            mTvExpressType = (TextView) mContainer.findViewById(R.id.tv_express_type);
            mTvExpressWay = (TextView) mContainer.findViewById(R.id.tv_express_way);
            mTvExpressTarget = (TextView) mContainer.findViewById(R.id.tv_express_target);
            mExpressRemarkContainer=(TableRow) mContainer.findViewById(R.id.tr_express_remark_container);
            mTvExpressRemark = (TextView) mContainer.findViewById(R.id.tv_express_remark);
            mTvOrderNo = (TextView) mContainer.findViewById(R.id.tv_order_no);
            mTvCreateTime = (TextView) mContainer.findViewById(R.id.tv_create_time);

        }
        return mContainer;

    }

    @Override
    public void bindData(Object object,GeneralFormValueDTO generalFormValueDTO) {
        // Makes sure the view fields are looked up before any setText, so bindData works even if
        // getView was never called.
        if (mContainer == null) {
            getView();
        }
        if (object == null) {
            return;
        }
        String title = null;
        String customObject=null;
        // Only FlowCaseBriefDTO is tested. Any other non-null object is cast to
        // FlowCaseDetailDTOV2, so callers must pass one of these two types.
        if (object instanceof FlowCaseBriefDTO) {
            FlowCaseBriefDTO briefDTO = (FlowCaseBriefDTO) object;
            customObject=briefDTO.getCustomObject();
            title = briefDTO.getTitle();
        } else {
            FlowCaseDetailDTOV2 detailDTO = (FlowCaseDetailDTOV2) object;
            customObject=detailDTO.getCustomObject();
            title = detailDTO.getTitle();
        }
        if (!Utils.isNullString(title)) {
            mTvTitle.setText(title);
        }

        // A null or empty custom object parses to null, and then nothing below is bound.
        ExpressOrderDTO expressOrderDTO= GsonHelper.fromJson(customObject,ExpressOrderDTO.class);
        if (expressOrderDTO == null) {
            return;
        }

        if(!Utils.isNullString(expressOrderDTO.getSendName())){
            mTvSendName.setText(expressOrderDTO.getSendName()) ;
        }
        if(!Utils.isNullString(expressOrderDTO.getSendPhone())){
            mTvSendPhone.setText(expressOrderDTO.getSendPhone()) ;
        }

        if(!Utils.isNullString(expressOrderDTO.getSendOrganization())){
            // Indices 0 to 3 hold the bracket, the two label characters and the closing bracket.
            // The 0 to 4 span therefore colors only the label, not the space or the company name
            // after it.
            SpannableStringBuilder spannableStringBuilder= new SpannableStringBuilder("[公司] " + expressOrderDTO.getSendOrganization());
            spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext,
                    R.color.sdk_color_099)), 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            mTvSendCompany.setText(spannableStringBuilder);
        }else{
            // With no organization, the company row is hidden rather than left blank.
            mTvSendCompany.setVisibility(View.GONE);
        }

        // The address line is shown only when the detail part exists. Province, city and county
        // are each appended only if non-empty, with no separators; for example, a missing county
        // gives label, province, city, then detail.
        if(!Utils.isNullString(expressOrderDTO.getSendDetailAddress())){
            SpannableStringBuilder spannableStringBuilder= new SpannableStringBuilder("[地址] " + (Utils.isNullString(expressOrderDTO.getSendProvince())?"":expressOrderDTO.getSendProvince())+
                    (Utils.isNullString(expressOrderDTO.getSendCity())?"":expressOrderDTO.getSendCity())+
                    (Utils.isNullString(expressOrderDTO.getSendCounty())?"":expressOrderDTO.getSendCounty())+
                    (Utils.isNullString(expressOrderDTO.getSendDetailAddress())?"":expressOrderDTO.getSendDetailAddress()));
            spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext,
                    R.color.sdk_color_099)), 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            mTvSendAddress.setText(spannableStringBuilder) ;
        }
        if(expressOrderDTO.getExpressType()!=null){
            Byte expressType=expressOrderDTO.getExpressType();
            // fromCode maps the stored byte to an enum constant. The three listed constants show
            // their descriptions, and any other constant shows the placeholder string. A null code
            // skips this block and leaves the old text.
            switch (ExpressTypeType.fromCode(expressType)){
                case GOODS:
                    mTvExpressType.setText(ExpressTypeType.GOODS.getDescription());
                    break;
                case FILE:
                    mTvExpressType.setText(ExpressTypeType.FILE.getDescription());
                    break;
                case OTHER:
                    mTvExpressType.setText(ExpressTypeType.OTHER.getDescription());
                    break;
                default:
                    mTvExpressType.setText(R.string.none) ;
            }
        }

        // Uses the same mapping as the type: land and air carriage show their descriptions, and
        // other constants show the placeholder.
        if(expressOrderDTO.getExpressWay()!=null){
            Byte expressWay=expressOrderDTO.getExpressWay();
            switch (ExpressWayType.fromCode(expressWay)){
                case LAND_CARRIAGE:
                    mTvExpressWay.setText(ExpressWayType.LAND_CARRIAGE.getDescription());
                    break;
                case AIR_TRANSPORTATION:
                    mTvExpressWay.setText(ExpressWayType.AIR_TRANSPORTATION.getDescription());
                    break;
                default:
                    mTvExpressWay.setText(R.string.none) ;
            }
        }

        // Same-city and other-city targets show their descriptions, and any other constant shows
        // the placeholder.
        if(expressOrderDTO.getExpressTarget()!=null){
            Byte expressTarget=expressOrderDTO.getExpressTarget();
            switch (ExpressTargetType.fromCode(expressTarget)){
                case THE_SAME_CITY:
                    mTvExpressTarget.setText(ExpressTargetType.THE_SAME_CITY.getDescription());
                    break;
                case OTHER_CITIES:
                    mTvExpressTarget.setText(ExpressTargetType.OTHER_CITIES.getDescription());
                    break;
                default:
                    mTvExpressTarget.setText(R.string.none);
            }
        }
        // Unlike the other fields, the remark is always written, with either the remark text or
        // the placeholder.
        if(!Utils.isNullString(expressOrderDTO.getExpressRemark())){
            mTvExpressRemark.setText(expressOrderDTO.getExpressRemark());

        }else{
            mTvExpressRemark.setText(R.string.none);
        }

        if(!Utils.isNullString(expressOrderDTO.getOrderNo())){
            mTvOrderNo.setText(expressOrderDTO.getOrderNo());
        }

        // The creation time is written only when present, using FORMAT.
        if(expressOrderDTO.getCreateTime()!=null){
            mTvCreateTime.setText(FORMAT.format(expressOrderDTO.getCreateTime()));
        }


    }
}
