package com.taltevo.android.modual.activity.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.activity.rest.NewActivityTopicCommand;
import com.taltevo.android.modual.activity.rest.NewActivityTopicRequest;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.activity.ActivityCategoryDTO;
import com.taltevo.rest.activity.ActivityDTO;

/**
 * Publishes a new activity (event): subject, start and end time, place and description. The
 * caller passes the visible scope, whether it is an official activity, the category, the video
 * support type and the forum module type; they go with the post.
 */
public class AddActivityActivity extends BaseFragmentActivity implements RestCallback {

    private static final String KEY_SCOPE = "scope";
    private static final String KEY_IS_OFFICIAL = "isOfficial";
    private static final String KEY_CATEGORY_ID = "categoryId";
    private static final String KEY_CATEGORY = "category";
    private static final String KEY_VIDEO_SUPPORT_TYPE = "videoSupportType";
    private static final String KEY_MODULE_TYPE = "moduleType";

    private EditText mEtSubject;
    private EditText mEtStartTime;
    private EditText mEtStopTime;
    private EditText mEtLocation;
    private EditText mEtContent;

    private int mScope;
    private boolean mIsOfficial;
    private Long mCategoryId;
    private Byte mModuleType;

    public static void actionActivity(Context context, int scope, boolean isOfficial, Long categoryId, Byte moduleType) {
        // This overload passes neither a category object nor a video support type.
        actionActivity(context, scope, isOfficial, categoryId, null, null, moduleType);
    }

    public static void actionActivity(Context context, int scope, boolean isOfficial, Long categoryId,
                                      ActivityCategoryDTO categoryDTO, Byte videoSupportType, Byte moduleType) {
        Intent intent = new Intent(context, AddActivityActivity.class);
        intent.putExtra(KEY_SCOPE, scope);
        intent.putExtra(KEY_IS_OFFICIAL, isOfficial);
        if (categoryId != null) {
            // The extra is stored as a primitive long because onCreate reads it with getLongExtra.
            // The stored type must match the getter for the value to come back.
            intent.putExtra(KEY_CATEGORY_ID, categoryId.longValue());
        }
        if (categoryDTO != null) {
            intent.putExtra(KEY_CATEGORY, GsonHelper.toJson(categoryDTO));
        }
        if (videoSupportType != null) {
            // Stored as a byte to match getByteExtra.
            intent.putExtra(KEY_VIDEO_SUPPORT_TYPE, videoSupportType.byteValue());
        }
        if (moduleType != null) {
            intent.putExtra(KEY_MODULE_TYPE, moduleType.byteValue());
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        mScope = intent.getIntExtra(KEY_SCOPE, 0);
        mIsOfficial = intent.getBooleanExtra(KEY_IS_OFFICIAL, false);
        // hasExtra distinguishes "not given" (null) from a real 0. The same goes for the module
        // type below.
        mCategoryId = intent.hasExtra(KEY_CATEGORY_ID) ? intent.getLongExtra(KEY_CATEGORY_ID, 0) : null;
        mModuleType = intent.hasExtra(KEY_MODULE_TYPE) ? intent.getByteExtra(KEY_MODULE_TYPE, (byte) 0) : null;
        setTitle("发布活动");

        ScrollView scrollView = new ScrollView(this);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = StaticUtils.dpToPixel(16);
        layout.setPadding(padding, padding, padding, padding);
        mEtSubject = addInput(layout, "活动主题");
        mEtStartTime = addInput(layout, "开始时间（yyyy-MM-dd HH:mm）");
        mEtStopTime = addInput(layout, "结束时间（yyyy-MM-dd HH:mm）");
        mEtLocation = addInput(layout, "活动地点");
        mEtContent = addInput(layout, "活动介绍");
        mEtContent.setMinLines(4);
        Button btnSubmit = new Button(this);
        btnSubmit.setText("发布");
        btnSubmit.setOnClickListener(v -> submit());
        layout.addView(btnSubmit);
        scrollView.addView(layout);
        setContentView(scrollView);
    }

    private EditText addInput(LinearLayout layout, String hint) {
        EditText editText = new EditText(this);
        editText.setHint(hint);
        layout.addView(editText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return editText;
    }

    /**
     * Subject, start time and place are required.
     */
    private void submit() {
        // Checks run in this order, and only the first missing field is reported.
        String subject = mEtSubject.getText().toString().trim();
        String startTime = mEtStartTime.getText().toString().trim();
        String location = mEtLocation.getText().toString().trim();
        if (TextUtils.isEmpty(subject)) {
            ToastManager.show(this, "请输入活动主题");
            return;
        }
        if (TextUtils.isEmpty(startTime)) {
            ToastManager.show(this, "请输入开始时间");
            return;
        }
        if (TextUtils.isEmpty(location)) {
            ToastManager.show(this, "请输入活动地点");
            return;
        }
        ActivityDTO activity = new ActivityDTO();
        activity.setSubject(subject);
        activity.setStartTime(startTime);
        // The end time is optional. An empty entry becomes null instead of an empty string.
        String stopTime = mEtStopTime.getText().toString().trim();
        activity.setStopTime(TextUtils.isEmpty(stopTime) ? null : stopTime);
        activity.setLocation(location);
        activity.setCategoryId(mCategoryId);

        NewActivityTopicCommand cmd = new NewActivityTopicCommand();
        cmd.setSubject(subject);
        // The description is neither trimmed nor required.
        cmd.setContent(mEtContent.getText().toString());
        // The activity itself is sent as JSON embedded in the topic command. The subject therefore
        // appears both there and at the command's top level.
        cmd.setEmbeddedJson(GsonHelper.toJson(activity));
        // The scope passed by the caller is sent as the visible region type.
        cmd.setVisibleRegionType(mScope);
        cmd.setCategoryId(mCategoryId);
        cmd.setModuleType(mModuleType);
        cmd.setIsOfficial(mIsOfficial);
        NewActivityTopicRequest request = new NewActivityTopicRequest(this, cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        ToastManager.show(this, "发布成功");
        // The result is set before finish so that it is the one delivered.
        setResult(RESULT_OK);
        finish();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case RUNNING:
                showProgress();
                break;
            case DONE:
            case QUIT:
                hideProgress();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemMildSelected(item);
    }
}
