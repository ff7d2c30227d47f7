/*
 * Drives a post editor built from an ordered list of EditView widgets. It inflates their body,
 * header and footer views into a parent, checks their validity and restores drafts. It builds the
 * subject and content by filling ${tag} placeholders in two format strings with the text of
 * matching views. Getters find widgets by tag name to read tags, attachments, images and the
 * chosen visible scope. Inflating the body starts two requests through the PostHandler, one after
 * the other: an admin check, then, whether it succeeds or fails, a fetch of send scopes that shows
 * or hides the scope widgets according to the admin flag.
 */
package com.taltevo.android.editor.post;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.OnRequest;
import com.taltevo.android.cache.TopicSendScopeCache;
import com.taltevo.android.editor.EditAttachments;
import com.taltevo.android.editor.EditCheckBox;
import com.taltevo.android.editor.EditNewImage;
import com.taltevo.android.editor.EditNewTag;
import com.taltevo.android.editor.EditSubMenu;
import com.taltevo.android.editor.EditTag;
import com.taltevo.android.editor.EditView;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.rest.forum.CheckForumModuleAppAdminRequest;
import com.taltevo.android.rest.scope.GetTopicSentScopesRequest;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.approval.TrueOrFalseFlag;
import com.taltevo.rest.forum.AttachmentDTO;
import com.taltevo.rest.forum.CheckForumModuleAppAdminRestResponse;
import com.taltevo.rest.forum.CheckModuleAppAdminCommand;
import com.taltevo.rest.ui.forum.ForumGetTopicSentScopesRestResponse;
import com.taltevo.rest.ui.forum.GetTopicSentScopeCommand;
import com.taltevo.rest.ui.forum.TopicScopeDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.collections4.CollectionUtils;

public class PostEditor implements RestCallback{

    /**
     * Template for getSubject with ${tagName} placeholders; while it is null, getSubject returns
     * null.
     */
    public String titleFormat;

    public String contentFormat;

    public static final String TAG_ATTACHMENTS = "attachments";

    /**
     * Lazy match from "${" to the nearest "}" with no whitespace in between, so "${a} ${b}" yields
     * two separate matches.
     */
    private static final String TAG_NAME_PATTERN = "\\$\\{\\S+?\\}";

    private static final Pattern PATTERNS = Pattern.compile(TAG_NAME_PATTERN);

    public static final String NEW_TAG = "new_tag";

    public static final String TAG = "tag";

    public static final String TAG_IMAGES = "images";

    public static final String TAG_VISIBLE_SCOPE = "visible_scope";

    public static final String TAG_ALL_SCOPE_VISIBLE = "all_scope_visible";

    public static final String TAG_CATEGORY_CONSTANT = "category_constant";

    public static final String TAG_FILE = "category_file";

    public static final String TAG_LINK = "link";

    /**
     * Views are inflated in list order, and findEditViewByTagName returns the first match in that
     * order.
     */
    private ArrayList<EditView> editViews;

    private long contentCategoryId;

    private long forumEntryId;

    private Byte forumModuleType;

    private long targetForumId;
    private long defaultForumId;

    /**
     * Set only in the admin branch of initDefaultSendScope; stays 0 otherwise.
     */
    private long allScopeVisibleForumId; //全部可见时发送的论坛id

    private PostHandler mPostHandler;

    private String tag;

    /**
     * Looked up lazily by the first getter that needs it; the view tagged all_scope_visible must
     * be an EditCheckBox or the cast fails.
     */
    private EditCheckBox allScopeVisibleCheckBox;

    /**
     * Looked up lazily in the same way; the view tagged visible_scope must be an EditSubMenu.
     */
    private EditSubMenu scopeSubMenu;

    /**
     * False until a successful admin check reports TRUE; read when the scope list arrives, which
     * the request order places after the check.
     */
    private boolean isAdmin;

    /**
     * Set as request ids so the shared callbacks can tell the two responses apart.
     */
    private static final int REST_GET_POST_SCOPE = 1;

    private static final int REST_CHECK_ADMIN = 2;

    public PostEditor() {
        this.targetForumId = 0;
        this.defaultForumId = 0;
        this.contentCategoryId = 0;
        this.allScopeVisibleForumId = 0;
        this.editViews = new ArrayList<>();
    }

    public PostEditor addEditView(EditView editView) {
        this.editViews.add(editView);
        return this;
    }

    public void removeEditView(EditView editView) {
        this.editViews.remove(editView);
    }

    public void inflateSubLayout(OnRequest onRequest,
                                 LayoutInflater inflater,
                                 ViewGroup parentRoot) {
        // Each view gets the request listener before its view is built; views that return null are
        // not added.
        for (EditView editView : editViews) {
            editView.setOnEditViewRequest(onRequest);
            View contentView = editView.getView(inflater, parentRoot);
            if (contentView != null) {
                parentRoot.addView(contentView);
            }
        }

        // setPostHandler must come first, and setForumEntryId and setForumModuleType before this
        // if the check should use them; each call starts a new request pair.
        checkAdminReq();
    }

    public void inflateHeaderLayout(OnRequest onRequest,
                                    LayoutInflater inflater,
                                    ViewGroup parentRoot){
        // Same as inflateSubLayout but with each view's header view; no request is started.
        for (EditView editView : editViews) {
            editView.setOnEditViewRequest(onRequest);
            View contentView = editView.getHeaderView(inflater, parentRoot);
            if (contentView != null) {
                parentRoot.addView(contentView);
            }
        }
    }

    public void inflateFooterLayout(OnRequest onRequest,
                                    LayoutInflater inflater,
                                    ViewGroup parentRoot){
        // Same again with footer views, also without starting a request.
        for (EditView editView : editViews) {
            editView.setOnEditViewRequest(onRequest);
            View contentView = editView.getFooterView(inflater, parentRoot);
            if (contentView != null) {
                parentRoot.addView(contentView);
            }
        }
    }

    public long getScopeId() {
        if (scopeSubMenu == null)
            scopeSubMenu = (EditSubMenu) findEditViewByTagName(TAG_VISIBLE_SCOPE);

        if (scopeSubMenu != null) {
            return scopeSubMenu.getScopeId();
        } else {
            // Without a scope submenu, the default forum wins when positive: default 0 and target
            // 12 gives 12.
            return defaultForumId > 0 ? defaultForumId : targetForumId;
        }
    }

    public long getVisibleRegionId() {
        if (scopeSubMenu == null)
            scopeSubMenu = (EditSubMenu) findEditViewByTagName(TAG_VISIBLE_SCOPE);

        if (scopeSubMenu != null) {
            return scopeSubMenu.getVisibleRegionId();
        } else {
            return 0;
        }
    }

    public List<Long> getSelectVisibleRegionIdList() {
        if (scopeSubMenu == null)
            scopeSubMenu = (EditSubMenu) findEditViewByTagName(TAG_VISIBLE_SCOPE);

        if (scopeSubMenu != null) {
            return scopeSubMenu.getSelectVisibleRegionIdList();
        } else {
            // An empty list rather than null when no scope submenu exists.
            return new ArrayList<>();
        }
    }

    public boolean isSendAllScopeVisible() {
        if (allScopeVisibleCheckBox == null) {
            allScopeVisibleCheckBox = (EditCheckBox) findEditViewByTagName(TAG_ALL_SCOPE_VISIBLE);
        }

        // All three must hold, so a checked box still gives false for a non-admin.
        return allScopeVisibleCheckBox != null && isAdmin && allScopeVisibleCheckBox.isChecked();
    }

    public long getAllScopeVisibleForumId() {
        return allScopeVisibleForumId;
    }

    public byte getVisibleRegionType() {
        if (scopeSubMenu == null) {
            scopeSubMenu = (EditSubMenu) findEditViewByTagName(TAG_VISIBLE_SCOPE);
        }

        if (scopeSubMenu != null) {
            return scopeSubMenu.getVisibleRegionType();
        }

        // 0 when no scope submenu exists.
        return 0;
    }

    public void setTargetForum(long targetForumId) {
        this.targetForumId = targetForumId;
    }

    public void setDefaultForum(long defaultForumId) {
        this.defaultForumId = defaultForumId;
    }

    /**
     * Set the sub category id
     * @param categoryId
     */
    public void setContentCategory(long categoryId) {
        contentCategoryId = categoryId;
    }

    /**
     * Set forum entry id, used for check super admin
     * @param forumEntryId
     */
    public void setForumEntryId(long forumEntryId) {
        this.forumEntryId = forumEntryId;
    }

    public long getForumEntryId() {
        return this.forumEntryId;
    }

    /**
     * Set forum entry type, used for check super admin
     * @param forumModuleType
     */
    public void setForumModuleType(Byte forumModuleType) {
        this.forumModuleType = forumModuleType;
    }

    public Byte getForumModuleType() {
        return this.forumModuleType;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTags () {
        // Priority: a view tagged tag that is an EditSubMenu or EditTag, then an EditNewTag tagged
        // new_tag, then the value from setTag, else an empty string. A tag view of any other type
        // falls through to the next step.
        EditView editView = findEditViewByTagName(TAG);

        if (editView != null && editView instanceof EditSubMenu) {
            return ((EditSubMenu)editView).getTags();
        } else if (editView != null && editView instanceof EditTag) {
            return ((EditTag)editView).getTag();
        }

        EditView newTagView = findEditViewByTagName(NEW_TAG);

        if (newTagView != null && newTagView instanceof EditNewTag) {
            return ((EditNewTag)newTagView).getTag();
        }

        return !TextUtils.isEmpty(tag) ? tag : "";

    }

    public void setPostHandler(PostHandler postHandler) {
        this.mPostHandler = postHandler;
    }

    public ArrayList<AttachmentDTO> getAttachments() {
        EditView editAttachmentsView = findEditViewByTagName(TAG_ATTACHMENTS);
        if (editAttachmentsView != null
                && editAttachmentsView instanceof EditAttachments) {
            return ((EditAttachments) editAttachmentsView).getAttachments();
        }
        // Null, not an empty list, when no EditAttachments view is tagged attachments.
        return null;
    }

    public boolean isAttachmentsCompress (String tag, AttachmentDTO attachmentDTO) {
        // Looks up the given tag, not TAG_ATTACHMENTS; only EditAttachments and EditNewImage
        // answer, and any other case gives false.
        EditView editAttachmentsView = findEditViewByTagName(tag);
        if (editAttachmentsView != null) {
            if (editAttachmentsView instanceof EditAttachments) {
                return ((EditAttachments)editAttachmentsView).isNeedCompress(attachmentDTO);
            } else if (editAttachmentsView instanceof EditNewImage) {
                return ((EditNewImage)editAttachmentsView).isNeedCompress(attachmentDTO);
            }
        }
        return false;
    }

    public List<AttachmentDTO> getImages() {
        EditView editImagesView = findEditViewByTagName(TAG_IMAGES);
        if (editImagesView != null
                && editImagesView instanceof EditNewImage) {
            return ((EditNewImage) editImagesView).getImages();
        }
        // Null when no EditNewImage is tagged images.
        return null;
    }

    public long getContentCategory() {
        return contentCategoryId;
    }

    public String getSubject() {
        // Null only when no template is set; a set template always yields a string, see format.
        if (titleFormat != null) {
            return format(titleFormat);
        }
        return null;
    }

    public String getContent() {
        if (contentFormat != null) {
            return format(contentFormat);
        }
        return null;
    }

    public Long getEmbedAppId() {
        return null;
    }

    public String getEmbedJson() {
        return null;
    }

    // replaces each ${tagName} with the text of the edit view carrying that tag
    private String format(String titleFormat) {
        // title stays null until a replacement happens, so a template with no placeholders, or
        // whose placeholders all lack a view, returns "" rather than its literal text.
        String title = null;
        String tagName = null;
        int start = -1;
        int end = -1;
        Matcher matcher = PATTERNS.matcher(titleFormat);

        while (matcher.find()) {
            start = matcher.start();
            end = matcher.end();

            if (start != -1 && end != -1) {
                // Drops the "${" and "}": "${title}" spans 0 to 8, giving substring(2, 7) =
                // "title".
                tagName = titleFormat.substring(start + 2 , end - 1);
                EditView editView = findEditViewByTagName(tagName);
                if (editView != null) {
                    if (title == null) {
                        // replaceAll rewrites every occurrence at once, and quoteReplacement keeps
                        // $ and \ in the view text literal. A placeholder without a view stays:
                        // "${title} - ${city}" with only a title view reading "Hi" gives "Hi -
                        // ${city}".
                        title = titleFormat.replaceAll("\\$\\{" + tagName + "\\}", Matcher.quoteReplacement(editView.getString()));
                    } else {
                        title = title.replaceAll("\\$\\{" + tagName + "\\}", Matcher.quoteReplacement(editView.getString()));
                    }
                }
            }
        }

        if (title == null) {
            title = "";
        }

        return title;

    }

    public EditView findEditViewByTagName(String tagName) {
        // Matches String.hashCode against each view's tag code and returns the first hit in list
        // order; a null tagName throws NullPointerException.
        int tagNameCode = tagName.hashCode();
        for (EditView editView : editViews) {
            if (tagNameCode == editView.getTagCode()) {
                return editView;
            }
        }

        return null;
    }

    public boolean checkValid() {
        // Stops at the first invalid view; an empty list counts as valid.
        for (EditView editView : editViews) {
            if (!editView.checkValid()) {
                return false;
            }
        }
        return true;
    }

    public void useDraft(String createTimeMs, SparseArray<String> item) {
        for (EditView editView : editViews) {
            editView.useDraft(createTimeMs, item);
        }
    }


    public void destroy() {
        for (EditView editView : editViews) {
            editView.destroy();
        }

        // After clearing, findEditViewByTagName returns null until views are added again.
        editViews.clear();
    }

    public void interrupt() {
        for (EditView editView : editViews) {
            editView.onInterrupt();
        }
    }


    private void checkAdminReq () {
        CheckModuleAppAdminCommand command = new CheckModuleAppAdminCommand();
        // The command takes forumEntryId and forumModuleType as they are at this moment.
        command.setCategoryId(forumEntryId);
        command.setModuleType(forumModuleType);
        CheckForumModuleAppAdminRequest request =  new CheckForumModuleAppAdminRequest(TaltevoApp.getContext(), command);
        request.setId(REST_CHECK_ADMIN);
        request.setRestCallback(this);
        // mPostHandler must already be set, or this throws NullPointerException.
        mPostHandler.call(request.call());
    }

    private void getTopicSendScopes () {
        GetTopicSentScopeCommand command = new GetTopicSentScopeCommand();
        command.setSceneToken(SceneHelper.getToken());
        command.setScopeType("discovery");
        GetTopicSentScopesRequest request = new GetTopicSentScopesRequest(TaltevoApp.getContext(), command);
        request.setId(REST_GET_POST_SCOPE);
        request.setRestCallback(this);
        mPostHandler.call(request.call());
    }

    private void initDefaultSendScope(List<TopicScopeDTO> scopeDTOS) {

        if (scopeSubMenu == null)
            scopeSubMenu = (EditSubMenu) findEditViewByTagName(TAG_VISIBLE_SCOPE);

        if (allScopeVisibleCheckBox == null) {
            allScopeVisibleCheckBox = (EditCheckBox) findEditViewByTagName(TAG_ALL_SCOPE_VISIBLE);
        }


        // Nothing changes unless both a scope submenu and an all-scope checkbox are present.
        if (scopeSubMenu != null && allScopeVisibleCheckBox != null) {
            List<TopicScopeDTO> submenu = new ArrayList<>();
            int size = scopeDTOS.size();
            // collect the children of the first non-leaf scope
            for (int i = 0; i < size; i++) {
                TopicScopeDTO topicScopeDTO = scopeDTOS.get(i);
                // Only a non-null leaf flag equal to 0 selects the parent; every other entry is
                // passed over.
                if (topicScopeDTO.getLeafFlag() == null || topicScopeDTO.getLeafFlag() != 0) {
                    continue;
                }

                // Children are searched only after the parent's position, and the break below
                // stops at the first parent. Example: [A(id 5, leaf 0), B(parent 5), C(parent 5)]
                // gives submenu [B, C].
                for (int j = i + 1; j < size; j++) {
                    TopicScopeDTO dto = scopeDTOS.get(j);
                    // Entries without a parent id are skipped. getId is unboxed, so the parent entry needs an id.
                    if (dto.getParentId() != null && dto.getParentId().longValue() == topicScopeDTO.getId().longValue()) {
                        submenu.add(dto);
                    }
                }
                break;
            }

            if (CollectionUtils.isEmpty(submenu)) {
                // With no children both widgets are hidden and no scope is set.
                allScopeVisibleCheckBox.getView().setVisibility(View.GONE);
                scopeSubMenu.getView().setVisibility(View.GONE);
            } else {

                if (isAdmin) {

                    // Admins post to the first child's forum with the box pre-checked. In the [B,
                    // C] example the forum id comes from B and the box is shown; with a single
                    // child it stays hidden, and the submenu is hidden either way.
                    allScopeVisibleForumId = submenu.get(0).getForumId();
                    allScopeVisibleCheckBox.setChecked(true);

                    if (submenu.size() > 1) {
                        allScopeVisibleCheckBox.getView().setVisibility(View.VISIBLE);
                        scopeSubMenu.getView().setVisibility(View.GONE);
                    } else {
                        allScopeVisibleCheckBox.getView().setVisibility(View.GONE);
                        scopeSubMenu.getView().setVisibility(View.GONE);
                    }

                } else {
                    allScopeVisibleCheckBox.getView().setVisibility(View.GONE);
                    scopeSubMenu.getView().setVisibility(View.GONE);
                    // Non-admins get no visible choice: the current scope comes from the child
                    // matching the community, or else from the first child.
                    TopicScopeDTO dto = findCurTopicScopeDTO(submenu);
                    scopeSubMenu.setCurrentScope(dto.getForumId(), dto.getName(), dto.getVisibleRegionId(), dto.getVisibleRegionType(), false);
                }
            }
        }
    }

    private TopicScopeDTO findCurTopicScopeDTO(List<TopicScopeDTO> submenu) {

        // Returns the first entry whose non-null visible region id equals the current community
        // id, else the first entry; the caller passes a non-empty list.
        for (TopicScopeDTO dto : submenu) {
            if (dto.getVisibleRegionId() != null
                    && dto.getVisibleRegionId() == CommunityHelper.getCommunityId()) {
                return dto;
            }
        }

        return submenu.get(0);
    }


    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        int id = request.getId();
        switch (id) {
            case REST_GET_POST_SCOPE:
                ForumGetTopicSentScopesRestResponse sentScopesRestResponse = (ForumGetTopicSentScopesRestResponse) response;
                List<TopicScopeDTO> res = sentScopesRestResponse.getResponse();
                // The cache and widgets are updated only for a non-empty list; a null or empty
                // response leaves both untouched.
                if (res != null && res.size() > 0) {
                    TopicSendScopeCache.updateAll(TaltevoApp.getContext(), res);
                    initDefaultSendScope(res);
                }
                break;

            case REST_CHECK_ADMIN:
                CheckForumModuleAppAdminRestResponse restResponse = (CheckForumModuleAppAdminRestResponse) response;

                // A missing response keeps isAdmin at its previous value.
                if (restResponse != null && restResponse.getResponse() != null) {
                    isAdmin = TrueOrFalseFlag.TRUE == TrueOrFalseFlag.fromCode(restResponse.getResponse().getFlag());
                }
                // The scope fetch starts only once the admin result is in, so initDefaultSendScope
                // sees the final flag.
                getTopicSendScopes();
                break;
            default:
                break;


        }

        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        int id = request.getId();

        switch (id) {
            case REST_CHECK_ADMIN:
                // A failed admin check still fetches scopes, with isAdmin unchanged; a failed
                // scope fetch has no follow-up here.
                getTopicSendScopes();
                break;
        }
        return true;
    }

    public String getVoteContent() {
        return "";
    }
}
