/*
 * Shows one submitted service-alliance request as a read-only list of labelled field views.
 * Arguments give a request id and a template type. init parses them, finds the title and container
 * views, sets the screen title and sends a GetCustomRequestInfoRequest with this fragment as the
 * callback. When the response arrives, onRestComplete sets the title text from the creation time
 * and rebuilds the container with one view group per field, picking the view class from the
 * field's content type. Every callback path hides the progress indicator shown when the request
 * was sent.
 */
package com.taltevo.android.vendor.modual.servicealliance.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.vendor.modual.servicealliance.rest.GetCustomRequestInfoRequest;
import com.taltevo.android.vendor.modual.workflow.view.BaseItemView;
import com.taltevo.android.vendor.modual.workflow.view.FlowCaseFileView;
import com.taltevo.android.vendor.modual.workflow.view.MultiLineView;
import com.taltevo.android.vendor.modual.workflow.view.PictureView;
import com.taltevo.android.vendor.modual.workflow.view.TextContentView;
import com.taltevo.android.vendor.modual.workflow.view.UnsupportItemView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.FieldContentType;
import com.taltevo.rest.user.GetCustomRequestInfoRestResponse;
import com.taltevo.rest.user.GetRequestInfoCommand;
import com.taltevo.rest.user.RequestFieldDTO;
import com.taltevo.rest.yellowPage.GetRequestInfoResponse;

import java.util.List;

public class ServiceAllianceApplyDetailFragment extends BaseFragment implements RestCallback {

    private static final String TAG = ServiceAllianceApplyDetailFragment.class.getSimpleName();

    public static final String ID = "id";
    public static final String TEMPLATE_TYPE = "templateType";

    /**
     * -1 means no id; it comes from a null id in newInstance or from an absent key.
     */
    private long mId;
    private String mTemplateType;

    private TextView mTvTitle;
    private LinearLayout mContainer;

    private Activity mActivity;
    private View mView;

    public static Fragment newInstance(Long id, String templateType, String jumpUrl) {
        Bundle args = new Bundle();
        // A null id is stored as -1, which getCustomRequestInfo later turns back into a null id on
        // the command.
        args.putLong(ID, id == null ? -1: id);
        args.putString(TEMPLATE_TYPE, templateType);

        return newInstance(args);
    }

    public static Fragment newInstance(Bundle args){
        Fragment fragment = new ServiceAllianceApplyDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_service_alliance_apply_detail, null);
        // Stored before init because the request and every field view are built with this
        // activity.
        mActivity = getActivity();

        init();

        return mView;
    }

    private void init(){
        // The id and template type must be parsed before initData sends the request. initView must
        // have found the title and container views before a response can fill them.
        parseArgument();
        initView();
        initListener();
        initData();
    }

    private void parseArgument(){
        Bundle args = getArguments();
        mId = args.getLong(ID, -1);
        mTemplateType = args.getString(TEMPLATE_TYPE);
    }

    private void initView(){
        mTvTitle = (TextView) mView.findViewById(R.id.tv_title);
        mContainer = (LinearLayout) mView.findViewById(R.id.container);
    }

    private void initListener(){}

    private void initData(){
        setTitle(R.string.service_alliance_apply_detail);

        getCustomRequestInfo();
    }

    /**
     * 获取申请信息
     * */
    private void getCustomRequestInfo(){
        showProgress();

        GetRequestInfoCommand cmd = new GetRequestInfoCommand();
        // Any id of 0 or below, including the -1 default, is sent as null, so only positive ids
        // reach the command.
        cmd.setId(mId > 0 ? mId: null);
        cmd.setTemplateType(mTemplateType);

        GetCustomRequestInfoRequest request = new GetCustomRequestInfoRequest(mActivity, cmd);
        request.setId(0);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        hideProgress();

        GetCustomRequestInfoRestResponse requestInfoResponse = (GetCustomRequestInfoRestResponse)response;
        GetRequestInfoResponse infoResponse = requestInfoResponse.getResponse();

        // The formatted creation time, not a field name, becomes the title text.
        String title = DateUtils.changeDate2String3(infoResponse.getCreateTime());
        mTvTitle.setText(title);

        List<RequestFieldDTO> fields = infoResponse.getDtos();
        // With no field list, the title is still updated but the container keeps whatever views it
        // already had.
        if(fields == null)
            return false;

        // Clearing first keeps a repeated response from appending a second copy of every field.
        mContainer.removeAllViews();//clear view
        for(RequestFieldDTO field : fields){
            BaseItemView.KeyValue KeyValue = new BaseItemView.KeyValue();
            String key = field.getFieldName();
            KeyValue.setKey(key);
            KeyValue.setValue(field.getFieldValue());

            FieldContentType contentType = FieldContentType.fromCode(field.getFieldContentType());
            switch (contentType){
                case IMAGE:
                    // An image field becomes two views: a text row whose value is the field name
                    // followed by a full-width colon and a space, then a picture view for the
                    // images.
                    TextContentView TextContentView = new TextContentView(mActivity);

                    KeyValue.setType(BaseItemView.KeyValueType.TEXT);
                    KeyValue.setValue(key + "\uff1a ");
                    mContainer.addView(TextContentView.getView());
                    TextContentView.bindData(KeyValue);

                    PictureView pictureView = new PictureView(mActivity);
                    mContainer.addView(pictureView.getView());

                    String value = field.getFieldValue();
                    if(value == null)
                        break;

                    // The value is a comma-separated list. For "a.jpg,b.jpg" the picture view gets
                    // two bindData calls, one per name. With a null value the picture view is
                    // still added but receives no images.
                    String[] images = value.split(",");
                    if(images == null)
                        break;

                    for(String image : images){
                        BaseItemView.KeyValue KeyValue2 = new BaseItemView.KeyValue();
                        KeyValue2.setKey(key);
                        KeyValue2.setValue(image);
                        KeyValue2.setType(BaseItemView.KeyValueType.IMAGE);
                        pictureView.bindData(KeyValue2);
                    }

                    break;
                case TEXT:
                // Text, audio and video fields all show their raw value in a multi-line view.
                case AUDIO:
                case VIDEO:
                    MultiLineView multiLineView = new MultiLineView(mActivity);
                    mContainer.addView(multiLineView.getView());

                    KeyValue.setType(BaseItemView.KeyValueType.MULTI_LINE);
                    multiLineView.bindData(KeyValue);
                    break;
                case FILE:
                    FlowCaseFileView fileView = new FlowCaseFileView(mActivity);
                    mContainer.addView(fileView.getView());

                    KeyValue.setType(BaseItemView.KeyValueType.FILE);
                    fileView.bindData(KeyValue);
                    break;
                default:
                    // Any other content type gets a placeholder row carrying the field's key and
                    // value.
                    UnsupportItemView unsupportItemView = new UnsupportItemView(mActivity);
                    mContainer.addView(unsupportItemView.getView());

                    KeyValue.setType(BaseItemView.KeyValueType.UNSUPPORT);
                    unsupportItemView.bindData(KeyValue);
                    break;
            }

        }

        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String restErrorMessage) {
        // Only the progress indicator is hidden; the title and container stay as they were.
        hideProgress();

        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Hides the progress indicator on any reported state change, not only at completion or
        // error.
        hideProgress();

    }
}
