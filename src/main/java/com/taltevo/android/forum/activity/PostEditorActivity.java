package com.taltevo.android.forum.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.base.OnRequest;
import com.taltevo.android.editor.EditText;
import com.taltevo.android.editor.EditView;
import com.taltevo.android.editor.post.PostEditor;
import com.taltevo.android.editor.post.PostEditorConfigs;
import com.taltevo.android.forum.Post;
import com.taltevo.android.forum.PostCategory;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.rest.forum.NewTopicRequest;
import com.taltevo.android.rest.forum.UpdateTopicRequest;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.UploadRequest;
import com.taltevo.android.volley.vendor.UploadRestCallback;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.forum.AttachmentDTO;
import com.taltevo.rest.forum.PostContentType;
import com.taltevo.rest.forum.PostDTO;
import com.taltevo.rest.ui.forum.NewTopicBySceneCommand;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Writes a post. The form is the one PostEditorConfigs gives the content category (topic,
 * feedback, bulletin, poll, used goods ...); reached by the route post/new (forumId,
 * actionCategory, contentCategory, visibleRegionId, embedAppId, visibleRegionType) or by its
 * starters. On send, the form is checked, local pictures and files are uploaded, and the post
 * goes to /ui/forum/newTopicByScene; a draft opened for editing (draft flag 1) is updated through
 * /forum/updateTopic instead. The screen closes with RESULT_OK once the post is stored.
 */
public class PostEditorActivity extends BaseFragmentActivity implements OnRequest, RestCallback, UploadRestCallback {

    public static final String KEY_FORUM_ID = "forumId";
    public static final String KEY_ACTION_CATEGORY = "actionCategory";
    public static final String KEY_CONTENT_CATEGORY = "contentCategory";
    public static final String KEY_VISIBLE_REGION_ID = "visibleRegionId";
    public static final String KEY_VISIBLE_REGION_TYPE = "visibleRegionType";
    public static final String KEY_EMBED_APP_ID = "embedAppId";
    public static final String KEY_DEFAULT_FORUM_ID = "defaultForumId";
    public static final String KEY_TAG = "tag";
    public static final String KEY_FORUM_ENTRY_ID = "forumEntryId";
    public static final String KEY_FORUM_MODULE_TYPE = "forumModuleType";
    public static final String KEY_POST = "post";
    public static final String KEY_DRAFT_FLAG = "draftFlag";

    /**
     * Id set on the send request, whether it creates or updates a topic.
     */
    private static final int REST_ID_SEND = 1;
    /**
     * Only draftFlag 1 updates the existing topic; any other value creates a new one.
     */
    private static final int DRAFT_FLAG_EDIT = 1;

    private PostEditor mEditor;
    private PostHandler mHandler;
    /**
     * Keyed by request code; a later request with the same code replaces the earlier listener.
     */
    private final SparseArray<OnRequestListener> mRequestListeners = new SparseArray<>();
    private RequestHandler.OnRequestForResultListener mRequestForResultListener;

    private long mForumId;
    private long mDefaultForumId;
    private long mContentCategory;
    private long mActionCategory;
    private long mEmbedAppId;
    private long mVisibleRegionId;
    private byte mVisibleRegionType;
    private PostDTO mDraft;
    private int mDraftFlag;

    /** Attachments waiting for their upload, and the uploads in flight. */
    private final List<AttachmentDTO> mPendingAttachments = new ArrayList<>();
    /**
     * Maps each upload back to the attachment whose uri and url it fills in.
     */
    private final Map<UploadRequest, AttachmentDTO> mUploads = new HashMap<>();
    /**
     * Set from the first send until success, error, quit or a failed upload; it blocks a second
     * send meanwhile.
     */
    private boolean mSending;

    public static Intent buildIntent(Context context, long contentCategory, long forumId, long defaultForumId, Byte forumModuleType) {
        Intent intent = new Intent(context, PostEditorActivity.class);
        fill(intent, contentCategory, forumId, defaultForumId, forumModuleType);
        return intent;
    }

    public static void actionActivity(Context context, long contentCategory, long forumId, long defaultForumId, Byte forumModuleType) {
        start(context, buildIntent(context, contentCategory, forumId, defaultForumId, forumModuleType));
    }

    /**
     * Opens the editor on an existing post (a draft): its text fills the form, and with draftFlag 1
     * sending updates that post.
     */
    public static void actionActivity(Context context, long contentCategory, Long forumId, long defaultForumId, Long tag,
                                      Long forumEntryId, Byte forumModuleType, String postJson, int draftFlag) {
        Intent intent = new Intent(context, PostEditorActivity.class);
        fill(intent, contentCategory, forumId == null ? 0L : forumId, defaultForumId, forumModuleType);
        fillDraft(intent, tag, forumEntryId, postJson, draftFlag);
        start(context, intent);
    }

    /**
     * The module type is written only when given, so onCreate can tell absent from 0 with
     * containsKey.
     */
    static void fill(Intent intent, long contentCategory, long forumId, long defaultForumId, Byte forumModuleType) {
        intent.putExtra(KEY_CONTENT_CATEGORY, contentCategory);
        intent.putExtra(KEY_FORUM_ID, forumId);
        intent.putExtra(KEY_DEFAULT_FORUM_ID, defaultForumId);
        if (forumModuleType != null) {
            intent.putExtra(KEY_FORUM_MODULE_TYPE, forumModuleType.byteValue());
        }
    }

    /**
     * Tag and entry id are likewise left out when null; the post JSON and flag are always written.
     */
    static void fillDraft(Intent intent, Long tag, Long forumEntryId, String postJson, int draftFlag) {
        if (tag != null) {
            intent.putExtra(KEY_TAG, tag.longValue());
        }
        if (forumEntryId != null) {
            intent.putExtra(KEY_FORUM_ENTRY_ID, forumEntryId.longValue());
        }
        intent.putExtra(KEY_POST, postJson);
        intent.putExtra(KEY_DRAFT_FLAG, draftFlag);
    }

    static void start(Context context, Intent intent) {
        // Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK throws,
        // so the flag is added there.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_editor);
        // Must run before the editor is built: getEditor and the setters below read the parsed
        // fields.
        parseArguments();
        mHandler = new PostHandler(this) {
            @Override
            public void call(Request request) {
                executeRequest(request);
            }

            @Override
            public void cancel(Request request) {
                executeCancel(request);
            }

            @Override
            public void progressShow() {
            }

            @Override
            public void progressHide() {
            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
            }

            @Override
            public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
                return false;
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {
                mRequestForResultListener = listener;
                startActivityForResult(intent, requestCode);
            }
        };

        Bundle extras = getIntent().getExtras();
        // Boxed so an absent tag stays null instead of getLong's 0.
        Long tag = extras != null && extras.containsKey(KEY_TAG) ? extras.getLong(KEY_TAG) : null;
        mEditor = PostEditorConfigs.getEditor(this, mContentCategory, mEmbedAppId, mForumId, mDefaultForumId,
                null, 0L, null);
        mEditor.setTargetForum(mForumId);
        mEditor.setDefaultForum(mDefaultForumId);
        mEditor.setContentCategory(mContentCategory);
        if (extras != null && extras.containsKey(KEY_FORUM_ENTRY_ID)) {
            mEditor.setForumEntryId(extras.getLong(KEY_FORUM_ENTRY_ID));
        }
        if (extras != null && extras.containsKey(KEY_FORUM_MODULE_TYPE)) {
            mEditor.setForumModuleType(extras.getByte(KEY_FORUM_MODULE_TYPE));
        }
        if (tag != null) {
            mEditor.setTag(String.valueOf(tag));
        }
        mEditor.setPostHandler(mHandler);
        // Runs before the layouts are inflated below, so the draft text is in the edit views when
        // they are built.
        prefillFromDraft();

        LayoutInflater inflater = LayoutInflater.from(this);
        mEditor.inflateHeaderLayout(this, inflater, (ViewGroup) findViewById(R.id.layout_header));
        mEditor.inflateSubLayout(this, inflater, (ViewGroup) findViewById(R.id.layout_content));
        mEditor.inflateFooterLayout(this, inflater, (ViewGroup) findViewById(R.id.layout_footer));
    }

    private void parseArguments() {
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            // A missing extras bundle gives every field its default: 0, or no draft.
            extras = new Bundle();
        }
        mForumId = extras.getLong(KEY_FORUM_ID, 0L);
        mDefaultForumId = extras.getLong(KEY_DEFAULT_FORUM_ID, 0L);
        mContentCategory = extras.getLong(KEY_CONTENT_CATEGORY, 0L);
        mActionCategory = extras.getLong(KEY_ACTION_CATEGORY, 0L);
        mEmbedAppId = extras.getLong(KEY_EMBED_APP_ID, 0L);
        mVisibleRegionId = extras.getLong(KEY_VISIBLE_REGION_ID, 0L);
        mVisibleRegionType = extras.getByte(KEY_VISIBLE_REGION_TYPE, (byte) 0);
        mDraftFlag = extras.getInt(KEY_DRAFT_FLAG, 0);
        Post post = GsonHelper.fromJson(extras.getString(KEY_POST), Post.class);
        mDraft = post == null ? null : post.getPostDTO();
        // Bulletins get their own title; every other category shares the editor title.
        setTitle(mContentCategory == PostCategory.BULLETIN ? R.string.community_bulletin : R.string.post_editor_title);
    }

    /** A draft's subject and text go into the title ("edit1") and body ("edit2") fields. */
    private void prefillFromDraft() {
        if (mDraft == null) {
            return;
        }
        EditView title = mEditor.findEditViewByTagName("edit1");
        // Copied only when the form has such a text field and the draft has text for it.
        if (title instanceof EditText && !TextUtils.isEmpty(mDraft.getSubject())) {
            ((EditText) title).text = mDraft.getSubject();
        }
        EditView body = mEditor.findEditViewByTagName("edit2");
        if (body instanceof EditText && !TextUtils.isEmpty(mDraft.getContent())) {
            ((EditText) body).text = mDraft.getContent();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, R.id.menu_forum_send, Menu.NONE, R.string.post_editor_send)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_forum_send) {
            send();
            return true;
        }
        return super.onOptionsItemMildSelected(item);
    }

    /** The host side of OnRequest: an edit view starts a picker and gets its result back. */
    @Override
    public void onRequest(OnRequestListener listener, Intent intent, int requestCode) {
        mRequestListeners.put(requestCode, listener);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes both to the edit view that asked for it and to the post handler's
        // listener.
        OnRequestListener listener = mRequestListeners.get(requestCode);
        if (listener != null) {
            listener.onActivityResult(requestCode, resultCode, data);
        }
        if (mRequestForResultListener != null) {
            mRequestForResultListener.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void send() {
        // A second tap while sending, or an invalid form, does nothing.
        if (mSending || !mEditor.checkValid()) {
            return;
        }
        mSending = true;
        mPendingAttachments.clear();
        for (AttachmentDTO attachment : allAttachments()) {
            if (isLocal(attachment)) {
                mPendingAttachments.add(attachment);
            }
        }
        showProgress(getString(R.string.post_editor_sending));
        // With nothing to upload, the post goes out at once.
        if (mPendingAttachments.isEmpty()) {
            post();
            return;
        }
        for (AttachmentDTO attachment : mPendingAttachments) {
            UploadRequest request = new UploadRequest(this, attachment.getContentUri(), this);
            // Compressed if either the attachments group or the images group asks for it.
            request.setNeedCompress(mEditor.isAttachmentsCompress(PostEditor.TAG_ATTACHMENTS, attachment)
                    || mEditor.isAttachmentsCompress(PostEditor.TAG_IMAGES, attachment));
            // Registered before call(), so even an immediate callback finds its attachment.
            mUploads.put(request, attachment);
            request.call();
        }
    }

    private List<AttachmentDTO> allAttachments() {
        List<AttachmentDTO> list = new ArrayList<>();
        if (mEditor.getImages() != null) {
            list.addAll(mEditor.getImages());
        }
        if (mEditor.getAttachments() != null) {
            list.addAll(mEditor.getAttachments());
        }
        return list;
    }

    /** Not uploaded yet: no url, and a local file path as uri. */
    private static boolean isLocal(AttachmentDTO attachment) {
        // Example: uri "/sdcard/a.jpg" with no url is uploaded; once a url is set, or the uri does
        // not start with "/", it is sent as is.
        return attachment != null && TextUtils.isEmpty(attachment.getContentUrl())
                && !TextUtils.isEmpty(attachment.getContentUri()) && attachment.getContentUri().startsWith("/");
    }

    private void post() {
        NewTopicBySceneCommand cmd = new NewTopicBySceneCommand();
        cmd.setSceneToken(SceneHelper.getToken());
        boolean allVisible = mEditor.isSendAllScopeVisible();
        // The editor's forum wins; 0 or below falls back to the forum from the intent.
        long forumId = allVisible ? mEditor.getAllScopeVisibleForumId() : mEditor.getScopeId();
        cmd.setForumId(forumId > 0 ? forumId : mForumId);
        cmd.setForumEntryId(mEditor.getForumEntryId() > 0 ? mEditor.getForumEntryId() : null);
        long visibleRegionId = mEditor.getVisibleRegionId();
        // The editor's region wins over the intent's; when neither is above 0, none is sent.
        cmd.setVisibleRegionId(visibleRegionId > 0 ? Long.valueOf(visibleRegionId) : (mVisibleRegionId > 0 ? Long.valueOf(mVisibleRegionId) : null));
        byte visibleRegionType = mEditor.getVisibleRegionType();
        // Type 0 from the editor falls back to the intent's type.
        cmd.setVisibleRegionType(visibleRegionType != 0 ? visibleRegionType : mVisibleRegionType);
        List<Long> regionIds = mEditor.getSelectVisibleRegionIdList();
        cmd.setVisibleRegionIds(regionIds.isEmpty() ? null : regionIds);
        cmd.setActionCategory(mActionCategory > 0 ? mActionCategory : null);
        // Categories 0 or below, such as GENERAL (-2) and FEEDBACK (-1), are not sent.
        cmd.setContentCategory(mEditor.getContentCategory() > 0 ? mEditor.getContentCategory() : null);
        cmd.setSubject(mEditor.getSubject());
        cmd.setContent(mEditor.getContent());
        cmd.setContentType(PostContentType.TEXT.getCode());
        Long embedAppId = mEditor.getEmbedAppId();
        cmd.setEmbeddedAppId(embedAppId != null ? embedAppId : (mEmbedAppId > 0 ? mEmbedAppId : null));
        cmd.setEmbeddedJson(mEditor.getEmbedJson());
        // Collected again after the uploads, so attachments now carry the uri and url the server
        // returned.
        List<AttachmentDTO> attachments = allAttachments();
        cmd.setAttachments(attachments.isEmpty() ? null : attachments);
        String tags = mEditor.getTags();
        cmd.setTag(TextUtils.isEmpty(tags) ? null : tags);

        RestRequestBase request;
        // An update needs flag 1 and a draft with an id; otherwise a new topic is created even
        // when a draft was passed.
        if (mDraftFlag == DRAFT_FLAG_EDIT && mDraft != null && mDraft.getId() != null) {
            cmd.setTopicId(mDraft.getId());
            request = new UpdateTopicRequest(this, cmd);
        } else {
            request = new NewTopicRequest(this, cmd);
        }
        request.setId(REST_ID_SEND);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public void onUploadComplete(UploadRequest request, UploadRestResponse response) {
        // Unknown or already cancelled uploads return null and are ignored.
        AttachmentDTO attachment = mUploads.remove(request);
        if (attachment == null) {
            return;
        }
        if (response.getResponse() != null) {
            attachment.setContentUri(response.getResponse().getUri());
            attachment.setContentUrl(response.getResponse().getUrl());
        }
        mPendingAttachments.remove(attachment);
        // The last finished upload sends the post, unless sending was stopped meanwhile.
        if (mPendingAttachments.isEmpty() && mSending) {
            post();
        }
    }

    @Override
    public void onUploadFailed(UploadRequest request, String reason) {
        // Only the first failure reports; it cancels the rest and clears the map, so later
        // failures return here.
        if (mUploads.remove(request) == null || !mSending) {
            return;
        }
        for (UploadRequest other : mUploads.keySet()) {
            other.cancel();
        }
        mUploads.clear();
        // Clearing mSending lets the user tap send again; send() rebuilds the pending list.
        mSending = false;
        hideProgress();
        ToastManager.show(this, R.string.post_editor_upload_failed);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        mSending = false;
        hideProgress();
        ToastManager.show(this, R.string.post_editor_sent);
        setResult(RESULT_OK);
        finish();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        mSending = false;
        hideProgress();
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // A request that quits also ends the sending state, so send can be tapped again.
        if (state == RestRequestBase.RestState.QUIT) {
            mSending = false;
            hideProgress();
        }
    }

    @Override
    protected void onDestroy() {
        // Uploads still running are cancelled, so none posts after the screen is gone.
        for (UploadRequest request : mUploads.keySet()) {
            request.cancel();
        }
        mUploads.clear();
        if (mEditor != null) {
            mEditor.destroy();
        }
        super.onDestroy();
    }
}
