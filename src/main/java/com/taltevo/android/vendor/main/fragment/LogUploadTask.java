/*
 * Uploads the log on a background thread. It first posts a progress indicator to the fragment's
 * handler. It then builds a multipart POST with the app realm, version, platform, the user's text
 * and the log file stream, and sends it through the fragment's shared HTTP client. The JSON reply
 * is parsed into the fragment's response type: an error code of 200 leads to a success tip and
 * then to finishing the activity, and every other outcome, exceptions included, falls through to a
 * pinned failure tip. All view work is posted back to the handler because run executes off the
 * main thread.
 */
package com.taltevo.android.vendor.main.fragment;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.sdk.widget.TopTip;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.android.volley.vendor.tools.ProgressEntityWrapper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.Charset;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.util.EntityUtils;

class LogUploadTask implements Runnable {

    final ProblemLogUploadFragment fragment;
    final FileInputStream inputStream;
    final File logFile;

    LogUploadTask(ProblemLogUploadFragment problemLogUploadFragment, FileInputStream fileInputStream, File file) {
        fragment = problemLogUploadFragment;
        inputStream = fileInputStream;
        logFile = file;
    }

    @Override
    public void run() {
        // Posted first so the spinner appears on the main thread before the network work begins;
        // this thread must not touch views directly.
        fragment.mHandler.post(new ShowProgressTask(this));
        CloseableHttpResponse response = null;
        // Reuses the fragment's client if one is already open, so repeated uploads share one
        // connection pool.
        CloseableHttpClient httpClient = fragment.openHttpClient();
        HttpPost httpPost = new HttpPost(fragment.mUrl);
        MultipartEntityBuilder builder = MultipartEntityBuilder.create()
                .setMode(HttpMultipartMode.BROWSER_COMPATIBLE)
                .setCharset(Charset.forName("UTF-8"));
        ContentType contentType = ContentType.TEXT_PLAIN.withCharset("UTF-8");
        builder.addTextBody("appRealm", TaltevoApp.getBaseConfig().getRealm(),contentType);
        // Sends the version as name plus code in parentheses; for example, name 2.1.0 and code 45
        // give "2.1.0(45)".
        builder.addTextBody("appVersion", TaltevoApp.getBaseConfig().getVersionName() + "(" + TaltevoApp.getBaseConfig().getVersionCode() + ")", contentType);
        builder.addTextBody("platform","android",contentType);
        // Reads the text field from this background thread, so the content is whatever was typed
        // when the task ran.
        builder.addTextBody("content",fragment.mEditText.getText().toString(),contentType);
        builder.addBinaryBody("attachment", inputStream, ContentType.APPLICATION_OCTET_STREAM, logFile.getName());
        HttpEntity httpEntity = builder.build();

        try {
            ProgressEntityWrapper.ProgressListener progressListener = transferred -> {
            };
            // available() is read here, before execute consumes the stream, and is passed to the
            // wrapper as its size; the listener ignores progress updates.
            httpPost.setEntity(new ProgressEntityWrapper(httpEntity, progressListener, inputStream.available()));
            response = httpClient.execute(httpPost);
            final String responseString = EntityUtils.toString(response.getEntity());
            ELog.e(ProblemDiagnosisFragment.class.getSimpleName(),"response:" + responseString);
            final ProblemLogUploadFragment.UploadRestResponse restResponse = GsonHelper.fromJson(responseString,ProblemLogUploadFragment.UploadRestResponse.class);
            response.close();
            // A null parse result or any other error code skips this block and reaches the failure
            // tip below.
            if (null != restResponse && restResponse.getErrorCode() == 200){
                fragment.mHandler.post(() -> {
                    // Checked inside the posted block because the activity may have been finished
                    // or detached while the request ran.
                    if(null != fragment.getActivity() && !fragment.getActivity().isFinishing()){
                        fragment.hideProgress();
                        TopTip.Param param = new TopTip.Param();
                        param.message = fragment.getString(R.string.upload_success);
                        TopTip.show(fragment.getActivity(), param);
                        // Delays the finish by the tip's own duration so the success message is
                        // visible before the screen closes.
                        fragment.mHandler.postDelayed(new FinishActivityTask(this),param.duration);
                    }
                });
                // Returning here skips the failure tip; the finally block still runs and closes
                // the response.
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if(null != response){
                    response.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Reached on a non-200 reply, a null parse result or any exception; the tip is pinned and
        // uses style 1.
        fragment.mHandler.post(() -> {
            if(null != fragment.getActivity() && !fragment.getActivity().isFinishing()){
                fragment.hideProgress();
                TopTip.Param param = new TopTip.Param();
                param.message = fragment.getString(R.string.upload_failed);
                param.pin = true;
                param.style = 1;
                TopTip.show(fragment.getActivity(), param);
            }
        });
    }
}
