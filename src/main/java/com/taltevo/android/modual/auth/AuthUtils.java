/*
 * Starts the user authentication flow for a company. It takes a form type and a bundle that holds
 * the company as JSON, loads the matching auth form id from the server on a background task, and
 * opens the right screen. auth checks its inputs and starts AuthAsyncTask. The task shows a
 * progress dialog that cannot be dismissed, blocks on the request, then hides the dialog. For the
 * ORGANIZATION form type it then opens either the company auth screen or a form-submit route. The
 * same bundle goes with the task and is forwarded to the company auth screen.
 */
package com.taltevo.android.modual.auth;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.modual.address.GetUserAuthFormInfoRequest;
import com.taltevo.android.modual.auth.enterpriseauth2.AuthCompanyActivity;
import com.taltevo.android.router.Route;
import com.taltevo.android.router.Router;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.toolbox.RequestFuture;
import com.taltevo.android.volley.vendor.impl.GsonRequest;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.community.GetUserAuthFormInfoRestResponse;
import com.taltevo.rest.community.admin.user_auth.AuthFormType;
import com.taltevo.rest.community.admin.user_auth.GetUserAuthFormInfoCommand;
import com.taltevo.rest.community.admin.user_auth.GetUserAuthFormInfoDTO;
import com.taltevo.rest.enterprise.EnterpriseDTO;
import com.taltevo.rest.userauth.business_value.UserAuthGeneralFormV2BusinessValueOrganizationInfo;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class AuthUtils {
    public static final String KEY_FROM_SCAN = "key_from_scan";//从扫一扫来
    public static final String KEY_ENTERPRISE_DTO = "key_enterprise_dto";//认证的公司信息

    /**
     * Returns without doing anything if the type is null or DEFAULT, the bundle is null, or the
     * bundle has no KEY_ENTERPRISE_DTO JSON that parses to an EnterpriseDTO.
     */
    public static void auth(Activity activity, AuthFormType authFormType, Bundle bundle) {
        if (authFormType == null) {
            return;
        }

        if (authFormType == AuthFormType.DEFAULT) {
            return;
        }

        if (bundle == null) {
            return;
        }

        EnterpriseDTO enterpriseDTO = null;

        String strEnterpriseDTO = bundle.getString(KEY_ENTERPRISE_DTO);
        if (!Utils.isNullString(strEnterpriseDTO)) {
            enterpriseDTO = GsonHelper.fromJson(strEnterpriseDTO, EnterpriseDTO.class);
        }

        if (enterpriseDTO == null) {
            return;
        }

        // The parsed company and the bundle are carried into the task; the task's callbacks
        // receive the activity as a parameter that may be null.
        AuthAsyncTask task = new AuthAsyncTask(activity, authFormType, enterpriseDTO, bundle);
        ThreadUtil.executeAsyncTask(task);
    }

    static class AuthAsyncTask extends WeakAsyncTask<Object, Object, Long, Activity> {
        private EnterpriseDTO mEnterpriseDTO;
        private AuthFormType mAuthFormType;
        private Bundle mBundle;

        private AuthAsyncTask(Activity target, AuthFormType authFormType, EnterpriseDTO enterpriseDTO, Bundle bundle) {
            super(target);
            mAuthFormType = authFormType;
            mEnterpriseDTO = enterpriseDTO;
            mBundle = bundle;
        }

        private ProgressDialog mProgressDialog;
        /**
         * Consumes the back key and passes every other key through; with touches outside also
         * ignored, the dialog stays until hideProgressDialog is called.
         */
        private DialogInterface.OnKeyListener mProgressDialogListener = new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode != KeyEvent.KEYCODE_BACK) {
                    return false;
                } else {
                    return true;
                }
            }
        };

        private void showProgress(Activity activity) {
            if (activity == null || activity.isFinishing()) {
                return;
            }
            showProgress(activity, activity.getString(R.string.waiting));
        }

        /**
         * The dialog is created once per task and reused, so later calls only change its message.
         */
        private void showProgress(Activity activity, String message) {
            if (message == null) {
                return;
            }
            if (activity == null || activity.isFinishing()) {
                return;
            }
            if (mProgressDialog == null) {
                mProgressDialog = new ProgressDialog(activity);
            }
            mProgressDialog.setMessage(message);
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setOnKeyListener(mProgressDialogListener);
            mProgressDialog.show();
        }

        private void hideProgressDialog() {
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
            }
        }

        @Override
        protected void onPreExecute(Activity activity) {
            // If the activity is gone or finishing, the dialog is not shown.
            if (activity == null || activity.isFinishing()) {
                return;
            }
            super.onPreExecute(activity);
            showProgress(activity);
        }

        @Override
        protected Long doInBackground(Activity activity, Object... params) {
            if (activity == null || activity.isFinishing()) {
                return null;
            }
            // The future acts as both the success and the error listener of the request, so get()
            // in the next block either returns the response or throws.
            RequestFuture requestFuture = RequestFuture.newFuture();
            GetUserAuthFormInfoCommand command = new GetUserAuthFormInfoCommand();
            command.setAuthFormType(mAuthFormType.getCode());
            // The module id, module type and current namespace are sent to the server together
            // with the form type code.
            command.setModuleId(35000L);
            command.setModuleType("userauth");
            command.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
            GetUserAuthFormInfoRequest request = new GetUserAuthFormInfoRequest(activity, command);
            GsonRequest gsonRequest = new GsonRequest(request, requestFuture, requestFuture);
            RestRequestManager.addRequest(gsonRequest, activity);

            try {
                // Blocks this background thread for at most 60 seconds; a timeout, an interruption
                // or a request error is printed and the method returns null.
                GetUserAuthFormInfoRestResponse response = (GetUserAuthFormInfoRestResponse) requestFuture.get(60, TimeUnit.SECONDS);
                GetUserAuthFormInfoDTO getUserAuthFormInfoDTO = response.getResponse();
                if (getUserAuthFormInfoDTO != null) {
                    // A null DTO in the response also ends in the null return below.
                    return getUserAuthFormInfoDTO.getFormId();
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (TimeoutException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Activity activity, Long formId) {
            if (activity == null || activity.isFinishing()) {
                return;
            }
            super.onPostExecute(activity, formId);
            hideProgressDialog();

            // Only ORGANIZATION leads to a new screen; any other type just ends with the dialog
            // hidden.
            switch (mAuthFormType) {
                case ORGANIZATION: {
                    // A null id (request failed) or 0 (no form) opens the company auth screen with
                    // the original bundle.
                    if (formId == null || formId == 0) {
                        AuthCompanyActivity.actionActivity(activity, mBundle);
                    } else {
                        // Otherwise the form-submit route gets the form id, a title and the
                        // company id and name serialized as JSON business data.
                        UserAuthGeneralFormV2BusinessValueOrganizationInfo value = new UserAuthGeneralFormV2BusinessValueOrganizationInfo();
                        value.setOrganizationId(mEnterpriseDTO.getId());
                        value.setOrganizationName(mEnterpriseDTO.getName());
                        Router.open(new Route.Builder(activity).path("zl://form/second/submit")
                                .withParam("formId", formId)
                                .withParam("title", activity.getString(R.string.auth_please_edit_auth_info))
                                .withParam("businessData", GsonHelper.toJson(value))
                                .build());
                    }
                }
                break;
                default:
                    break;
            }
        }
    }
}
