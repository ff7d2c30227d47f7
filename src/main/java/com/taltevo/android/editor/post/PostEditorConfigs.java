/*
 * Builds the post-editor form for a content category. getEditor maps the numeric category to one
 * private factory. Each factory creates a PostEditor subclass, sets its title and content
 * templates, and adds edit views one after another. The templates refer to fields through ${tag}
 * placeholders, so a view's tag string (edit1, edit2) must match the placeholder that uses it.
 * Several factories add a visible-scope section only when the community forum is the default
 * forum, or else when the organization forum id is 0. Nothing is cached, so every call returns a
 * new editor bound to the given Context.
 */
package com.taltevo.android.editor.post;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.editor.EditAttachments;
import com.taltevo.android.editor.EditCheckBox;
import com.taltevo.android.editor.EditDateTimePicker;
import com.taltevo.android.editor.EditGapLine;
import com.taltevo.android.editor.EditLink;
import com.taltevo.android.editor.EditNewImage;
import com.taltevo.android.editor.EditNewTag;
import com.taltevo.android.editor.EditSubMenu;
import com.taltevo.android.editor.EditText;
import com.taltevo.android.editor.EditVerticalDivider;
import com.taltevo.android.editor.EditVote;
import com.taltevo.android.editor.EditVoteState;
import com.taltevo.android.forum.ForumConstant;
import com.taltevo.android.forum.ForumHelper;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.rest.app.AppConstants;
import com.taltevo.rest.category.CategoryConstants;
import com.taltevo.rest.hotTag.HotTagServiceType;

/**
 * Holds only static factory methods; implementing the three constant interfaces brings their
 * constants into scope without qualification.
 */
public class PostEditorConfigs implements CategoryConstants, AppConstants, ForumConstant {

    /**
     * The log tag is the fully qualified class name, used by the debug line in getEditor.
     */
    private static final String TAG = PostEditorConfigs.class.getName();

    /**
     * Picks the factory by testing contentCategory against literal ids in a fixed order. Any id
     * not listed falls through to topic, so this never returns null for an unknown category. Only
     * general and vote receive tagType, organizationId and defaultLink. The seven task ids share
     * organizationTask and differ only in their fixed tag. Example: 1005 matches the task group,
     * fixedTag becomes the consult string, and organizationTask builds a title template of that
     * string followed directly by ${edit1}.
     */
    public static PostEditor getEditor(Context context, long contentCategory, long embedAppId, long organizationForumId, long communityForumId, String tagType, long organizationId,
									   Byte defaultLink) {
        // The labels targetForumId and defaultForumId in this message refer to organizationForumId
        // and communityForumId.
        ELog.d(TAG, "contentCategory = " + contentCategory
                + ", embedAppId = " + embedAppId
                + ", targetForumId = " + organizationForumId
                + ", defaultForumId = " + communityForumId
        );
        // 1001 returns topic explicitly, which is the same result the final else branch gives.
        if(1001L == contentCategory){
            return topic(context, organizationForumId, communityForumId);
        }else if(-1L == contentCategory){
            return feedback(context);
        }else if(-2L == contentCategory){
            return general(context, organizationForumId, communityForumId, tagType, organizationId, defaultLink);
        }else if(1007L == contentCategory){
            return usedAndRental(context, organizationForumId, communityForumId);
        }else if(1008L == contentCategory){
            return freeStuff(context, organizationForumId, communityForumId);
        }else if(1009L == contentCategory){
            return lostAndFound(context, organizationForumId, communityForumId);
        }else if(1004L == contentCategory ||
                1005L == contentCategory ||
                1006L == contentCategory ||
                1012L == contentCategory ||
                102021L == contentCategory ||
                102022L == contentCategory ||
                102023L == contentCategory
                ){
            // The inner chain covers exactly the seven ids tested by the outer condition, so
            // fixedTag is always set before organizationTask is called.
            String fixedTag = null;
            if(1004L == contentCategory){
                fixedTag = context.getString(R.string.forum_editor_tag_repairs);
            }else if(1005L == contentCategory){
                fixedTag = context.getString(R.string.forum_editor_tag_consult);
            }else if(1006L == contentCategory){
                fixedTag = context.getString(R.string.forum_editor_tag_complain);
            }else if(1012L == contentCategory){
                fixedTag = context.getString(R.string.forum_editor_tag_emergency_help);
            }
            else if(102021L == contentCategory){
                fixedTag = context.getString(R.string.forum_editor_tag_cleaning);
            }
            else if(102022L == contentCategory){
                fixedTag = context.getString(R.string.forum_editor_tag_house_keeping);
            }
            else if(102023L == contentCategory){
                fixedTag = context.getString(R.string.forum_editor_tag_maintenance);
            }
            // The tag becomes a literal prefix of the title template with no separator between
            // them, e.g. a tag T gives "T${edit1}".
            return organizationTask(context, organizationForumId, communityForumId, fixedTag);
        }else if(1011L == contentCategory){
            return vote(context, organizationForumId, communityForumId, tagType, organizationId, defaultLink);
        }else if(1003L == contentCategory){
            return bulletin(context);
        }else{
            // This is the fallback for every category not matched above, so those categories still
            // open a topic editor rather than failing.
            return topic(context, organizationForumId, communityForumId);
        }
    }


    /**
     * The title template puts the localized general-title string and " | " in front of the user's
     * title, and the content is the edit2 text. The form is title, divider, description and
     * attachments, followed by the scope and category sub-menus when the forum condition below
     * holds.
     */
    private static PostEditor topic(Context context, long organizationForumId, long communityForumId){
        PostEditorOfDefault postEditorTopic = new PostEditorOfDefault(context);
        // Example: with a general-title string G and typed text Leak, the title becomes "G |
        // Leak".
        postEditorTopic.titleFormat = context.getString(R.string.topic_content_title_general)+" | ${edit1}";
        postEditorTopic.contentFormat = "${edit2}";
        EditText editText1 = new EditText(1, "edit1", context.getString(R.string.topic_content_title_general), EditText.TextStyle.TITLE);
        postEditorTopic.addEditView(editText1);

        EditVerticalDivider editVerticalDivider = new EditVerticalDivider(null, true);
        postEditorTopic.addEditView(editVerticalDivider);

        EditText editText2= new EditText(2, "edit2", context.getString(R.string.forum_editor_describe_content));
        postEditorTopic.addEditView(editText2);
        EditAttachments editAttachments = new EditAttachments("attachments");
        postEditorTopic.addEditView(editAttachments);
        // The scope and category choices appear when posting to the default community forum, or
        // otherwise when no organization forum is set (id 0). Both branches add identical views,
        // so any change must be made in both.
        if (communityForumId == ForumHelper.getDefaultForumId()){
            EditGapLine editGapLine = new EditGapLine(null,StaticUtils.dpToPixel(8), true, true);
            postEditorTopic.addEditView(editGapLine);

            // Both sub-menus are created with id 3 and are told apart only by their tag names,
            // visible_scope and category_constant.
            EditSubMenu visibleScopeSubMenu = new EditSubMenu(3, "visible_scope", context, context.getString(R.string.topic_content_title_send_to), context.getString(R.string.forum_choose_visible_range));
            postEditorTopic.addEditView(visibleScopeSubMenu);

            EditVerticalDivider divider = new EditVerticalDivider(null, true);
            postEditorTopic.addEditView(divider);

            EditSubMenu contentCategorySubMenu = new EditSubMenu(3, "category_constant", context, context.getString(R.string.forum_choose_content_category), context.getString(R.string.forum_choose_topic_type));
            postEditorTopic.addEditView(contentCategorySubMenu);

        }else if (organizationForumId == 0){
            EditGapLine editGapLine = new EditGapLine(null,StaticUtils.dpToPixel(8), true, true);
            postEditorTopic.addEditView(editGapLine);

            EditSubMenu visibleScopeSubMenu = new EditSubMenu(3, "visible_scope", context, context.getString(R.string.topic_content_title_send_to), context.getString(R.string.forum_choose_visible_range));
            postEditorTopic.addEditView(visibleScopeSubMenu);

            EditVerticalDivider divider = new EditVerticalDivider(null, true);
            postEditorTopic.addEditView(divider);

            EditSubMenu contentCategorySubMenu = new EditSubMenu(3, "category_constant", context, context.getString(R.string.forum_choose_content_category), context.getString(R.string.forum_choose_topic_type));
            postEditorTopic.addEditView(contentCategorySubMenu);
        }
        return postEditorTopic;
    }

    /**
     * Feedback uses the text typed in "edit1" as the title; "edit2" reaches the content.
     */
    private static PostEditor feedback(Context context){
        // No scope section is added here, so the feedback form never depends on forum ids and
        // takes only the context.
        PostEditorOfDefault postEditorFeedback = new PostEditorOfDefault(context);
        postEditorFeedback.titleFormat = "${edit1}";
        postEditorFeedback.contentFormat = "${edit2}";
        EditText editText1 = new EditText(1, "edit1", context.getString(R.string.forum_editor_feedback_content), EditText.TextStyle.TITLE);
        postEditorFeedback.addEditView(editText1);

        EditVerticalDivider divider = new EditVerticalDivider(null,true);
        postEditorFeedback.addEditView(divider);

        EditText editText2 = new EditText(2, "edit2", context.getString(R.string.forum_editor_detail_note));
        postEditorFeedback.addEditView(editText2);
        EditAttachments editAttachments = new EditAttachments("attachments");
        postEditorFeedback.addEditView(editAttachments);

        return postEditorFeedback;
    }

    /**
     * Builds a PostEditorOfGeneral with a body field (edit2), images under the tag images, a 12dp
     * gap and a link field. None of the forum or tag parameters affect the form this method
     * builds.
     */
    private static PostEditor general(Context context, long organizationForumId, long communityForumId, String tagType, long organizationId,
                                      Byte defaultLink){

        PostEditorOfGeneral postEditorGeneral = new PostEditorOfGeneral(context);
    	postEditorGeneral.titleFormat = "${edit1}";
    	postEditorGeneral.contentFormat = "${edit2}";
    	EditText editText2 = new EditText(2, "edit2", context.getString(R.string.forum_editor_say_something));
    	// Within this file, this body field is the only one marked with setRequire(true); the text
    	// fields built by the other factories are left at the EditText default.
    	editText2.setRequire(true);
    	postEditorGeneral.addEditView(editText2);
    	EditNewImage editImage = new EditNewImage("images");
    	postEditorGeneral.addEditView(editImage);

        EditGapLine editGapLine2 = new EditGapLine(null,StaticUtils.dpToPixel(12), false, false);
        postEditorGeneral.addEditView(editGapLine2);

        EditLink editLink = new EditLink("link");
        postEditorGeneral.addEditView(editLink);

        return postEditorGeneral;
    }

    /**
     * Builds the poll form. Its tag names must match the constants that PostEditorOfPoll reads in
     * getEmbedJson and initReleaseStatus: time, vote, multiple, anonym, wechat_poll and
     * vote_state. The literals "time" and "vote" equal TAG_NAME_TIME and TAG_NAME_VOTE, so
     * renaming either side alone breaks those lookups.
     */
    private static PostEditor vote(Context context, long organizationForumId, long communityForumId, String tagType, long organizationId,
                                   Byte defaultLink){
        PostEditorOfPoll postEditorOfPoll = new PostEditorOfPoll(context);
        postEditorOfPoll.titleFormat = "${edit1}";
        postEditorOfPoll.contentFormat = "${edit2}";
        EditText editText1 = new EditText(1, "edit1", context.getString(R.string.topic_content_title_general), EditText.TextStyle.TITLE);
        postEditorOfPoll.addEditView(editText1);

        EditVerticalDivider editVerticalDivider = new EditVerticalDivider(null, true);
        postEditorOfPoll.addEditView(editVerticalDivider);

        // The hint here is a fixed literal rather than a string resource, so it does not follow
        // the app's localized resources.
        EditText editText2= new EditText(2, "edit2", "描述内容，选填");
        postEditorOfPoll.addEditView(editText2);
        //标签
        EditNewTag EditNewTag = new EditNewTag(context,"new_tag",HotTagServiceType.POLL.getCode(), organizationId, defaultLink);
        postEditorOfPoll.addEditView(EditNewTag);

        EditGapLine editGapLine = new EditGapLine(null,StaticUtils.dpToPixel(8),true, true);
        postEditorOfPoll.addEditView(editGapLine);

        EditVote ev = new EditVote("vote" , Integer.MAX_VALUE);
        postEditorOfPoll.addEditView(ev);

        EditGapLine editGapLine2 = new EditGapLine(null,StaticUtils.dpToPixel(8),true, true);
        postEditorOfPoll.addEditView(editGapLine2);

        // Due-date picker tagged time. getEmbedJson reads its millisecond value as the poll stop
        // time. Its unset label is a fixed literal.
        EditDateTimePicker dateTimePicker = new EditDateTimePicker(4, "time", context,context.getString(R.string.forum_post_due_date),"未设置",
                ContextCompat.getDrawable(context, R.drawable.ic_navigation_next), true);
        postEditorOfPoll.addEditView(dateTimePicker);

        // The option check boxes use PostEditorOfPoll's tag constants directly, so the lookups in
        // that class stay in step with this form.
        EditCheckBox checkSupportMultiChoice= new EditCheckBox(5, PostEditorOfPoll.TAG_NAME_MULTIPLE, context.getString(R.string.forum_post_support_multi_choice), false, true);
        postEditorOfPoll.addEditView(checkSupportMultiChoice);

        EditCheckBox checkAnonym = new EditCheckBox(6, PostEditorOfPoll.TAG_NAME_ANONYM, context.getString(R.string.forum_post_as_anonymous_user), false, true);
        postEditorOfPoll.addEditView(checkAnonym);

        EditCheckBox checkWechatPoll = new EditCheckBox(7, PostEditorOfPoll.TAG_NAME_WECHAT_POLL, "分享到微信中投票", true, false);
        postEditorOfPoll.addEditView(checkWechatPoll);

        // Vote-state view with id 8. getEmbedJson sends its status and pause description only
        // while it is visible, which initReleaseStatus arranges.
        EditVoteState editVoteState = new EditVoteState(8, PostEditorOfPoll.TAG_NAME_POLL_VOTE_STATE);
        postEditorOfPoll.addEditView(editVoteState);

        EditGapLine editGapLine6 = new EditGapLine(null,StaticUtils.dpToPixel(8), false, false);
        postEditorOfPoll.addEditView(editGapLine6);

        return postEditorOfPoll;
    }

    /**
     * Here tagType is the fixed tag chosen by getEditor, not the tag type that general and vote
     * receive. When the scope section is present, it is added before the title field, so it leads
     * the form instead of following the attachments as in topic. No category sub-menu is added.
     */
    private static PostEditor organizationTask(Context context, long organizationForumId, long communityForumId, String tagType){
        PostEditorOrganizationTask postEditorOrganizationTask = new PostEditorOrganizationTask(context);
        postEditorOrganizationTask.titleFormat = tagType+"${edit1}";
        postEditorOrganizationTask.contentFormat = "${edit2}";

        // Same forum rule as topic: the default community forum comes first, otherwise
        // organization forum id 0. In every other case the task form offers no scope choice.
        if (communityForumId == ForumHelper.getDefaultForumId()){
            EditGapLine editGapLine = new EditGapLine(null,StaticUtils.dpToPixel(8), true, true);
            postEditorOrganizationTask.addEditView(editGapLine);

            EditSubMenu visibleScopeSubMenu = new EditSubMenu(3, "visible_scope", context, context.getString(R.string.topic_content_title_send_to), context.getString(R.string.forum_choose_visible_range));
            postEditorOrganizationTask.addEditView(visibleScopeSubMenu);

            EditGapLine editGapLine2 = new EditGapLine(null,StaticUtils.dpToPixel(8), true, true);
            postEditorOrganizationTask.addEditView(editGapLine2);
        }else if (organizationForumId == 0){
            EditGapLine editGapLine = new EditGapLine(null,StaticUtils.dpToPixel(8), true, true);
            postEditorOrganizationTask.addEditView(editGapLine);

            EditSubMenu visibleScopeSubMenu = new EditSubMenu(3, "visible_scope", context, context.getString(R.string.topic_content_title_send_to), context.getString(R.string.forum_choose_visible_range));
            postEditorOrganizationTask.addEditView(visibleScopeSubMenu);

            EditGapLine editGapLine2 = new EditGapLine(null,StaticUtils.dpToPixel(8), true, true);
            postEditorOrganizationTask.addEditView(editGapLine2);
        }

        EditText editText1 = new EditText(1, "edit1", context.getString(R.string.topic_content_title_general), EditText.TextStyle.TITLE);
        postEditorOrganizationTask.addEditView(editText1);

        EditVerticalDivider editVerticalDivider = new EditVerticalDivider(null, true);
        postEditorOrganizationTask.addEditView(editVerticalDivider);

        EditText editText2= new EditText(2, "edit2", context.getString(R.string.forum_editor_describe_content));
        postEditorOrganizationTask.addEditView(editText2);
        EditAttachments editAttachments = new EditAttachments("attachments");
        postEditorOrganizationTask.addEditView(editAttachments);

        return postEditorOrganizationTask;
    }

    /**
     * Same layout and forum rule as organizationTask, but with a plain ${edit1} title and a
     * PostEditorUsedAndRental instance.
     */
    private static PostEditor usedAndRental(Context context, long organizationForumId, long communityForumId){
        PostEditorUsedAndRental postEditorUsedAndRental = new PostEditorUsedAndRental(context);
        postEditorUsedAndRental.titleFormat = "${edit1}";
        postEditorUsedAndRental.contentFormat = "${edit2}";

        if (communityForumId == ForumHelper.getDefaultForumId()){
            EditGapLine editGapLine = new EditGapLine(null,StaticUtils.dpToPixel(8), true, true);
            postEditorUsedAndRental.addEditView(editGapLine);

            EditSubMenu visibleScopeSubMenu = new EditSubMenu(3, "visible_scope", context, context.getString(R.string.topic_content_title_send_to), context.getString(R.string.forum_choose_visible_range));
            postEditorUsedAndRental.addEditView(visibleScopeSubMenu);

            EditGapLine editGapLine2 = new EditGapLine(null,StaticUtils.dpToPixel(8), true, true);
            postEditorUsedAndRental.addEditView(editGapLine2);
        }else if (organizationForumId == 0){
            EditGapLine editGapLine = new EditGapLine(null,StaticUtils.dpToPixel(8), true, true);
            postEditorUsedAndRental.addEditView(editGapLine);

            EditSubMenu visibleScopeSubMenu = new EditSubMenu(3, "visible_scope", context, context.getString(R.string.topic_content_title_send_to), context.getString(R.string.forum_choose_visible_range));
            postEditorUsedAndRental.addEditView(visibleScopeSubMenu);

            EditGapLine editGapLine2 = new EditGapLine(null,StaticUtils.dpToPixel(8), true, true);
            postEditorUsedAndRental.addEditView(editGapLine2);
        }

        EditText editText1 = new EditText(1, "edit1", context.getString(R.string.topic_content_title_general), EditText.TextStyle.TITLE);
        postEditorUsedAndRental.addEditView(editText1);

        EditVerticalDivider editVerticalDivider = new EditVerticalDivider(null, true);
        postEditorUsedAndRental.addEditView(editVerticalDivider);

        EditText editText2= new EditText(2, "edit2", context.getString(R.string.forum_editor_describe_content));
        postEditorUsedAndRental.addEditView(editText2);
        EditAttachments editAttachments = new EditAttachments("attachments");
        postEditorUsedAndRental.addEditView(editAttachments);

        return postEditorUsedAndRental;
    }

    /**
     * Reuses PostEditorUsedAndRental, so free-stuff posts get that class's behaviour. The form
     * built here is identical to the one from usedAndRental; only the local variable name differs.
     */
    private static PostEditor freeStuff(Context context, long organizationForumId, long communityForumId){
        PostEditorUsedAndRental postEditorFreeStuffGeneral = new PostEditorUsedAndRental(context);
        postEditorFreeStuffGeneral.titleFormat = "${edit1}";
        postEditorFreeStuffGeneral.contentFormat = "${edit2}";

        if (communityForumId == ForumHelper.getDefaultForumId()){
            EditGapLine editGapLine = new EditGapLine(null,StaticUtils.dpToPixel(8), true, true);
            postEditorFreeStuffGeneral.addEditView(editGapLine);

            EditSubMenu visibleScopeSubMenu = new EditSubMenu(3, "visible_scope", context, context.getString(R.string.topic_content_title_send_to), context.getString(R.string.forum_choose_visible_range));
            postEditorFreeStuffGeneral.addEditView(visibleScopeSubMenu);

            EditGapLine editGapLine2 = new EditGapLine(null,StaticUtils.dpToPixel(8), true, true);
            postEditorFreeStuffGeneral.addEditView(editGapLine2);
        }else if (organizationForumId == 0){
            EditGapLine editGapLine = new EditGapLine(null,StaticUtils.dpToPixel(8), true, true);
            postEditorFreeStuffGeneral.addEditView(editGapLine);

            EditSubMenu visibleScopeSubMenu = new EditSubMenu(3, "visible_scope", context, context.getString(R.string.topic_content_title_send_to), context.getString(R.string.forum_choose_visible_range));
            postEditorFreeStuffGeneral.addEditView(visibleScopeSubMenu);

            EditGapLine editGapLine2 = new EditGapLine(null,StaticUtils.dpToPixel(8), true, true);
            postEditorFreeStuffGeneral.addEditView(editGapLine2);
        }

        EditText editText1 = new EditText(1, "edit1", context.getString(R.string.topic_content_title_general), EditText.TextStyle.TITLE);
        postEditorFreeStuffGeneral.addEditView(editText1);

        EditVerticalDivider editVerticalDivider = new EditVerticalDivider(null, true);
        postEditorFreeStuffGeneral.addEditView(editVerticalDivider);

        EditText editText2= new EditText(2, "edit2", context.getString(R.string.forum_editor_describe_content));
        postEditorFreeStuffGeneral.addEditView(editText2);
        EditAttachments editAttachments = new EditAttachments("attachments");
        postEditorFreeStuffGeneral.addEditView(editAttachments);

        return postEditorFreeStuffGeneral;
    }

    /**
     * Same form as usedAndRental, built on PostEditorLostAndFound, so only that subclass's
     * behaviour differs.
     */
    private static PostEditor lostAndFound(Context context, long organizationForumId, long communityForumId){
        PostEditorLostAndFound postEditorLostAndFoundGeneral = new PostEditorLostAndFound(context);
        postEditorLostAndFoundGeneral.titleFormat = "${edit1}";
        postEditorLostAndFoundGeneral.contentFormat = "${edit2}";

        if (communityForumId == ForumHelper.getDefaultForumId()){
            EditGapLine editGapLine = new EditGapLine(null,StaticUtils.dpToPixel(8), true, true);
            postEditorLostAndFoundGeneral.addEditView(editGapLine);

            EditSubMenu visibleScopeSubMenu = new EditSubMenu(3, "visible_scope", context, context.getString(R.string.topic_content_title_send_to), context.getString(R.string.forum_choose_visible_range));
            postEditorLostAndFoundGeneral.addEditView(visibleScopeSubMenu);

            EditGapLine editGapLine2 = new EditGapLine(null,StaticUtils.dpToPixel(8), true, true);
            postEditorLostAndFoundGeneral.addEditView(editGapLine2);
        }else if (organizationForumId == 0){
            EditGapLine editGapLine = new EditGapLine(null,StaticUtils.dpToPixel(8), true, true);
            postEditorLostAndFoundGeneral.addEditView(editGapLine);

            EditSubMenu visibleScopeSubMenu = new EditSubMenu(3, "visible_scope", context, context.getString(R.string.topic_content_title_send_to), context.getString(R.string.forum_choose_visible_range));
            postEditorLostAndFoundGeneral.addEditView(visibleScopeSubMenu);

            EditGapLine editGapLine2 = new EditGapLine(null,StaticUtils.dpToPixel(8), true, true);
            postEditorLostAndFoundGeneral.addEditView(editGapLine2);
        }

        EditText editText1 = new EditText(1, "edit1", context.getString(R.string.topic_content_title_general), EditText.TextStyle.TITLE);
        postEditorLostAndFoundGeneral.addEditView(editText1);

        EditVerticalDivider editVerticalDivider = new EditVerticalDivider(null, true);
        postEditorLostAndFoundGeneral.addEditView(editVerticalDivider);

        EditText editText2= new EditText(2, "edit2", context.getString(R.string.forum_editor_describe_content));
        postEditorLostAndFoundGeneral.addEditView(editText2);
        EditAttachments editAttachments = new EditAttachments("attachments");
        postEditorLostAndFoundGeneral.addEditView(editAttachments);

        return postEditorLostAndFoundGeneral;
    }

    /**
     * The title template puts a fixed literal prefix before the user's title. Unlike the other
     * factories, this one always adds the scope section, regardless of forum ids, and it takes
     * only the context.
     */
    private static PostEditor bulletin(Context context){
        PostEditorBulletin postEditorBulletin = new PostEditorBulletin(context);
        postEditorBulletin.titleFormat = "公告 | ${edit1}";
        postEditorBulletin.contentFormat = "${edit2}";

        EditGapLine editGapLine = new EditGapLine(null,StaticUtils.dpToPixel(8), true, true);
        postEditorBulletin.addEditView(editGapLine);

        // Uses the longer EditSubMenu constructor with two trailing false flags, unlike the
        // five-argument form used by the other factories.
        EditSubMenu visibleScopeSubMenu = new EditSubMenu(3, "visible_scope", context,
        context.getString(R.string.topic_content_title_send_to), context.getString(R.string.forum_choose_visible_range), false, false);
        postEditorBulletin.addEditView(visibleScopeSubMenu);

        EditGapLine editGapLine2 = new EditGapLine(null,StaticUtils.dpToPixel(8), true, true);
        postEditorBulletin.addEditView(editGapLine2);

        EditText editText1 = new EditText(1, "edit1", context.getString(R.string.topic_content_title_general), EditText.TextStyle.TITLE);
        postEditorBulletin.addEditView(editText1);

        EditVerticalDivider editVerticalDivider = new EditVerticalDivider(null, true);
        postEditorBulletin.addEditView(editVerticalDivider);

        EditText editText2= new EditText(2, "edit2", context.getString(R.string.forum_editor_describe_content));
        postEditorBulletin.addEditView(editText2);
        EditAttachments editAttachments = new EditAttachments("attachments");
        postEditorBulletin.addEditView(editAttachments);

        return postEditorBulletin;
    }
}
