/*
 * Fetches a business signature without request signing and turns the response fields into a URL
 * query string. onBackgroundResult appends "name=value&" for each non-null field in a fixed order,
 * and getQueryParameters strips the last "&". The buffer is never cleared, so a second result
 * appends after the first.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.GetBizSignatureRestResponse;
import com.taltevo.rest.user.GetSignatureCommandResponse;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 获取签名接口，将返回的签名信息拼接为查询参数
 */
public class GetBizSignatureRequest extends RestRequestBase {

    /**
     * Charset passed to URLEncoder for the name and signature values.
     */
    private String paramsEncoding = "UTF-8";
    /**
     * Accumulates pairs across calls of onBackgroundResult.
     */
    private StringBuffer queryParameters = new StringBuffer();

    public GetBizSignatureRequest(Context context) {
        super(context);
        setApi("/user/getBizSignature");
        // Turns off the base class's signature flag for this request.
        setSignature(false);
        setResponseClazz(GetBizSignatureRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
        GetBizSignatureRestResponse response = (GetBizSignatureRestResponse) getRestResponse();
        if(null == response.getResponse()) {
            return;
        }

        GetSignatureCommandResponse data = response.getResponse();
        try {
            // Only name and signature are URL-encoded; id, appKey, timeStamp and randomNum are
            // appended as they are.
            if(null != data.getId()) {
                queryParameters.append("id=").append(data.getId()).append("&");
            }

            if(null != data.getName()) {
                queryParameters.append("name=").append(URLEncoder.encode(data.getName(), paramsEncoding)).append("&");
            }

            if(null != data.getSignature()) {
                queryParameters.append("signature=").append(URLEncoder.encode(data.getSignature(), paramsEncoding)).append("&");
            }

            if(null != data.getAppKey()) {
                queryParameters.append("appKey=").append(data.getAppKey()).append("&");
            }

            if(null != data.getTimeStamp()) {
                queryParameters.append("timeStamp=").append(data.getTimeStamp()).append("&");
            }

            if(null != data.getRandomNum()) {
                queryParameters.append("randomNum=").append(data.getRandomNum()).append("&");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public String getQueryParameters() {
        String query = queryParameters.toString();
        // Only one final "&" is removed. For example, "id=7&appKey=k&" becomes "id=7&appKey=k",
        // and an empty buffer gives "".
        return query.endsWith("&") ? query.replaceAll("&$", "") : query;
    }

}
